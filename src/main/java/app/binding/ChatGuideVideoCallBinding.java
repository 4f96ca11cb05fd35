/*
 * Binds the dialog_chat_guide_video_call layout to typed fields, so callers reach its eleven child
 * views without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds every child by id in a fixed order and throws on the first one that is
 * absent, so the constructor only receives a fully resolved set. All fields are final and set
 * once, so a binding describes a single inflated tree for its whole life.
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

import app.ui.WaveView2;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class ChatGuideVideoCallBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivBigAvatar;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveView2 waveView;

  /**
   * Stores the views exactly as given and checks none of them, so the non-null guarantee comes
   * from bind, not from this constructor.
   */
  public ChatGuideVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAccept,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivBigAvatar,
      @NonNull PAGView pagView, @NonNull TextView tvAccept, @NonNull TextView tvCancel,
      @NonNull TextView tvConnecting, @NonNull TextView tvDistance, @NonNull TextView tvNick,
      @NonNull TextView tvTitle, @NonNull WaveView2 waveView) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivBigAvatar = ivBigAvatar;
    this.pagView = pagView;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvConnecting = tvConnecting;
    this.tvDistance = tvDistance;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChatGuideVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGuideVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching happens by hand below, and when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_chat_guide_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the root whether or not it was added to a parent.
    return bind(root);
  }

  @NonNull
  public static ChatGuideVideoCallBinding bind(@NonNull View rootView) {
    // Look up each child view; on the first missing one, leave the block with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id;
    // reaching the return inside means all eleven children were found.
    missingId: {
      // The order only decides which id gets reported: if both iv_accept and tv_nick are missing,
      // the message names iv_accept.
      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_big_avatar;
      ShapeableImageView ivBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatar == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView2 waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ChatGuideVideoCallBinding((ConstraintLayout) rootView, ivAccept, ivAvatar,
          ivBigAvatar, pagView, tvAccept, tvCancel, tvConnecting, tvDistance, tvNick, tvTitle,
          waveView);
    }
    // Turns the int id left by the failed lookup into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the string returned by the decoder, and the error is thrown as a
    // NullPointerException because a field declared @NonNull cannot be filled.
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
