/*
 * Binds the item_chat_see_me_layout layout, a ConstraintLayout root plus fifteen descendant views,
 * among them HeartFlyView, MarqueeTextView and WaveView widgets and a ShapeableImageView. Both
 * inflate overloads route through bind. bind looks each view up once and stores it in a final
 * field, so holders read the fields afterwards with no further findViewById calls. If any lookup
 * fails, construction stops with an exception, so a partly filled binding is never returned.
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

import app.ui.HeartFlyView;
import app.ui.MarqueeTextView;
import app.ui.WaveView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemChatSeeMeBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, so it is a different view from rootView because the
   * lookup never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout ctlItemSeeMeParent;

  @NonNull
  public final HeartFlyView flyFgRecentHeart;

  @NonNull
  public final AppCompatImageView imgItemSeeMeAuth;

  @NonNull
  public final ImageView imgItemSeeMeSuper;

  @NonNull
  public final ShapeableImageView ivItemSeeMeAchive;

  @NonNull
  public final ImageView ivItemSeeMeAvatar;

  @NonNull
  public final AppCompatImageView ivItemSeeMeChat;

  @NonNull
  public final LinearLayout llActiveInfo;

  @NonNull
  public final MarqueeTextView tvFriendImpression;

  @NonNull
  public final TextView tvItemSeeMeDesc;

  @NonNull
  public final TextView tvItemSeeMeNick;

  @NonNull
  public final TextView tvItemSeeMePrise;

  @NonNull
  public final View viewItemSeeMeGradient;

  @NonNull
  public final View viewItemSeeMeLayer;

  @NonNull
  public final WaveView waveItemSeeMeActive;

  /**
   * Stores the views exactly as given, with no checks. Only bind guarantees that each one is
   * non-null and was found under rootView.
   */
  public ItemChatSeeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlItemSeeMeParent, @NonNull HeartFlyView flyFgRecentHeart,
      @NonNull AppCompatImageView imgItemSeeMeAuth, @NonNull ImageView imgItemSeeMeSuper,
      @NonNull ShapeableImageView ivItemSeeMeAchive, @NonNull ImageView ivItemSeeMeAvatar,
      @NonNull AppCompatImageView ivItemSeeMeChat, @NonNull LinearLayout llActiveInfo,
      @NonNull MarqueeTextView tvFriendImpression, @NonNull TextView tvItemSeeMeDesc,
      @NonNull TextView tvItemSeeMeNick, @NonNull TextView tvItemSeeMePrise,
      @NonNull View viewItemSeeMeGradient, @NonNull View viewItemSeeMeLayer,
      @NonNull WaveView waveItemSeeMeActive) {
    this.rootView = rootView;
    this.ctlItemSeeMeParent = ctlItemSeeMeParent;
    this.flyFgRecentHeart = flyFgRecentHeart;
    this.imgItemSeeMeAuth = imgItemSeeMeAuth;
    this.imgItemSeeMeSuper = imgItemSeeMeSuper;
    this.ivItemSeeMeAchive = ivItemSeeMeAchive;
    this.ivItemSeeMeAvatar = ivItemSeeMeAvatar;
    this.ivItemSeeMeChat = ivItemSeeMeChat;
    this.llActiveInfo = llActiveInfo;
    this.tvFriendImpression = tvFriendImpression;
    this.tvItemSeeMeDesc = tvItemSeeMeDesc;
    this.tvItemSeeMeNick = tvItemSeeMeNick;
    this.tvItemSeeMePrise = tvItemSeeMePrise;
    this.viewItemSeeMeGradient = viewItemSeeMeGradient;
    this.viewItemSeeMeLayer = viewItemSeeMeLayer;
    this.waveItemSeeMeActive = waveItemSeeMeActive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemChatSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching, when requested, happens through the addView
    // call below.
    View root = inflater.inflate(R.layout.item_chat_see_me_layout, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSeeMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view not found.
    int id;
    // Each step assigns id before its lookup, so after a break, id still names the view that
    // failed. Views later in the sequence are never looked up, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.ctl_item_see_me_parent;
      // A match whose actual type differs from the declared variable throws ClassCastException at
      // this assignment, not a missing-view error.
      ConstraintLayout ctlItemSeeMeParent = ViewBindings.findChildViewById(rootView, id);
      if (ctlItemSeeMeParent == null) {
        break missingId;
      }

      id = R.id.fly_fg_recent_heart;
      HeartFlyView flyFgRecentHeart = ViewBindings.findChildViewById(rootView, id);
      if (flyFgRecentHeart == null) {
        break missingId;
      }

      id = R.id.img_item_see_me_auth;
      AppCompatImageView imgItemSeeMeAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSeeMeAuth == null) {
        break missingId;
      }

      id = R.id.img_item_see_me_super;
      ImageView imgItemSeeMeSuper = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSeeMeSuper == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_achive;
      ShapeableImageView ivItemSeeMeAchive = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMeAchive == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_avatar;
      ImageView ivItemSeeMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_chat;
      AppCompatImageView ivItemSeeMeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMeChat == null) {
        break missingId;
      }

      id = R.id.ll_active_info;
      LinearLayout llActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llActiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_friend_impression;
      MarqueeTextView tvFriendImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendImpression == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_desc;
      TextView tvItemSeeMeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMeDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_nick;
      TextView tvItemSeeMeNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMeNick == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_prise;
      TextView tvItemSeeMePrise = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMePrise == null) {
        break missingId;
      }

      id = R.id.view_item_see_me_gradient;
      View viewItemSeeMeGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSeeMeGradient == null) {
        break missingId;
      }

      id = R.id.view_item_see_me_layer;
      View viewItemSeeMeLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSeeMeLayer == null) {
        break missingId;
      }

      id = R.id.wave_item_see_me_active;
      WaveView waveItemSeeMeActive = ViewBindings.findChildViewById(rootView, id);
      if (waveItemSeeMeActive == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast fails with ClassCastException
      // if bind was given a view that is not a ConstraintLayout.
      return new ItemChatSeeMeBinding((ConstraintLayout) rootView, ctlItemSeeMeParent,
          flyFgRecentHeart, imgItemSeeMeAuth, imgItemSeeMeSuper, ivItemSeeMeAchive, ivItemSeeMeAvatar,
          ivItemSeeMeChat, llActiveInfo, tvFriendImpression, tvItemSeeMeDesc, tvItemSeeMeNick,
          tvItemSeeMePrise, viewItemSeeMeGradient, viewItemSeeMeLayer, waveItemSeeMeActive);
    }
    // Example: if the first twelve views exist but view_item_see_me_gradient does not, id still
    // holds that id, and getResourceName returns a name of the form
    // package:id/view_item_see_me_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name, so the failing id can be
    // read straight from the exception text.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
