/*
 * Gives typed access to one inflated layout whose ConstraintLayout root holds a nested
 * ConstraintLayout, two ImageViews, a PhotoView and three text views. The inflate overloads build
 * the layout and hand its root to bind. bind resolves each child by id in a fixed order. It either
 * returns a holder of final references or throws a NullPointerException naming the first id not
 * found.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemPreviewGiftUnlockImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike rootView, this is found by lookup, so it is a nested container separate from the root.
   */
  @NonNull
  public final ConstraintLayout clLocked;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as PhotoView from the photoview library. The layout entry for ivImage must be that type,
   * or assigning the result of findChildViewById throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ImageView ivLockGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLockTips;

  @NonNull
  public final TextView tvUnlockBtn;

  public ItemPreviewGiftUnlockImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocked, @NonNull ImageView ivCover, @NonNull PhotoView ivImage,
      @NonNull ImageView ivLockGift, @NonNull TextView tvGiftCount, @NonNull TextView tvLockTips,
      @NonNull TextView tvUnlockBtn) {
    this.rootView = rootView;
    this.clLocked = clLocked;
    this.ivCover = ivCover;
    this.ivImage = ivImage;
    this.ivLockGift = ivLockGift;
    this.tvGiftCount = tvGiftCount;
    this.tvLockTips = tvLockTips;
    this.tvUnlockBtn = tvUnlockBtn;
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
  public static ItemPreviewGiftUnlockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewGiftUnlockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. The view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview_gift_unlock_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewGiftUnlockImageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run from cl_locked through tv_unlock_btn and stop at the first null. If cl_locked
    // and tv_lock_tips were both missing, only cl_locked would be reported.
    missingId: {
      id = R.id.cl_locked;
      ConstraintLayout clLocked = ViewBindings.findChildViewById(rootView, id);
      if (clLocked == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_gift;
      ImageView ivLockGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLockGift == null) {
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

      // Reached only when all seven lookups succeeded. The root cast comes last, so a wrong root
      // type is detected only after every child was found.
      return new ItemPreviewGiftUnlockImageBinding((ConstraintLayout) rootView, clLocked, ivCover,
          ivImage, ivLockGift, tvGiftCount, tvLockTips, tvUnlockBtn);
    }
    // getResourceName turns the failed id back into its package:type/entry name, so the message
    // ends with text such as id/tv_unlock_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
