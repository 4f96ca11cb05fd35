/*
 * Binds the views of the item_pop_buy_coin layout to typed fields. Inflating through either
 * inflate overload ends in bind, which looks up six children by id in order. bind either returns a
 * fully populated binding or throws, naming the first missing id. Unlike
 * NimMsgGiftLockImageBinding, ctl_item_pop_coin_root is found beneath the root, so root and
 * ctlItemPopCoinRoot are separate views. The root must itself be a ConstraintLayout for the final
 * cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 购买金币弹窗列表项绑定。
 */
public final class PopCoinItemBinding implements ViewBinding {
  /**
   * The layout root given to the constructor. It is distinct from ctlItemPopCoinRoot, which bind
   * finds below it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout ctlItemPopCoinRoot;

  @NonNull
  public final ImageView ivItemPopCoin;

  @NonNull
  public final RelativeLayout rlItemPopCoin;

  @NonNull
  public final TextView tvItemPopCoinAmount;

  @NonNull
  public final TextView tvItemPopCoinDiscountDir;

  @NonNull
  public final TextView tvItemPopCoinMoney;

  public PopCoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlItemPopCoinRoot,
      @NonNull ImageView ivItemPopCoin, @NonNull RelativeLayout rlItemPopCoin,
      @NonNull TextView tvItemPopCoinAmount, @NonNull TextView tvItemPopCoinDiscountDir,
      @NonNull TextView tvItemPopCoinMoney) {
    this.root = rootView;
    this.ctlItemPopCoinRoot = ctlItemPopCoinRoot;
    this.ivItemPopCoin = ivItemPopCoin;
    this.rlItemPopCoin = rlItemPopCoin;
    this.tvItemPopCoinAmount = tvItemPopCoinAmount;
    this.tvItemPopCoinDiscountDir = tvItemPopCoinDiscountDir;
    this.tvItemPopCoinMoney = tvItemPopCoinMoney;
  }

  /**
   * Typed accessor for the same object that getRoot returns as a View.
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

  @NonNull
  public static PopCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching only happens through the explicit addView below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id at the first view not found. If
    // tv_item_pop_coin_amount is missing, the two lookups after it never run.
    missingId: {
      id = R.id.ctl_item_pop_coin_root;
      // findChildViewById is generic. A view found under this id but of another class fails here
      // with ClassCastException instead of returning null.
      ConstraintLayout ctlItemPopCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlItemPopCoinRoot == null) {
        break missingId;
      }

      id = R.id.iv_item_pop_coin;
      ImageView ivItemPopCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPopCoin == null) {
        break missingId;
      }

      id = R.id.rl_item_pop_coin;
      RelativeLayout rlItemPopCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlItemPopCoin == null) {
        break missingId;
      }

      id = R.id.tv_item_pop_coin_amount;
      TextView tvItemPopCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_pop_coin_discount_dir;
      TextView tvItemPopCoinDiscountDir = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopCoinDiscountDir == null) {
        break missingId;
      }

      id = R.id.tv_item_pop_coin_money;
      TextView tvItemPopCoinMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopCoinMoney == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new PopCoinItemBinding((ConstraintLayout) rootView, ctlItemPopCoinRoot, ivItemPopCoin,
          rlItemPopCoin, tvItemPopCoinAmount, tvItemPopCoinDiscountDir, tvItemPopCoinMoney);
    }
    // The message is the string returned by DecoderHolder.Messages.decode followed by the
    // package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
