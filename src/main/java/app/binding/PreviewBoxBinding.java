/*
 * Binds the activity_preview_box layout: a FrameLayout root holding a GestureView, a ViewPager2
 * and an included title bar with its own nested TitleBarBinding. Both inflate overloads end in
 * bind. bind looks up the children by id in a fixed order and returns the binding, or throws
 * naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.GestureView;

import com.calvodor.nayo.R;

import decoding.Decoders;

public final class PreviewBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * llRoot is the root itself, not a looked-up child, because bind assigns the same FrameLayout to
   * both llRoot and rootView.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final GestureView mnGestureView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TitleBarBinding titleLayout;

  public PreviewBoxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
                           @NonNull GestureView mnGestureView, @NonNull ViewPager2 pager,
                           @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mnGestureView = mnGestureView;
    this.pager = pager;
    this.titleLayout = titleLayout;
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
  public static PreviewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent set layout parameters without adding the view. Attaching
    // is done separately and fails with a null parent.
    View root = inflater.inflate(R.layout.activity_preview_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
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
      // The nested binding is built from the included view before the outer binding exists, so a
      // failure inside TitleBarBinding.bind surfaces from this call.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      return new PreviewBoxBinding((FrameLayout) rootView, llRoot, mnGestureView, pager,
          binding_titleLayout);
    }
    // Reports the first required child view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    byte[] decoderContextList = new byte[] {
    };
    throw new NullPointerException(Decoders.DecoderHolder.build(decoderContextList, new byte[] { }).concat(missingId));
  }
}
