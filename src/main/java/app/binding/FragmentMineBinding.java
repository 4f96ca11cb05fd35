/*
 * Holds direct references to the views of the fragment_mine layout so callers can reach them
 * without repeated lookups. A binding is built either by inflate, which inflates the layout and
 * then calls bind, or by calling bind on a view that already holds that layout. bind looks up each
 * of the 33 child views by id in a fixed order, and the first one that is absent stops the search
 * and raises a NullPointerException whose message ends with that id's resource name. All fields
 * are final and set once in the constructor, so one binding always refers to one inflated view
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Implements ViewBinding, so generic code can take any binding and reach its root through getRoot.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to NestedScrollView, so the
   * layout's root element must be of that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBomb;

  @NonNull
  public final ConstraintLayout clBoost;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final FrameLayout flContactInfo;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flRefund;

  @NonNull
  public final FrameLayout flWallet;

  @NonNull
  public final ImageView ivAddContactTipTag;

  @NonNull
  public final ImageView ivAuth;

  /**
   * Typed as ShapeableImageView, so the view with id iv_avatar must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarStatus;

  @NonNull
  public final ImageView ivBomb;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBoxes;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLieBox;

  @NonNull
  public final LinearLayout llSpicyBox;

  @NonNull
  public final LinearLayout llVipRights;

  @NonNull
  public final RecyclerView rvVip;

  /**
   * Declared as plain View, so any view class carrying the id status_view satisfies this field.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBombName;

  @NonNull
  public final TextView tvBoomCount;

  @NonNull
  public final TextView tvBoostCount;

  @NonNull
  public final TextView tvBoostName;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSignature;

  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clBomb,
      @NonNull ConstraintLayout clBoost, @NonNull ConstraintLayout clChat,
      @NonNull FrameLayout flContactInfo, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flRefund, @NonNull FrameLayout flWallet,
      @NonNull ImageView ivAddContactTipTag, @NonNull ImageView ivAuth,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivAvatarStatus,
      @NonNull ImageView ivBomb, @NonNull ImageView ivBoost, @NonNull ImageView ivChat,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayout llBoxes,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llLieBox,
      @NonNull LinearLayout llSpicyBox, @NonNull LinearLayout llVipRights,
      @NonNull RecyclerView rvVip, @NonNull View statusView, @NonNull TextView tvAge,
      @NonNull TextView tvBombName, @NonNull TextView tvBoomCount, @NonNull TextView tvBoostCount,
      @NonNull TextView tvBoostName, @NonNull TextView tvChatCount, @NonNull TextView tvChatName,
      @NonNull TextView tvCompletePercent, @NonNull TextView tvErrorTips, @NonNull TextView tvNick,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.clBomb = clBomb;
    this.clBoost = clBoost;
    this.clChat = clChat;
    this.flContactInfo = flContactInfo;
    this.flFeedback = flFeedback;
    this.flRefund = flRefund;
    this.flWallet = flWallet;
    this.ivAddContactTipTag = ivAddContactTipTag;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.ivBomb = ivBomb;
    this.ivBoost = ivBoost;
    this.ivChat = ivChat;
    this.ivSetting = ivSetting;
    this.llBoxes = llBoxes;
    this.llEdit = llEdit;
    this.llLieBox = llLieBox;
    this.llSpicyBox = llSpicyBox;
    this.llVipRights = llVipRights;
    this.rvVip = rvVip;
    this.statusView = statusView;
    this.tvAge = tvAge;
    this.tvBombName = tvBombName;
    this.tvBoomCount = tvBoomCount;
    this.tvBoostCount = tvBoostCount;
    this.tvBoostName = tvBoostName;
    this.tvChatCount = tvChatCount;
    this.tvChatName = tvChatName;
    this.tvCompletePercent = tvCompletePercent;
    this.tvErrorTips = tvErrorTips;
    this.tvNick = tvNick;
    this.tvSignature = tvSignature;
  }

  /**
   * Satisfies ViewBinding with the root typed as View; getRootView returns the same object typed
   * as NestedScrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is returned detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so layout params are generated for it; attachment is
   * done separately, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the addView call below
    // is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path is used whether the layout was just inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Finds each view under rootView with ViewBindings.findChildViewById, in the same order as the
   * fields; the labeled block lets any failed lookup jump past the constructor call to the shared
   * error path.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break leaves id holding the lookup that failed; for example, if cl_bomb and cl_boost are
    // found but cl_chat is not, id is R.id.cl_chat when the block exits and no later lookups run.
    missingId: {
      id = R.id.cl_bomb;
      ConstraintLayout clBomb = ViewBindings.findChildViewById(rootView, id);
      if (clBomb == null) {
        break missingId;
      }

      id = R.id.cl_boost;
      ConstraintLayout clBoost = ViewBindings.findChildViewById(rootView, id);
      if (clBoost == null) {
        break missingId;
      }

      id = R.id.cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.fl_contact_info;
      FrameLayout flContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (flContactInfo == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      // This id is written as R.id.flRefund rather than in the snake case of its neighbours;
      // renaming it in the layout means changing this line to match.
      id = R.id.flRefund;
      FrameLayout flRefund = ViewBindings.findChildViewById(rootView, id);
      if (flRefund == null) {
        break missingId;
      }

      id = R.id.fl_wallet;
      FrameLayout flWallet = ViewBindings.findChildViewById(rootView, id);
      if (flWallet == null) {
        break missingId;
      }

      id = R.id.iv_add_contact_tip_tag;
      ImageView ivAddContactTipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactTipTag == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Like flRefund, this id keeps the camel case form R.id.ivAvatarStatus, which must match the
      // layout exactly.
      id = R.id.ivAvatarStatus;
      AppCompatImageView ivAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      id = R.id.iv_bomb;
      ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb == null) {
        break missingId;
      }

      id = R.id.iv_boost;
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_boxes;
      LinearLayout llBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llBoxes == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_lie_box;
      LinearLayout llLieBox = ViewBindings.findChildViewById(rootView, id);
      if (llLieBox == null) {
        break missingId;
      }

      id = R.id.ll_spicy_box;
      LinearLayout llSpicyBox = ViewBindings.findChildViewById(rootView, id);
      if (llSpicyBox == null) {
        break missingId;
      }

      id = R.id.ll_vip_rights;
      LinearLayout llVipRights = ViewBindings.findChildViewById(rootView, id);
      if (llVipRights == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      // Because the target type is View, this lookup fails only when no view with this id exists,
      // not because of its class.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bomb_name;
      TextView tvBombName = ViewBindings.findChildViewById(rootView, id);
      if (tvBombName == null) {
        break missingId;
      }

      id = R.id.tv_boom_count;
      TextView tvBoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoomCount == null) {
        break missingId;
      }

      id = R.id.tv_boost_count;
      TextView tvBoostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostCount == null) {
        break missingId;
      }

      id = R.id.tv_boost_name;
      TextView tvBoostName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostName == null) {
        break missingId;
      }

      id = R.id.tv_chat_count;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_complete_percent;
      TextView tvCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePercent == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the cast throws ClassCastException
      // rather than the NullPointerException below if rootView is not a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, clBomb, clBoost, clChat,
          flContactInfo, flFeedback, flRefund, flWallet, ivAddContactTipTag, ivAuth, ivAvatar,
          ivAvatarStatus, ivBomb, ivBoost, ivChat, ivSetting, llBoxes, llEdit, llLieBox,
          llSpicyBox, llVipRights, rvVip, statusView, tvAge, tvBombName, tvBoomCount, tvBoostCount,
          tvBoostName, tvChatCount, tvChatName, tvCompletePercent, tvErrorTips, tvNick,
          tvSignature);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // The message is the result of DecoderHolder.Messages.decode with the resource name appended
    // by concat; NullPointerException is the type callers see for any missing view.
    throw new NullPointerException(DecoderHolder.Messages.decode(encoded, new byte[] {}).concat(missingId));
  }
}
