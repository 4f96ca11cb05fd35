/*
 * Gives typed access to the views of the dialog_buy_svip_success layout. Both inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order and wraps them in an
 * immutable instance. At the first absent child it throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogBuySvipSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSubBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  public DialogBuySvipSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose, @NonNull ImageView ivImg,
      @NonNull TextView tvBtn, @NonNull TextView tvSubBtn, @NonNull TextView tvTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvBtn = tvBtn;
    this.tvSubBtn = tvSubBtn;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same view as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBuySvipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuySvipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params and inflate returns the
    // layout root, not parent, which is what bind expects. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_buy_svip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuySvipSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child for the message built after this block.
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_btn;
      TextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogBuySvipSuccessBinding((ConstraintLayout) rootView, clContainer, ivClose,
          ivImg, tvBtn, tvSubBtn, tvTitle, viewBottom);
    }
    // Reached only by a break. The stored int id is turned into its resource name, which is
    // appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytes = {};
    throw new NullPointerException(
        DecoderHolder.Messages.decode(bytes, new byte[]{}).concat(missingId));
  }
}
