/*
 * Gives typed access to the views of one inflated layout whose root is a FrameLayout, so callers
 * reach its children without repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind resolves each required child by id in a fixed order. If every
 * child is found, it builds a holder whose fields are all final and set once in the constructor.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The root is
 * cast to FrameLayout twice, once for rootView and once for flRoot, so the layout root must be
 * that type.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogSendGiftBinding implements ViewBinding {
  /**
   * This is the same object as flRoot, because bind passes the layout root into both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clGiftCount;

  @NonNull
  public final ConstraintLayout clGiftInfo;

  /**
   * This field is not looked up by id; bind fills it with the root view itself, so it and rootView
   * are one FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBagRed;

  @NonNull
  public final AppCompatImageView ivGuardIcon;

  @NonNull
  public final LinearLayout llCoinInfo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final AppCompatTextView tvViewGuard;

  public DialogSendGiftBinding(@NonNull FrameLayout rootView, @NonNull View bottomBar,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clGiftCount,
      @NonNull ConstraintLayout clGiftInfo, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBagRed, @NonNull AppCompatImageView ivGuardIcon,
      @NonNull LinearLayout llCoinInfo, @NonNull ViewPager2 pager, @NonNull TabLayout tab,
      @NonNull TextView tvBalance, @NonNull TextView tvBannerTitle, @NonNull TextView tvFrozen,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRecharge,
      @NonNull TextView tvSend, @NonNull AppCompatTextView tvViewGuard) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clBanner = clBanner;
    this.clGiftCount = clGiftCount;
    this.clGiftInfo = clGiftInfo;
    this.flRoot = flRoot;
    this.ivBagRed = ivBagRed;
    this.ivGuardIcon = ivGuardIcon;
    this.llCoinInfo = llCoinInfo;
    this.pager = pager;
    this.tab = tab;
    this.tvBalance = tvBalance;
    this.tvBannerTitle = tvBannerTitle;
    this.tvFrozen = tvFrozen;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvViewGuard = tvViewGuard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is what bind needs. A non-null parent still supplies the LayoutParams, and the
    // view is added by hand below only when asked.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so a binding is never returned
    // half-filled.
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return and reaches the throw. Later ids are not checked, so if tv_name and tv_send
    // were both absent, only tv_name would be reported.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_gift_count;
      ConstraintLayout clGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCount == null) {
        break missingId;
      }

      id = R.id.cl_gift_info;
      ConstraintLayout clGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGiftInfo == null) {
        break missingId;
      }

      // The root itself is used as flRoot rather than a child. A root of another type makes this
      // cast throw ClassCastException instead of the NullPointerException used for missing ids.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_bag_red;
      ImageView ivBagRed = ViewBindings.findChildViewById(rootView, id);
      if (ivBagRed == null) {
        break missingId;
      }

      id = R.id.ivGuardIcon;
      AppCompatImageView ivGuardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin_info;
      LinearLayout llCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCoinInfo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvViewGuard;
      AppCompatTextView tvViewGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGuard == null) {
        break missingId;
      }

      // This is reached only after every lookup above returned non-null, so each @NonNull field
      // holds a real view.
      return new DialogSendGiftBinding((FrameLayout) rootView, bottomBar, clBanner, clGiftCount,
          clGiftInfo, flRoot, ivBagRed, ivGuardIcon, llCoinInfo, pager, tab, tvBalance,
          tvBannerTitle, tvFrozen, tvName, tvNum, tvRecharge, tvSend, tvViewGuard);
    }
    // getResourceName returns the id in package:type/entry form, for example ending in id/tv_send
    // when that view is missing, so the message shows which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name. A NullPointerException is
    // used because the missing view would otherwise leave a @NonNull field null.
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
