/*
 * Binds the views of the item_user_home_other_trend layout to twenty-seven typed child fields plus
 * the root. Either inflate overload inflates the layout and passes it to bind, and bind also
 * accepts a view inflated elsewhere. bind searches below the root for each id, in the same order
 * as the constructor parameters. It either builds a binding whose fields are all non-null or
 * throws, naming the first id it failed to find. The root is cast to ConstraintLayout and each
 * child must match its declared type, so removing or retyping a view in the layout makes bind
 * throw.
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
 * 他人主页动态列表绑定。
 */
public final class UserHomeOtherTrendItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot and getRootLayout both return it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clImagesContainer;

  @NonNull
  public final CardView cvImages;

  /**
   * Declared as LinearLayout, so the view under fl_btn must be a LinearLayout or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flBtn;

  @NonNull
  public final FrameLayout flGiftBtn;

  /**
   * iv1 to iv4 are four separate ShapeableImageView fields bound to ids iv1 through iv4, and bind
   * requires all four to be present.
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
  public final ImageView ivBoxTag;

  @NonNull
  public final ImageView ivBtnImage;

  @NonNull
  public final ImageView ivBtnPlayImage;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivTaskTagImg;

  @NonNull
  public final ImageView ivTrendLike;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Declared as FrameLayout, so bind's lookup for ll_task fails with ClassCastException if the
   * layout gives that id another view class.
   */
  @NonNull
  public final FrameLayout llTask;

  @NonNull
  public final LinearLayout llTaskTags;

  /**
   * A PAGImageView from the libpag library. Its id is spelled pagLike, unlike the underscored ids
   * of the other views.
   */
  @NonNull
  public final PAGImageView pagLike;

  @NonNull
  public final LinearLayout playWithHer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPlayText;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTaskContent;

  /**
   * The only AppCompatTextView field; the other text fields are typed as plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvTaskName;

  /**
   * Parameters are positional and many share a type, so swapping two arguments of the same type
   * still compiles but binds fields to the wrong views. bind passes them in lookup order.
   */
  public UserHomeOtherTrendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImagesContainer, @NonNull CardView cvImages,
      @NonNull LinearLayout flBtn, @NonNull FrameLayout flGiftBtn,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull ShapeableImageView iv4,
      @NonNull ImageView ivBoxTag, @NonNull ImageView ivBtnImage,
      @NonNull ImageView ivBtnPlayImage, @NonNull ImageView ivGiftImage,
      @NonNull ImageView ivTaskTagImg, @NonNull ImageView ivTrendLike,
      @NonNull LinearLayout llLike, @NonNull FrameLayout llTask, @NonNull LinearLayout llTaskTags,
      @NonNull PAGImageView pagLike, @NonNull LinearLayout playWithHer, @NonNull TextView tvContent,
      @NonNull TextView tvGiftNum, @NonNull TextView tvLike, @NonNull TextView tvPlayText,
      @NonNull TextView tvSubContent, @NonNull TextView tvTagTitle,
      @NonNull TextView tvTaskContent, @NonNull AppCompatTextView tvTaskName) {
    this.root = rootView;
    this.clImagesContainer = clImagesContainer;
    this.cvImages = cvImages;
    this.flBtn = flBtn;
    this.flGiftBtn = flGiftBtn;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBoxTag = ivBoxTag;
    this.ivBtnImage = ivBtnImage;
    this.ivBtnPlayImage = ivBtnPlayImage;
    this.ivGiftImage = ivGiftImage;
    this.ivTaskTagImg = ivTaskTagImg;
    this.ivTrendLike = ivTrendLike;
    this.llLike = llLike;
    this.llTask = llTask;
    this.llTaskTags = llTaskTags;
    this.pagLike = pagLike;
    this.playWithHer = playWithHer;
    this.tvContent = tvContent;
    this.tvGiftNum = tvGiftNum;
    this.tvLike = tvLike;
    this.tvPlayText = tvPlayText;
    this.tvSubContent = tvSubContent;
    this.tvTagTitle = tvTagTitle;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Returns root typed as ConstraintLayout, the same object getRoot returns as a View.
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
  public static UserHomeOtherTrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeOtherTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only guides layout params. When attachToParent is true,
    // addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_home_other_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeOtherTrendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. For
    // example, if iv3 is absent, iv1 and iv2 were already found, the remaining twenty lookups are
    // skipped, and the exception names iv3.
    missingId: {
      id = R.id.cl_images_container;
      // findChildViewById searches only below rootView and returns null when the id is absent. Its
      // generic result is cast to the declared local type.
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
      LinearLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.fl_gift_btn;
      FrameLayout flGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (flGiftBtn == null) {
        break missingId;
      }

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

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_task;
      FrameLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_tags;
      LinearLayout llTaskTags = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTags == null) {
        break missingId;
      }

      // The lookup uses the camelCase id pagLike, so renaming that id in the layout requires
      // changing this reference as well.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_play_text;
      TextView tvPlayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayText == null) {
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
      // tv_task_name is bound as AppCompatTextView, so a plain TextView under that id would fail
      // the cast here.
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The cast on rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new UserHomeOtherTrendItemBinding((ConstraintLayout) rootView, clImagesContainer,
          cvImages, flBtn, flGiftBtn, iv1, iv2, iv3, iv4, ivBoxTag, ivBtnImage,
          ivBtnPlayImage, ivGiftImage, ivTaskTagImg, ivTrendLike, llLike, llTask, llTaskTags,
          pagLike, playWithHer, tvContent, tvGiftNum, tvLike, tvPlayText, tvSubContent, tvTagTitle,
          tvTaskContent, tvTaskName);
    }
    // getResourceName returns the full package:type/entry form. It is appended to the string from
    // DecoderHolder.Messages.decode to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
