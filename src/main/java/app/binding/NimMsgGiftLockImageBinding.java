/*
 * Binds the views of the nim_msg_item_gift_lock_image layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads end by calling bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up seven required children by id in a fixed
 * order. It either builds a binding whose fields are all set or throws, naming the first id it
 * could not find. The object holds no other state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 礼物锁图片消息绑定。
 */
public final class NimMsgGiftLockImageBinding implements ViewBinding {
  /**
   * This is the same object as ctlNimRoot, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout ctlNimRoot;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ShapeableImageView ivLockCover;

  @NonNull
  public final ShapeableImageView ivLockImage;

  @NonNull
  public final ImageView ivLockTag;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvNeedGiftCount;

  @NonNull
  public final TextView tvUnlockBtn;

  public NimMsgGiftLockImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNimRoot, @NonNull ImageView ivGiftImage,
      @NonNull ShapeableImageView ivLockCover, @NonNull ShapeableImageView ivLockImage,
      @NonNull ImageView ivLockTag, @NonNull ImageView ivTipIcon,
      @NonNull TextView tvNeedGiftCount, @NonNull TextView tvUnlockBtn) {
    this.root = rootView;
    this.ctlNimRoot = ctlNimRoot;
    this.ivGiftImage = ivGiftImage;
    this.ivLockCover = ivLockCover;
    this.ivLockImage = ivLockImage;
    this.ivLockTag = ivLockTag;
    this.ivTipIcon = ivTipIcon;
    this.tvNeedGiftCount = tvNeedGiftCount;
    this.tvUnlockBtn = tvUnlockBtn;
  }

  /**
   * Returns the root typed as ConstraintLayout. getRoot returns the same object as a plain View to
   * satisfy ViewBinding.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static NimMsgGiftLockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgGiftLockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attachToRoot is false so
    // attaching is left to the attachToParent flag. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.nim_msg_item_gift_lock_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgGiftLockImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first missing view.
    // For example, if iv_lock_cover is absent, the five lookups after it never run and the
    // exception reports iv_lock_cover.
    missingId: {
      // The root view doubles as ctl_nim_root.
      ConstraintLayout ctlNimRoot = (ConstraintLayout) rootView;

      // The cast above throws ClassCastException unless the layout root is a ConstraintLayout. The
      // lookups below search only beneath the root, which is why the root itself is not looked up
      // by id.
      id = R.id.iv_gift_image;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_cover;
      ShapeableImageView ivLockCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLockCover == null) {
        break missingId;
      }

      id = R.id.iv_lock_image;
      ShapeableImageView ivLockImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLockImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_tag;
      ImageView ivLockTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTag == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_need_gift_count;
      TextView tvNeedGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_unlock_btn;
      TextView tvUnlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBtn == null) {
        break missingId;
      }

      return new NimMsgGiftLockImageBinding(ctlNimRoot, ctlNimRoot, ivGiftImage, ivLockCover,
          ivLockImage, ivLockTag, ivTipIcon, tvNeedGiftCount, tvUnlockBtn);
    }
    // getResourceName gives the full package:type/entry name. That name is appended to the string
    // returned by DecoderHolder.Messages.decode to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
