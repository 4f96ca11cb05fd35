/*
 * Wraps the purchase dialog layout and gives typed access to its button, content container, icon
 * and three text views. There are two ways in: inflate a new view with an inflate overload, or
 * pass an existing view to bind. Both end in bind, which looks up each child by id and builds the
 * object only when every one is found. Otherwise it throws, naming the first id it could not find.
 * Every field is final and is set once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class BuyBoomDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView popButton;

    @NonNull
    public final ConstraintLayout popContentLayout;

    @NonNull
    public final ImageView popIcon;

    @NonNull
    public final TextView popContent;

    @NonNull
    public final TextView popSub;

    @NonNull
    public final TextView popTitle;

    /**
     * The constructor stores the views exactly as given and checks none of them. bind is the path
     * that confirms each view exists before calling it.
     */
    public BuyBoomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPopBuyBoom,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivPopBuyBoom,
            @NonNull TextView tvPopBuyBoomContent, @NonNull TextView tvPopBuyBoomSub,
            @NonNull TextView tvPopBuyBoomTitle) {
        this.root = rootView;
        this.popButton = btnPopBuyBoom;
        this.popContentLayout = clContent;
        this.popIcon = ivPopBuyBoom;
        this.popContent = tvPopBuyBoomContent;
        this.popSub = tvPopBuyBoomSub;
        this.popTitle = tvPopBuyBoomTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View to satisfy the
        // ViewBinding interface.
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static BuyBoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyBoomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view; a non-null parent only
        // supplies layout params. Attaching happens explicitly below, and if attachToParent is
        // true while parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_buy_boom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyBoomDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run in a fixed order, button first and title last. If both the icon and the
        // title were missing, id would end as R.id.iv_pop_buy_boom, because the break happens at
        // the icon and the later lookups never run.
        missingId: {
            id = R.id.btn_pop_buy_boom;
            TextView btnPopBuyBoom = ViewBindings.findChildViewById(rootView, id);
            if (btnPopBuyBoom == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_pop_buy_boom;
            ImageView ivPopBuyBoom = ViewBindings.findChildViewById(rootView, id);
            if (ivPopBuyBoom == null) {
                break missingId;
            }

            id = R.id.tv_pop_buy_boom_content;
            TextView tvPopBuyBoomContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPopBuyBoomContent == null) {
                break missingId;
            }

            id = R.id.tv_pop_buy_boom_sub;
            TextView tvPopBuyBoomSub = ViewBindings.findChildViewById(rootView, id);
            if (tvPopBuyBoomSub == null) {
                break missingId;
            }

            id = R.id.tv_pop_buy_boom_title;
            TextView tvPopBuyBoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopBuyBoomTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after every child was found.
            return new BuyBoomDialogBinding((ConstraintLayout) rootView, btnPopBuyBoom, clContent,
                    ivPopBuyBoom, tvPopBuyBoomContent, tvPopBuyBoomSub, tvPopBuyBoomTitle);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // exception text identifies which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined with the resource name to form the exception message.
        throw new NullPointerException(decoder.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
