/*
 * Binds the nim_msg_item_box_exchange layout, a LinearLayout root holding a ConstraintLayout
 * container, a content FrameLayout, three ShapeableImageView images, an ImageView and two text
 * labels. bind looks up eight children by id in a fixed order and throws on the first one not
 * found. The ctlNimAlbum field is not looked up by id, so in a binding built by bind, rootView and
 * ctlNimAlbum reference the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimBoxExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout ctlNimAlbum;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeableImageView ivOtherImage;

  @NonNull
  public final ShapeableImageView ivSelfImage;

  @NonNull
  public final ShapeableImageView ivVideoTag;

  @NonNull
  public final TextView tvBoxTips;

  @NonNull
  public final ImageView tvPhotoTitle;

  @NonNull
  public final TextView tvSubContent;

  /**
   * The constructor takes rootView and ctlNimAlbum as separate parameters, but bind passes the
   * same view for both.
   */
  public NimBoxExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout ctlNimAlbum,
      @NonNull FrameLayout flContent, @NonNull ShapeableImageView ivOtherImage,
      @NonNull ShapeableImageView ivSelfImage, @NonNull ShapeableImageView ivVideoTag,
      @NonNull TextView tvBoxTips, @NonNull ImageView tvPhotoTitle,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ctlNimAlbum = ctlNimAlbum;
    this.flContent = flContent;
    this.ivOtherImage = ivOtherImage;
    this.ivSelfImage = ivSelfImage;
    this.ivVideoTag = ivVideoTag;
    this.tvBoxTips = tvBoxTips;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSubContent = tvSubContent;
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
  public static NimBoxExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimBoxExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching with addView afterwards requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_msg_item_box_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimBoxExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id is assigned before its lookup so that, after a break, id holds the one that
      // failed; for example, if cl_container is found but fl_content is absent, id becomes
      // fl_content and the message names it.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The album container is the root layout itself.
      LinearLayout ctlNimAlbum = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout, so a different root type
      // throws ClassCastException before fl_content is looked up, while an absent cl_container is
      // still reported first.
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

      id = R.id.iv_video_tag;
      ShapeableImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_box_tips;
      TextView tvBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTips == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      // The lookup result is assigned to an ImageView, so the view carrying tv_photo_title must be
      // an ImageView or a subclass of it.
      ImageView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      return new NimBoxExchangeBinding(ctlNimAlbum, clContainer, ctlNimAlbum, flContent,
          ivOtherImage, ivSelfImage, ivVideoTag, tvBoxTips, tvPhotoTitle, tvSubContent);
    }
    // Reached only through a break; getResourceName turns the failing id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is kept encoded.
    byte[] data = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
        .concat(missingId));
  }
}
