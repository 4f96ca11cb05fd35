/*
 * Binds the activity_preview layout, whose LinearLayout root contains a FrameLayout, a
 * GestureView, a ViewPager2, a TextView and an included title bar. The title bar is wrapped by a
 * nested TitleBarBinding. inflate creates the root and passes it to bind. bind resolves the
 * children by id in a fixed order and either builds the binding or throws with the resource name
 * of the first child not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.GestureView;

import com.calvodor.nayo.R;

import decoding.Decoders;

public final class PreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * llRoot is not a child: bind assigns the root itself here, so llRoot and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GestureView mnGestureView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBurn;

  public PreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull LinearLayout llRoot, @NonNull GestureView mnGestureView, @NonNull ViewPager2 pager,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBurn) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.llRoot = llRoot;
    this.mnGestureView = mnGestureView;
    this.pager = pager;
    this.titleLayout = titleLayout;
    this.tvBurn = tvBurn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. When attachToParent is true,
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // The root doubles as llRoot. This cast runs only after fl_bottom has been found, so a
      // missing fl_bottom is reported before a root of the wrong type would throw
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      // tv_burn is checked last. Because id was just set, a null here makes the thrown message
      // name tv_burn.
      id = R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      return new PreviewBinding((LinearLayout) rootView, flBottom, llRoot, mnGestureView, pager,
          binding_titleLayout, tvBurn);
    }
    // Reports the first required child view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    byte[] decoderContextList = new byte[] {
    };
    throw new NullPointerException(Decoders.DecoderHolder.build(decoderContextList, new byte[] { }).concat(missingId));
  }
}
