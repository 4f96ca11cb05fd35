/*
 * Binds the activity_wallet layout to typed fields: a refresh container, a list, a title bar and
 * the balance, frozen and recharge text views. inflate builds the layout and passes it to bind.
 * bind casts the root, finds each child by id in a fixed order and builds the instance. The root
 * LinearLayout fills both rootView and contentLayout, so those fields always refer to one object.
 * The first id that is not found stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class WalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This view is looked up first in bind, so its absence is the one reported even when later
     * views are also missing.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    /**
     * Holds the wrapper that TitleBarBinding.bind builds from the included view found under
     * R.id.titleLayout.
     */
    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView frozenText;

    @NonNull
    public final TextView rechargeText;

    public WalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBalance,
            @NonNull TextView tvFrozen, @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.contentLayout = llRoot;
        this.refreshLayout = refreshLayout;
        this.list = rvList;
        this.titleLayout = titleLayout;
        this.balanceText = tvBalance;
        this.frozenText = tvFrozen;
        this.rechargeText = tvRecharge;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so parent only supplies layout params. It is added to
        // parent only when attachToParent is true, and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // straight away.
        LinearLayout rootView_ = (LinearLayout) rootView;
        int id;
        // id is assigned before each search, so after a break it holds the first missing id in
        // lookup order. For example, if tv_frozen is absent, id is R.id.tv_frozen and tv_recharge
        // is never searched.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_frozen;
            TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
            if (tvFrozen == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            return new WalletBinding(rootView_, rootView_, refreshLayout,
                    list, binding_titleLayout, tvBalance, tvFrozen, tvRecharge);
        }
        // getResourceName expands the numeric id into its package:type/name form for the message.
        // It throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
