/*
 * Binds the chat purchase popup item. Its ConstraintLayout root also serves as ctlBuyPopRoot,
 * alongside a coin image, a product container, a product-description RelativeLayout and five
 * TextViews for selection text, activity text, amount, name and product description. Here the root
 * field is named root, and both getRoot and getRootLayout return it. bind takes ctlBuyPopRoot from
 * the root by cast, then resolves the eight remaining children by id in order. It throws a
 * NullPointerException with the first missing id's name.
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

public final class PopBuyChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout ctlBuyPopRoot;

    @NonNull
    public final ImageView ivPopChatCoin;

    /**
     * Typed as ConstraintLayout, so the view found under iv_pop_chat_product must be one.
     * Otherwise the generic result of findChildViewById fails its cast at the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout ivPopChatProduct;

    @NonNull
    public final RelativeLayout rlPopBoostProductdesc;

    @NonNull
    public final TextView tvPopBoostDesSelect;

    @NonNull
    public final TextView tvPopChatActivitydesc;

    @NonNull
    public final TextView tvPopChatAmount;

    @NonNull
    public final TextView tvPopChatName;

    @NonNull
    public final TextView tvPopChatProductdesc;

    public PopBuyChatBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout ctlBuyPopRoot, @NonNull ImageView ivPopChatCoin,
            @NonNull ConstraintLayout ivPopChatProduct,
            @NonNull RelativeLayout rlPopBoostProductdesc,
            @NonNull TextView tvPopBoostDesSelect, @NonNull TextView tvPopChatActivitydesc,
            @NonNull TextView tvPopChatAmount, @NonNull TextView tvPopChatName,
            @NonNull TextView tvPopChatProductdesc) {
        this.root = root;
        this.ctlBuyPopRoot = ctlBuyPopRoot;
        this.ivPopChatCoin = ivPopChatCoin;
        this.ivPopChatProduct = ivPopChatProduct;
        this.rlPopBoostProductdesc = rlPopBoostProductdesc;
        this.tvPopBoostDesSelect = tvPopBoostDesSelect;
        this.tvPopChatActivitydesc = tvPopChatActivitydesc;
        this.tvPopChatAmount = tvPopChatAmount;
        this.tvPopChatName = tvPopChatName;
        this.tvPopChatProductdesc = tvPopChatProductdesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so no cast is needed.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static PopBuyChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBuyChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_pop_buy_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBuyChatBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id name.
        int id;
        // A break skips the return, leaving id on the failed lookup. For example, if the coin,
        // product and description row are found but tv_pop_boost_des_select is not, id equals
        // R.id.tv_pop_boost_des_select when the message is built.
        missingId: {
            // Taken by cast before any lookup, so a root that is not a ConstraintLayout fails here
            // with ClassCastException instead of the missing-id message.
            ConstraintLayout ctlBuyPopRoot = (ConstraintLayout) rootView;

            id = R.id.iv_pop_chat_coin;
            ImageView ivPopChatCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivPopChatCoin == null) {
                break missingId;
            }

            id = R.id.iv_pop_chat_product;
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

            id = R.id.tv_pop_chat_activitydesc;
            TextView tvPopChatActivitydesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPopChatActivitydesc == null) {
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

            // Reached only after all eight lookups returned non-null. The root object is passed
            // twice, as root and as ctlBuyPopRoot.
            return new PopBuyChatBinding((ConstraintLayout) rootView, ctlBuyPopRoot, ivPopChatCoin,
                    ivPopChatProduct, rlPopBoostProductdesc, tvPopBoostDesSelect,
                    tvPopChatActivitydesc, tvPopChatAmount, tvPopChatName, tvPopChatProductdesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] start = {};
        // The message is a decoded prefix followed by the missing id's resource name in
        // package:type/entry form.
        throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
    }
}
