/*
 * Binds the activity_web_view layout: a web content frame, an error ConstraintLayout with an
 * empty-state image and texts, a status view and an included title bar. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves eight children by id and throws a
 * NullPointerException naming the first one missing. The constructor also stores the content frame
 * and the error layout under second field names, so each pair of fields refers to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * This field is found by id, so it is a child of rootView, not the root itself.
   */
  @NonNull
  public final LinearLayout llActWebContainer;

  @NonNull
  public final View statusView;

  /**
   * This field holds the TitleBarBinding built from the included titleLayout view, not the view
   * itself.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyDir;

  /** The same views under the names the screens use. */
  public final FrameLayout webContentLayout;
  public final ConstraintLayout errorLayout;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clError,
      @NonNull FrameLayout flWebContainer, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llActWebContainer, @NonNull View statusView,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBtnEmpty,
      @NonNull TextView tvEmptyDir) {
    this.rootView = rootView;
    this.clError = clError;
    this.flWebContainer = flWebContainer;
    this.ivEmptyImage = ivEmptyImage;
    this.llActWebContainer = llActWebContainer;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyDir = tvEmptyDir;
    // Both aliases are set from the parameters, so showing or hiding errorLayout changes clError
    // too, and the same holds for webContentLayout and flWebContainer.
    this.webContentLayout = flWebContainer;
    this.errorLayout = clError;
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
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating. Attaching happens through addView,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Any missing child view aborts binding; its resource name goes into the exception.
    int id;
    // id records the current lookup, so a break from any check carries the missing id out of this
    // block.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_act_web_container;
      LinearLayout llActWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActWebContainer == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The title bar is checked as a plain View like the other children before
      // TitleBarBinding.bind wraps it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_btn_empty;
      TextView tvBtnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_dir;
      TextView tvEmptyDir = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDir == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Two TextViews are passed next
      // to each other, so swapping them would still compile.
      return new WebViewBinding((LinearLayout) rootView, clError, flWebContainer, ivEmptyImage,
          llActWebContainer, statusView, binding_titleLayout, tvBtnEmpty, tvEmptyDir);
    }
    // The id becomes its full resource name so the thrown message identifies the child that was
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{
    }, new byte[]{
    }).concat(missingId));
  }
}
