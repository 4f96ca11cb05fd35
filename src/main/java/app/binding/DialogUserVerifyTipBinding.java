/*
 * Gives typed access to the views of the dialog_user_verify_tip layout, whose root is a
 * ConstraintLayout with an image container, two icons, a status image, two button texts and two
 * tip texts. inflate creates the layout and passes its root to bind. bind resolves the eight
 * children by id, one after another, and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. Unlike a
 * root-aliasing field, flImageContainer is a real child found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogUserVerifyTipBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id among the root's children, so it is a separate view from rootView.
   */
  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final TextView tvSubBtn;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  public DialogUserVerifyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ShapeableImageView ivIcon,
      @NonNull AppCompatImageView ivStatus, @NonNull TextView tvBtn,
      @NonNull AppCompatTextView tvIcon, @NonNull TextView tvSubBtn, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvBtn = tvBtn;
    this.tvIcon = tvIcon;
    this.tvSubBtn = tvSubBtn;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned as ConstraintLayout for callers that need layout-specific
   * calls.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogUserVerifyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserVerifyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by addView below.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_user_verify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserVerifyTipBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step records the id it is about to look up before the null check, so a break leaves id
    // pointing at the failed view. For example, if tvBtn is absent, id equals R.id.tvBtn when
    // control reaches the exception.
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvSubBtn;
      TextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBtn == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, so these lookups use tv_tips1 and tv_tips2 while the
      // fields are tvTips1 and tvTips2.
      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      return new DialogUserVerifyTipBinding((ConstraintLayout) rootView, flImageContainer, ivIcon,
          ivStatus, tvBtn, tvIcon, tvSubBtn, tvTips1, tvTips2);
    }
    // Builds the message by appending the full resource name of the failed id to the decoder's
    // output.
    String missingId = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
