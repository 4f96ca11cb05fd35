/*
 * Wraps the views of the dialog_chat_guide_j layout, a ConstraintLayout root with eleven children,
 * in one object of final fields. Either inflate method creates the tree from that layout and
 * passes its root to bind. bind looks the children up one by one and builds the binding only when
 * every lookup succeeds. When a lookup fails, it throws a NullPointerException whose message ends
 * with the missing resource's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogChatGuideJBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Typed as the Material ShapeableImageView, so shape and stroke settings of that class are
   * available here, unlike on the plain ImageView fields.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNearby;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAge;

  /**
   * Although it carries a tv prefix, this field is an ImageView, and bind looks up tv_auth with
   * that type. Text methods therefore do not apply to it.
   */
  @NonNull
  public final ImageView tvAuth;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvNick;

  public DialogChatGuideJBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull FrameLayout flBottom,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivNearby, @NonNull ImageView ivVip, @NonNull RecyclerView rvTags,
      @NonNull TextView tvAge, @NonNull ImageView tvAuth, @NonNull TextView tvChat,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.flBottom = flBottom;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivNearby = ivNearby;
    this.ivVip = ivVip;
    this.rvTags = rvTags;
    this.tvAge = tvAge;
    this.tvAuth = tvAuth;
    this.tvChat = tvChat;
    this.tvNick = tvNick;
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
  public static DialogChatGuideJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only shapes the root's
   * layout parameters. Adding the root to the parent happens only when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static DialogChatGuideJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_guide_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the eleven lookups must return a view, and the root must be a ConstraintLayout for the
   * cast in the constructor call.
   */
  @NonNull
  public static DialogChatGuideJBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends the block with its id.
    int id;
    // The lookups run in the order of the fields. If, say, iv_vip is missing, the first five
    // lookups succeed, the sixth breaks out, and the remaining five are never tried. The error
    // therefore reports only the first missing id, not all of them.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_nearby;
      ImageView ivNearby = ViewBindings.findChildViewById(rootView, id);
      if (ivNearby == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      ImageView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-id error.
      return new DialogChatGuideJBinding((ConstraintLayout) rootView, clInfo, flBottom, ivAvatar,
          ivClose, ivNearby, ivVip, rvTags, tvAge, tvAuth, tvChat, tvNick);
    }
    // The numeric id left by the failed lookup becomes a resource name, which is appended to the
    // decoder's text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
