/*
 * Binds nim_msg_item_photo_challenge to typed fields: a FrameLayout, two ShapeableImageViews, an
 * ImageView and three TextViews under a ConstraintLayout root. The root itself is also exposed as
 * ctlNimAlbum, so when bind builds the binding, rootView and ctlNimAlbum are the same object. Both
 * inflate overloads end in bind, which checks the six children in order and throws with the name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PhotoChallengeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout ctlNimAlbum;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeableImageView ivOtherImage;

  @NonNull
  public final ShapeableImageView ivSelfImage;

  @NonNull
  public final TextView tvActionJoin;

  @NonNull
  public final TextView tvChallengeContent;

  @NonNull
  public final ImageView tvPhotoTitle;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * bind passes one view for both rootView and ctlNimAlbum, but a direct caller of this
   * constructor may pass different ones.
   */
  public PhotoChallengeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNimAlbum, @NonNull FrameLayout flContent,
      @NonNull ShapeableImageView ivOtherImage, @NonNull ShapeableImageView ivSelfImage,
      @NonNull TextView tvActionJoin, @NonNull TextView tvChallengeContent,
      @NonNull ImageView tvPhotoTitle, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.ctlNimAlbum = ctlNimAlbum;
    this.flContent = flContent;
    this.ivOtherImage = ivOtherImage;
    this.ivSelfImage = ivSelfImage;
    this.tvActionJoin = tvActionJoin;
    this.tvChallengeContent = tvChallengeContent;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PhotoChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflate time. Attaching, when requested, happens
   * through addView and needs a non-null parent.
   */
  @NonNull
  public static PhotoChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_msg_item_photo_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoChallengeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException, even when children are missing, instead of the missing-id exception.
      ConstraintLayout ctlNimAlbum = (ConstraintLayout) rootView;

      // Each step writes id before its lookup, so a break leaves id at the first absent child. For
      // example, if only iv_self_image is missing, fl_content and iv_other_image are found, and
      // the message names iv_self_image.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_other_image;
      ShapeableImageView ivOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherImage == null) {
        break missingId;
      }

      id = R.id.iv_self_image;
      ShapeableImageView ivSelfImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfImage == null) {
        break missingId;
      }

      id = R.id.tv_action_join;
      TextView tvActionJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvActionJoin == null) {
        break missingId;
      }

      id = R.id.tv_challenge_content;
      TextView tvChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeContent == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      ImageView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new PhotoChallengeItemBinding(ctlNimAlbum, ctlNimAlbum, flContent,
          ivOtherImage, ivSelfImage, tvActionJoin, tvChallengeContent, tvPhotoTitle, tvTipsContent);
    }
    // The message is the DecoderHolder.Messages.decode text followed by the full resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{
    }).concat(missingId));
  }
}
