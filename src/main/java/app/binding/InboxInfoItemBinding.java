/*
 * Binds the inbox info item layout to typed fields, one per view the item uses, so callers reach
 * each view without searching the tree themselves. inflate creates the tree from
 * R.layout.adapter_item_inbox_info and hands its root to bind; bind can also be given a root
 * inflated elsewhere. bind looks up 43 children in a fixed order, stops at the first one that is
 * missing and throws with its resource name. Only when all are found does it cast the root and
 * build the binding, so an instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

/**
 * Every field is final and set once in the constructor. The class holds no other state and
 * registers nothing on the views it keeps.
 */
public final class InboxInfoItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout under which all other fields were found; getRoot and getRootLayout both
   * return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImagesContainer;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final LinearLayout flBtn;

  @NonNull
  public final FrameLayout flGiftBtn;

  @NonNull
  public final FrameLayout flSubContainer;

  /**
   * iv1 to iv4 are four ShapeableImageView children looked up one by one. bind needs all four to
   * be present.
   */
  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBoxTag;

  @NonNull
  public final ImageView ivBtnImage;

  @NonNull
  public final ImageView ivBtnPlayImage;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivTaskTagImg;

  @NonNull
  public final ImageView ivTrendLike;

  @NonNull
  public final ImageView ivUnlockImg;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final FrameLayout llTask;

  @NonNull
  public final LinearLayout llTaskTags;

  @NonNull
  public final LinearLayout llUnlockInfo;

  /**
   * pagBoxTag and pagLike are PAGImageView views from the libpag library. bind requires them like
   * any other child.
   */
  @NonNull
  public final PAGImageView pagBoxTag;

  @NonNull
  public final PAGImageView pagLike;

  @NonNull
  public final LinearLayout playWithHer;

  @NonNull
  public final TextView tvBoxContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPlayText;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final TextView tvTextSelfTag;

  @NonNull
  public final TextView tvTextTag;

  @NonNull
  public final TextView tvUnlockContent;

  @NonNull
  public final TextView tvUnlockGiftNum;

  /**
   * viewCover and viewOnline are typed as plain View, so any view class under those ids satisfies
   * the assignment in bind.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewOnline;

  /**
   * Takes every view already resolved. The parameter order matches the field order and the
   * argument order in bind, so adding or removing a view means changing all three together.
   */
  public InboxInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImagesContainer, @NonNull CardView cvImages,
      @NonNull LinearLayout flBtn, @NonNull FrameLayout flGiftBtn,
      @NonNull FrameLayout flSubContainer, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull ShapeableImageView iv4, @NonNull ImageView ivAuth,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBoxTag,
      @NonNull ImageView ivBtnImage, @NonNull ImageView ivBtnPlayImage,
      @NonNull ImageView ivGiftImage, @NonNull ImageView ivMoreAction,
      @NonNull ImageView ivTaskTagImg, @NonNull ImageView ivTrendLike,
      @NonNull ImageView ivUnlockImg, @NonNull LinearLayout llLike, @NonNull FrameLayout llTask,
      @NonNull LinearLayout llTaskTags, @NonNull LinearLayout llUnlockInfo,
      @NonNull PAGImageView pagBoxTag, @NonNull PAGImageView pagLike,
      @NonNull LinearLayout playWithHer, @NonNull TextView tvBoxContent,
      @NonNull TextView tvDistance, @NonNull TextView tvGiftNum, @NonNull TextView tvLike,
      @NonNull TextView tvNick, @NonNull TextView tvPlayText, @NonNull TextView tvSayHi,
      @NonNull TextView tvSubContent, @NonNull TextView tvTagTitle, @NonNull TextView tvTaskContent,
      @NonNull AppCompatTextView tvTaskName, @NonNull TextView tvTextSelfTag,
      @NonNull TextView tvTextTag, @NonNull TextView tvUnlockContent,
      @NonNull TextView tvUnlockGiftNum, @NonNull View viewCover, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.clImagesContainer = clImagesContainer;
    this.cvImages = cvImages;
    this.flBtn = flBtn;
    this.flGiftBtn = flGiftBtn;
    this.flSubContainer = flSubContainer;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivBoxTag = ivBoxTag;
    this.ivBtnImage = ivBtnImage;
    this.ivBtnPlayImage = ivBtnPlayImage;
    this.ivGiftImage = ivGiftImage;
    this.ivMoreAction = ivMoreAction;
    this.ivTaskTagImg = ivTaskTagImg;
    this.ivTrendLike = ivTrendLike;
    this.ivUnlockImg = ivUnlockImg;
    this.llLike = llLike;
    this.llTask = llTask;
    this.llTaskTags = llTaskTags;
    this.llUnlockInfo = llUnlockInfo;
    this.pagBoxTag = pagBoxTag;
    this.pagLike = pagLike;
    this.playWithHer = playWithHer;
    this.tvBoxContent = tvBoxContent;
    this.tvDistance = tvDistance;
    this.tvGiftNum = tvGiftNum;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvPlayText = tvPlayText;
    this.tvSayHi = tvSayHi;
    this.tvSubContent = tvSubContent;
    this.tvTagTitle = tvTagTitle;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskName = tvTaskName;
    this.tvTextSelfTag = tvTextSelfTag;
    this.tvTextTag = tvTextTag;
    this.tvUnlockContent = tvUnlockContent;
    this.tvUnlockGiftNum = tvUnlockGiftNum;
    this.viewCover = viewCover;
    this.viewOnline = viewOnline;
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

  /**
   * Passes a null parent, so no container is used when the layout is inflated and the root is
   * never attached.
   */
  @NonNull
  public static InboxInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root rather than parent. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_inbox_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static InboxInfoItemBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path. At that point id still holds the id that failed.
    missingId: {
      // The root is not cast here. A root of the wrong type fails only at the constructor call,
      // after every lookup has passed.
      id = R.id.cl_images_container;
      ConstraintLayout clImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImagesContainer == null) {
        break missingId;
      }

      id = R.id.cv_images;
      CardView cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      // findChildViewById returns whatever type the variable asks for. The view under fl_btn must
      // therefore be a LinearLayout, or this assignment throws ClassCastException.
      LinearLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.fl_gift_btn;
      FrameLayout flGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (flGiftBtn == null) {
        break missingId;
      }

      id = R.id.fl_sub_container;
      FrameLayout flSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSubContainer == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing, the message names the first
      // in this sequence. For example, with iv2 and tv_nick both absent, the exception names iv2
      // and the later lookups never run.
      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      // ivAvatar is declared ShapeableImageView, while the other iv fields after iv4 are plain
      // ImageView. Each lookup's declared type must match the class of the view in the layout.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_box_tag;
      ImageView ivBoxTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxTag == null) {
        break missingId;
      }

      id = R.id.iv_btn_image;
      ImageView ivBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnImage == null) {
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

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_task_tag_img;
      ImageView ivTaskTagImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskTagImg == null) {
        break missingId;
      }

      id = R.id.iv_trend_like;
      ImageView ivTrendLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendLike == null) {
        break missingId;
      }

      id = R.id.iv_unlock_img;
      ImageView ivUnlockImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockImg == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_task;
      // llTask is declared FrameLayout, and the same type rule applies: the view under ll_task
      // must be a FrameLayout or a subclass of it.
      FrameLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_tags;
      LinearLayout llTaskTags = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTags == null) {
        break missingId;
      }

      id = R.id.ll_unlock_info;
      LinearLayout llUnlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockInfo == null) {
        break missingId;
      }

      id = R.id.pag_box_tag;
      PAGImageView pagBoxTag = ViewBindings.findChildViewById(rootView, id);
      if (pagBoxTag == null) {
        break missingId;
      }

      // The R.id field follows the XML id exactly. Here it is pagLike rather than snake case, so
      // this line must change whenever that id changes in the layout.
      id = R.id.pagLike;
      PAGImageView pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.play_with_her;
      LinearLayout playWithHer = ViewBindings.findChildViewById(rootView, id);
      if (playWithHer == null) {
        break missingId;
      }

      id = R.id.tv_box_content;
      TextView tvBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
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

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      // tvTaskName is the only child typed AppCompatTextView, so the view under tv_task_name must
      // be an AppCompatTextView or a subclass for this assignment to succeed.
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_text_self_tag;
      TextView tvTextSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSelfTag == null) {
        break missingId;
      }

      id = R.id.tv_text_tag;
      TextView tvTextTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTag == null) {
        break missingId;
      }

      id = R.id.tv_unlock_content;
      TextView tvUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockContent == null) {
        break missingId;
      }

      id = R.id.tv_unlock_gift_num;
      TextView tvUnlockGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockGiftNum == null) {
        break missingId;
      }

      id = R.id.view_cover;
      // These last two lookups ask only for View, so they can fail only when the id is absent,
      // never because of the view's class.
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The cast of the root to
      // ConstraintLayout throws ClassCastException if the layout root is any other type.
      return new InboxInfoItemBinding((ConstraintLayout) rootView, clImagesContainer, cvImages,
          flBtn, flGiftBtn, flSubContainer, iv1, iv2, iv3, iv4, ivAuth, ivAvatar, ivBoxTag,
          ivBtnImage, ivBtnPlayImage, ivGiftImage, ivMoreAction, ivTaskTagImg, ivTrendLike,
          ivUnlockImg, llLike, llTask, llTaskTags, llUnlockInfo, pagBoxTag, pagLike, playWithHer,
          tvBoxContent, tvDistance, tvGiftNum, tvLike, tvNick, tvPlayText, tvSayHi, tvSubContent,
          tvTagTitle, tvTaskContent, tvTaskName, tvTextSelfTag, tvTextTag, tvUnlockContent,
          tvUnlockGiftNum, viewCover, viewOnline);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a full name
    // such as package:id/view_online.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is the prefix from DecoderHolder.Messages.decode joined to
    // that name, so the error shows which view was missing.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[0], new byte[0]).concat(missingId));
  }
}
