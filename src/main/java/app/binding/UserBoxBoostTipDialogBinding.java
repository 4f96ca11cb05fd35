/*
 * Binds the dialog_user_box_boost_tip layout: a ConstraintLayout root, an avatar image and three
 * text views. inflate builds the tree and passes its root to bind. bind resolves the four children
 * by id in field order and stops at the first one absent, so a returned object has every field
 * set. clRoot is the root itself, so clRoot and rootView are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UserBoxBoostTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoTitle;

  public UserBoxBoostTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvBtn, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.tvBtn = tvBtn;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static UserBoxBoostTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBoxBoostTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters. If attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_box_boost_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBoxBoostTipDialogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // Casting first means a root of another class throws ClassCastException before any child
      // lookup, with no id recorded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      // findChildViewById searches only the root's descendants. A view with this id but another
      // class throws ClassCastException here instead of breaking out.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new UserBoxBoostTipDialogBinding((ConstraintLayout) rootView, clRoot, ivAvatar, tvBtn,
          tvInfoContent, tvInfoTitle);
    }
    // Reached only through a break. getResourceName gives the failing id's full name, which is
    // appended to the text from DecoderHolder.decoder to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
