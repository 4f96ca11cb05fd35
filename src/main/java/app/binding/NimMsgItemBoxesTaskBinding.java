/*
 * Binds nim_msg_item_boxes_task, a ConstraintLayout root with twelve looked-up children covering
 * task info, content, icons, a rewards row and several texts. bind walks the ids in a fixed order
 * and stores each in id before its lookup. A break out of the labelled block therefore leaves id
 * pointing at the first child that was not found, and the code after the block turns it into a
 * NullPointerException. Both inflate overloads end in bind, so they share this check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class NimMsgItemBoxesTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskInfo;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout ctlNimAlbum;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView hotTip;

  @NonNull
  public final ShapeableImageView ivOtherImage;

  @NonNull
  public final ShapeableImageView ivTaskIconSmall;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout llRewardsBottom;

  /**
   * Holds an AppCompatImageView. The lookup in bind uses the same type, so the layout view with id
   * tv_action_join must be one.
   */
  @NonNull
  public final AppCompatImageView tvActionJoin;

  @NonNull
  public final TextView tvBottomCoins;

  @NonNull
  public final TextView tvBottomCoinsTitle;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTodo;

  public NimMsgItemBoxesTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskInfo, @NonNull ConstraintLayout ctlNimAlbum,
      @NonNull ConstraintLayout flContent, @NonNull ImageView hotTip,
      @NonNull ShapeableImageView ivOtherImage, @NonNull ShapeableImageView ivTaskIconSmall,
      @NonNull ImageView ivTipIcon, @NonNull LinearLayout llRewardsBottom,
      @NonNull AppCompatImageView tvActionJoin, @NonNull TextView tvBottomCoins,
      @NonNull TextView tvBottomCoinsTitle, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.clTaskInfo = clTaskInfo;
    this.ctlNimAlbum = ctlNimAlbum;
    this.flContent = flContent;
    this.hotTip = hotTip;
    this.ivOtherImage = ivOtherImage;
    this.ivTaskIconSmall = ivTaskIconSmall;
    this.ivTipIcon = ivTipIcon;
    this.llRewardsBottom = llRewardsBottom;
    this.tvActionJoin = tvActionJoin;
    this.tvBottomCoins = tvBottomCoins;
    this.tvBottomCoinsTitle = tvBottomCoinsTitle;
    this.tvTaskContent = tvTaskContent;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static NimMsgItemBoxesTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemBoxesTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_msg_item_boxes_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgItemBoxesTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_task_info;
      ConstraintLayout clTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTaskInfo == null) {
        break missingId;
      }

      // The root view is the album container itself, so it is cast instead of looked up. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any later child is
      // checked.
      ConstraintLayout ctlNimAlbum = (ConstraintLayout) rootView;

      // Example: if fl_content is missing, id holds R.id.fl_content when the break happens, so the
      // message names that id and not cl_task_info.
      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.hotTip;
      ImageView hotTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTip == null) {
        break missingId;
      }

      id = R.id.iv_other_image;
      ShapeableImageView ivOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherImage == null) {
        break missingId;
      }

      id = R.id.iv_task_icon_small;
      ShapeableImageView ivTaskIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIconSmall == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.ll_rewards_bottom;
      LinearLayout llRewardsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsBottom == null) {
        break missingId;
      }

      id = R.id.tv_action_join;
      // findChildViewById returns the view as the caller's declared type through an unchecked
      // cast. A view of another class under this id therefore fails with ClassCastException here
      // instead of taking the NullPointerException path.
      AppCompatImageView tvActionJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvActionJoin == null) {
        break missingId;
      }

      id = R.id.tv_bottom_coins;
      TextView tvBottomCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCoins == null) {
        break missingId;
      }

      id = R.id.tv_bottom_coins_title;
      TextView tvBottomCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tvTodo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // ctlNimAlbum is passed twice, as rootView and as the album field, so both fields point at
      // the same ConstraintLayout.
      return new NimMsgItemBoxesTaskBinding(ctlNimAlbum, clTaskInfo, ctlNimAlbum, flContent, hotTip,
          ivOtherImage, ivTaskIconSmall, ivTipIcon, llRewardsBottom, tvActionJoin, tvBottomCoins,
          tvBottomCoinsTitle, tvTaskContent, tvTodo);
    }
    // Runs only after a break. At that point id is the last value assigned, which is the id of the
    // view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
