/*
 * Binds the activity_preview_other layout: a FrameLayout root with a GestureView, a ViewPager2, an
 * included title bar and a burn-timer TextView. inflate builds the tree and passes its root to
 * bind. bind casts the root for llRoot and then finds the four children by id in a fixed order.
 * The first child it cannot find ends the lookups with a NullPointerException that carries that
 * child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.GestureView;

import com.calvodor.nayo.R;

public final class PreviewOtherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Despite its name, this is the root FrameLayout, the same object as rootView.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final GestureView mnGestureView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds a nested binding for the included title bar, not the raw included view.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBurnTimer;

  public PreviewOtherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
      @NonNull GestureView mnGestureView, @NonNull ViewPager2 pager,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBurnTimer) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mnGestureView = mnGestureView;
    this.pager = pager;
    this.titleLayout = titleLayout;
    this.tvBurnTimer = tvBurnTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PreviewOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation so that bind gets the layout root rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // instead of the missing-id exception.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.mnGestureView;
      GestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      // The timer view is looked up last, after the title bar, so a layout that lacks both the
      // title bar and this view reports titleLayout.
      id = R.id.tv_burn_timer;
      TextView tvBurnTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnTimer == null) {
        break missingId;
      }

      return new PreviewOtherBinding((FrameLayout) rootView, llRoot, mnGestureView, pager,
          binding_titleLayout, tvBurnTimer);
    }
    // id holds the id whose lookup returned null, because each id is assigned before its lookup
    // and the block is left right after a failed one.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(codec.DecoderHolder.Messages.resolve(encoded, new byte[]{}).concat(missingId));
  }
}
