/*
 * Binds the activity_pub_trend layout, whose root is a LinearLayout, to fifteen typed fields
 * covering a gift panel, a text input, avatar and image views, a video tag, a status view and
 * several text views. inflate creates the tree and hands its root to bind. bind checks each child
 * by id, one after another, and builds the object only if every child is found. Otherwise it
 * throws a NullPointerException whose message ends with the resource name of the first child that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class PubTrendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Despite its name, this is the root LinearLayout, the same object as rootView, and not a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLockType;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRight;

  /**
   * The constructor only stores references and checks nothing, so code other than bind that calls
   * it must supply real views itself.
   */
  public PubTrendBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGift,
      @NonNull EditText etContent, @NonNull FrameLayout flBottom, @NonNull LinearLayout flRoot,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivGift,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivVideoTag, @NonNull View statusView,
      @NonNull TextView tvGiftCount, @NonNull TextView tvLeft, @NonNull TextView tvLockType,
      @NonNull TextView tvNick, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivImage = ivImage;
    this.ivVideoTag = ivVideoTag;
    this.statusView = statusView;
    this.tvGiftCount = tvGiftCount;
    this.tvLeft = tvLeft;
    this.tvLockType = tvLockType;
    this.tvNick = tvNick;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PubTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that the layout root reaches bind. The parent is still passed so the
    // root gets fitting layout params, and when attachToParent is true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_pub_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubTrendBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the exception after the block can name the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in this order: cl_gift, et_content and flBottom, then the avatar, gift, image
      // and video-tag views, the status view, and the text views. If both iv_gift and tv_nick are
      // absent, the exception names iv_gift because it is reached first.
      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // The root is cast with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_lock_type;
      TextView tvLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvLockType == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is cast again for the
      // rootView field.
      return new PubTrendBinding((LinearLayout) rootView, clGift, etContent, flBottom, flRoot,
          ivAvatar, ivGift, ivImage, ivVideoTag, statusView, tvGiftCount, tvLeft, tvLockType,
          tvNick, tvRight);
    }
    // Reached only by a break; getResourceName turns the failed id into its package:type/entry
    // name, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(codec.DecoderHolder.Messages.resolve(encoded, new byte[]{}).concat(missingId));
  }
}
