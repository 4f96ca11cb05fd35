/*
 * Binds the message reply dialog layout, exposing its ConstraintLayout root, a FrameLayout, an
 * avatar image, a close image and three TextViews as final fields. The inflate overloads inflate
 * dialog_message_boom_reply_layout and pass the root to bind. bind casts the root once, reuses it
 * as ctRoot, then checks the six remaining children in order. It returns a binding only when all
 * six are found and otherwise throws with the name of the first missing id.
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

public final class DialogMessageBoomReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both parameters; changes
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout ctRoot;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  public DialogMessageBoomReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctRoot, @NonNull FrameLayout flMsg,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose, @NonNull TextView tvChat,
      @NonNull TextView tvContent, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ctRoot = ctRoot;
    this.flMsg = flMsg;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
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
  public static DialogMessageBoomReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBoomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the addView below attaches it when
    // requested and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_message_boom_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBoomReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the ctRoot view.
      ConstraintLayout ctRoot = (ConstraintLayout) rootView;

      // Because ctRoot comes from the cast above rather than a lookup, the missing-id path can
      // only report ids from fl_msg onward; a wrong root type fails earlier with
      // ClassCastException.
      id = R.id.fl_msg;
      FrameLayout flMsg = ViewBindings.findChildViewById(rootView, id);
      if (flMsg == null) {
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

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // If, for example, tv_content and tv_msg were both absent, the error would name tv_content,
      // because checks run in order and break at the first failure.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the ctRoot already cast above.
      return new DialogMessageBoomReplyBinding((ConstraintLayout) rootView, ctRoot, flMsg,
          ivAvatar, ivClose, tvChat, tvContent, tvMsg);
    }
    // Turns the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
