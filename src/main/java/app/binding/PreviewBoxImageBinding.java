/*
 * Binds the item_preview_all_box_image layout to its ConstraintLayout root and eighteen typed
 * children: a FrameLayout, three ImageViews, a PhotoView, a nested ConstraintLayout, a
 * LinearLayout, ten TextViews and a RenderVideoPlayer. inflate creates the tree detached,
 * optionally attaches it to parent, and always ends in bind. bind resolves each child by id in a
 * fixed sequence. The first absent id aborts with a NullPointerException carrying that id's
 * resource name. So any binding bind returns has all nineteen fields filled from one inflated
 * tree.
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

import app.ui.RenderVideoPlayer;

import com.github.chrisbanes.photoview.PhotoView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PreviewBoxImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGiftUnlock;

  @NonNull
  public final ImageView ivBoxType;

  @NonNull
  public final ImageView ivBtnPlayImage;

  @NonNull
  public final ImageView ivGiftImage;

  /**
   * Typed as the chrisbanes PhotoView, so callers get that library's view API on the image, not
   * just the ImageView API.
   */
  @NonNull
  public final PhotoView ivImage;

  /**
   * Declared as ConstraintLayout. The layout element with this id must be that type for bind's
   * assignment to succeed.
   */
  @NonNull
  public final ConstraintLayout llSpicyBox;

  @NonNull
  public final LinearLayout playWithHer;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxPeek;

  @NonNull
  public final TextView tvBoxSubContent;

  @NonNull
  public final TextView tvExchangeBox;

  @NonNull
  public final TextView tvExchangeTag;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftUnlock;

  @NonNull
  public final TextView tvPeekTag;

  @NonNull
  public final TextView tvPlayText;

  @NonNull
  public final TextView tvSayHi;

  /**
   * Typed as the app's own RenderVideoPlayer. The layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final RenderVideoPlayer videoPlayer;

  public PreviewBoxImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGiftUnlock, @NonNull ImageView ivBoxType,
      @NonNull ImageView ivBtnPlayImage, @NonNull ImageView ivGiftImage,
      @NonNull PhotoView ivImage, @NonNull ConstraintLayout llSpicyBox,
      @NonNull LinearLayout playWithHer, @NonNull TextView tvBoxName,
      @NonNull TextView tvBoxPeek, @NonNull TextView tvBoxSubContent,
      @NonNull TextView tvExchangeBox, @NonNull TextView tvExchangeTag,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiftUnlock,
      @NonNull TextView tvPeekTag, @NonNull TextView tvPlayText, @NonNull TextView tvSayHi,
      @NonNull RenderVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.flGiftUnlock = flGiftUnlock;
    this.ivBoxType = ivBoxType;
    this.ivBtnPlayImage = ivBtnPlayImage;
    this.ivGiftImage = ivGiftImage;
    this.ivImage = ivImage;
    this.llSpicyBox = llSpicyBox;
    this.playWithHer = playWithHer;
    this.tvBoxName = tvBoxName;
    this.tvBoxPeek = tvBoxPeek;
    this.tvBoxSubContent = tvBoxSubContent;
    this.tvExchangeBox = tvExchangeBox;
    this.tvExchangeTag = tvExchangeTag;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftUnlock = tvGiftUnlock;
    this.tvPeekTag = tvPeekTag;
    this.tvPlayText = tvPlayText;
    this.tvSayHi = tvSayHi;
    this.videoPlayer = videoPlayer;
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
  public static PreviewBoxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToParent is
    // passed as false. The addView below performs the actual attach, so the root is added once at
    // most.
    View root = inflater.inflate(R.layout.item_preview_all_box_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBoxImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Children are resolved in this order, and each check breaks out as soon as one is missing.
      // Reordering these steps changes which missing id gets reported, not whether binding fails.
      id = R.id.fl_gift_unlock;
      FrameLayout flGiftUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flGiftUnlock == null) {
        break missingId;
      }

      id = R.id.iv_box_type;
      ImageView ivBoxType = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxType == null) {
        break missingId;
      }

      id = R.id.iv_btn_play_image;
      ImageView ivBtnPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlayImage == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // findChildViewById is generic, so the cast to PhotoView happens at this assignment. If the
      // element is a plain ImageView, a ClassCastException is thrown here rather than a null being
      // returned.
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_spicy_box;
      // The cast to ConstraintLayout happens at this assignment. A layout element of another type
      // throws ClassCastException rather than reaching the null check.
      ConstraintLayout llSpicyBox = ViewBindings.findChildViewById(rootView, id);
      if (llSpicyBox == null) {
        break missingId;
      }

      id = R.id.play_with_her;
      LinearLayout playWithHer = ViewBindings.findChildViewById(rootView, id);
      if (playWithHer == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_peek;
      TextView tvBoxPeek = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPeek == null) {
        break missingId;
      }

      id = R.id.tv_box_sub_content;
      TextView tvBoxSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxSubContent == null) {
        break missingId;
      }

      id = R.id.tv_exchange_box;
      TextView tvExchangeBox = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBox == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tag;
      TextView tvExchangeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_unlock;
      TextView tvGiftUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftUnlock == null) {
        break missingId;
      }

      id = R.id.tv_peek_tag;
      TextView tvPeekTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPeekTag == null) {
        break missingId;
      }

      id = R.id.tv_play_text;
      TextView tvPlayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayText == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // This is the last lookup. Once it passes, all eighteen children are known to be present and
      // the constructor call cannot receive a null.
      RenderVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child has been found.
      // A layout whose root has another type fails here with ClassCastException.
      return new PreviewBoxImageBinding((ConstraintLayout) rootView, flGiftUnlock, ivBoxType,
          ivBtnPlayImage, ivGiftImage, ivImage, llSpicyBox, playWithHer, tvBoxName, tvBoxPeek,
          tvBoxSubContent, tvExchangeBox, tvExchangeTag, tvGiftNum, tvGiftUnlock, tvPeekTag,
          tvPlayText, tvSayHi, videoPlayer);
    }
    // Reached only through a break, so id names the first missing child in lookup order. Its
    // resource name becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
