/*
 * Binds the nim_msg_item_album_random layout, a ConstraintLayout root with a content frame, two
 * ShapeableImageViews, two TextViews and an ImageView, to typed fields. The inflate overloads
 * inflate the layout, attach it to the parent only on request and pass it to bind. bind casts the
 * root, looks up six children in a fixed order and, at the first one missing, throws a
 * NullPointerException carrying that id's resource name, so callers get either a complete binding
 * or an exception.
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

public final class NimMsgItemAlbumRandomBinding implements ViewBinding {
  /**
   * rootView and ctlNimAlbum are the same ConstraintLayout, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Typed as ImageView; bind casts the tv_album_title view to ImageView, so the layout must
   * declare an ImageView or a subclass there.
   */
  @NonNull
  public final ImageView tvAlbumTitle;

  @NonNull
  public final TextView tvTipsContent;

  public NimMsgItemAlbumRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNimAlbum, @NonNull FrameLayout flContent,
      @NonNull ShapeableImageView ivOtherImage, @NonNull ShapeableImageView ivSelfImage,
      @NonNull TextView tvActionJoin, @NonNull ImageView tvAlbumTitle,
      @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.ctlNimAlbum = ctlNimAlbum;
    this.flContent = flContent;
    this.ivOtherImage = ivOtherImage;
    this.ivSelfImage = ivSelfImage;
    this.tvActionJoin = tvActionJoin;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMsgItemAlbumRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemAlbumRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching via addView afterwards keeps the parent's layout params;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.nim_msg_item_album_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgItemAlbumRandomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before any id is checked.
      ConstraintLayout ctlNimAlbum = (ConstraintLayout) rootView;

      // The six lookups run from fl_content to tv_tips_content; for example, if fl_content and
      // iv_other_image are found but iv_self_image is absent, id holds R.id.iv_self_image when the
      // break jumps to the error code.
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_other_image;
      ShapeableImageView ivOtherImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherImage == null) {
        break missingId;
      }

      id = R.id.iv_self_image;
      ShapeableImageView ivSelfImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfImage == null) {
        break missingId;
      }

      id = R.id.tv_action_join;
      TextView tvActionJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionJoin == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      ImageView tvAlbumTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // Passes the root for both rootView and ctlNimAlbum.
      return new NimMsgItemAlbumRandomBinding(ctlNimAlbum, ctlNimAlbum, flContent,
          ivOtherImage, ivSelfImage, tvActionJoin, tvAlbumTitle, tvTipsContent);
    }
    // Turns the id left by the failed lookup into its resource name, appends it to the decoder's
    // result and throws; getResourceName itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Returns the root typed as ConstraintLayout, the same object as getRoot and ctlNimAlbum.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
