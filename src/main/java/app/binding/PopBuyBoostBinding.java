/*
 * Gives typed access to the views of the boost purchase pop-up item, whose root is a
 * ConstraintLayout. inflate creates the view tree from the layout resource, optionally adds it to
 * a parent, and hands the root to bind. bind checks seven children in the order the fields are
 * declared, then builds the binding. If any child is absent, it throws NullPointerException with
 * the first missing child's resource name, so a layout that drifts from this class fails at bind
 * time rather than later. The fields are final and all non-null.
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

public final class PopBuyBoostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the root itself, the same object as rootLayout, because bind passes the root view
   * for this argument too.
   */
  @NonNull
  public final ConstraintLayout buyPopRoot;

  @NonNull
  public final ImageView chatCoinIcon;

  /**
   * A ConstraintLayout container, not an image view. bind looks up R.id.iv_pop_chat_product with
   * this type.
   */
  @NonNull
  public final ConstraintLayout chatProductLayout;

  @NonNull
  public final RelativeLayout boostProductDescLayout;

  @NonNull
  public final TextView boostDesSelect;

  @NonNull
  public final TextView chatAmount;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView chatProductDesc;

  /**
   * No checks are made here. The promise that no field is null holds only for instances built by
   * bind.
   */
  public PopBuyBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBuyPopRoot, @NonNull ImageView ivPopChatCoin,
      @NonNull ConstraintLayout ivPopChatProduct, @NonNull RelativeLayout rlPopBoostProductdesc,
      @NonNull TextView tvPopBoostDesSelect, @NonNull TextView tvPopChatAmount,
      @NonNull TextView tvPopChatName, @NonNull TextView tvPopChatProductdesc) {
    this.rootLayout = rootView;
    this.buyPopRoot = ctlBuyPopRoot;
    this.chatCoinIcon = ivPopChatCoin;
    this.chatProductLayout = ivPopChatProduct;
    this.boostProductDescLayout = rlPopBoostProductdesc;
    this.boostDesSelect = tvPopBoostDesSelect;
    this.chatAmount = tvPopChatAmount;
    this.chatName = tvPopChatName;
    this.chatProductDesc = tvPopChatProductdesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static PopBuyBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no container to produce params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuyBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params but does not attach, so the returned view is
    // the item root. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_pop_buy_boost, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true. A null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBuyBoostBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout ctlBuyPopRoot = (ConstraintLayout) rootView;

      id = R.id.iv_pop_chat_coin;
      ImageView ivPopChatCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPopChatCoin == null) {
        break missingId;
      }

      id = R.id.iv_pop_chat_product;
      // If a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout ivPopChatProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivPopChatProduct == null) {
        break missingId;
      }

      id = R.id.rl_pop_boost_productdesc;
      RelativeLayout rlPopBoostProductdesc = ViewBindings.findChildViewById(rootView, id);
      if (rlPopBoostProductdesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_des_select;
      TextView tvPopBoostDesSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostDesSelect == null) {
        break missingId;
      }

      id = R.id.tv_pop_chat_amount;
      TextView tvPopChatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopChatAmount == null) {
        break missingId;
      }

      id = R.id.tv_pop_chat_name;
      TextView tvPopChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopChatName == null) {
        break missingId;
      }

      id = R.id.tv_pop_chat_productdesc;
      TextView tvPopChatProductdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopChatProductdesc == null) {
        break missingId;
      }

      return new PopBuyBoostBinding((ConstraintLayout) rootView, ctlBuyPopRoot, ivPopChatCoin,
          ivPopChatProduct, rlPopBoostProductdesc, tvPopBoostDesSelect, tvPopChatAmount,
          tvPopChatName, tvPopChatProductdesc);
    }
    // Only a break reaches this point, and id holds the lookup that failed. For example, if the
    // coin icon and product layout are found but rl_pop_boost_productdesc is not, that id's full
    // name is reported and the four text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(text.Strings.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
