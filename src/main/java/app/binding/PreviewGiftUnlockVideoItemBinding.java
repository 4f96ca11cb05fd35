/*
 * Binds the item_preview_gift_unlock_video layout: a ConstraintLayout root and eight descendant
 * views, namely a nested ConstraintLayout, three images, three texts and a RenderVideoPlayer.
 * inflate builds the tree and passes its root to bind. bind resolves the eight children in a fixed
 * order and stops at the first missing id, so every field of a returned object is set. Unlike the
 * root, clLocked is a separate child found by id, not the root itself.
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

import app.ui.RenderVideoPlayer;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PreviewGiftUnlockVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocked;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivLockGift;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLockTips;

  @NonNull
  public final TextView tvUnlockBtn;

  @NonNull
  public final RenderVideoPlayer videoView;

  /**
   * Stores the views as given without checking them; only bind guarantees that they are non-null
   * and come from one inflated tree.
   */
  public PreviewGiftUnlockVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocked, @NonNull ImageView cover, @NonNull ImageView ivLockGift,
      @NonNull ImageView ivTipIcon, @NonNull TextView tvGiftCount, @NonNull TextView tvLockTips,
      @NonNull TextView tvUnlockBtn, @NonNull RenderVideoPlayer videoView) {
    this.rootView = rootView;
    this.clLocked = clLocked;
    this.cover = cover;
    this.ivLockGift = ivLockGift;
    this.ivTipIcon = ivTipIcon;
    this.tvGiftCount = tvGiftCount;
    this.tvLockTips = tvLockTips;
    this.tvUnlockBtn = tvUnlockBtn;
    this.videoView = videoView;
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
  public static PreviewGiftUnlockVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGiftUnlockVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview_gift_unlock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGiftUnlockVideoItemBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cl_locked;
      // Lookups run in field order. If several ids are missing, only the first is reported,
      // because each break leaves id at the lookup that failed.
      ConstraintLayout clLocked = ViewBindings.findChildViewById(rootView, id);
      if (clLocked == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_lock_gift;
      ImageView ivLockGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLockGift == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips;
      TextView tvLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTips == null) {
        break missingId;
      }

      id = R.id.tv_unlock_btn;
      TextView tvUnlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      // findChildViewById casts its result unchecked, so a view with this id of another type
      // throws ClassCastException rather than breaking out.
      RenderVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new PreviewGiftUnlockVideoItemBinding((ConstraintLayout) rootView, clLocked, cover,
          ivLockGift, ivTipIcon, tvGiftCount, tvLockTips, tvUnlockBtn, videoView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, which is appended to the text from DecoderHolder.decoder to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
