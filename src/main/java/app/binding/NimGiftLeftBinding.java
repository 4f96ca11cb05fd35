/*
 * Binds the left-side gift message item. It holds a ConstraintLayout root plus info and
 * text-background containers, the gift image, a count row with its TextView, and amount and name
 * TextViews. inflate inflates that layout and passes it to bind, which resolves the children by id
 * in declaration order. ctlNimGiftRoot is the root view itself rather than a looked-up child, so
 * rootView and ctlNimGiftRoot refer to one object. Any missing child ends bind with a
 * NullPointerException carrying that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimGiftLeftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInfo;

    /**
     * Holds the same view as rootView; bind assigns it from the root by cast, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout ctlNimGiftRoot;

    @NonNull
    public final ConstraintLayout ctlNimGiftTextBg;

    @NonNull
    public final ImageView ivNimGiftImg;

    /**
     * llGiftCount and tvGiftCount are each looked up from the root on their own, so bind does not
     * check that one contains the other.
     */
    @NonNull
    public final LinearLayout llGiftCount;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvNimGiftAmount;

    @NonNull
    public final TextView tvNimGiftName;

    public NimGiftLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInfo,
            @NonNull ConstraintLayout ctlNimGiftRoot,
            @NonNull ConstraintLayout ctlNimGiftTextBg, @NonNull ImageView ivNimGiftImg,
            @NonNull LinearLayout llGiftCount, @NonNull TextView tvGiftCount,
            @NonNull TextView tvNimGiftAmount, @NonNull TextView tvNimGiftName) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.ctlNimGiftRoot = ctlNimGiftRoot;
        this.ctlNimGiftTextBg = ctlNimGiftTextBg;
        this.ivNimGiftImg = ivNimGiftImg;
        this.llGiftCount = llGiftCount;
        this.tvGiftCount = tvGiftCount;
        this.tvNimGiftAmount = tvNimGiftAmount;
        this.tvNimGiftName = tvNimGiftName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static NimGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_msg_item_gift_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimGiftLeftBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id name.
        int id;
        // A break skips the return and leaves id on the lookup that failed. For example, with
        // cl_info, the text background and the image found but ll_gift_count absent,
        // R.id.ll_gift_count is the id reported.
        missingId: {
            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            // The root is not found by the child lookup, so it is taken by cast. A
            // non-ConstraintLayout root throws ClassCastException here, but only after cl_info was
            // already found.
            ConstraintLayout ctlNimGiftRoot = (ConstraintLayout) rootView;

            id = R.id.ctl_nim_gift_text_bg;
            ConstraintLayout ctlNimGiftTextBg = ViewBindings.findChildViewById(rootView, id);
            if (ctlNimGiftTextBg == null) {
                break missingId;
            }

            id = R.id.iv_nim_gift_img;
            ImageView ivNimGiftImg = ViewBindings.findChildViewById(rootView, id);
            if (ivNimGiftImg == null) {
                break missingId;
            }

            id = R.id.ll_gift_count;
            LinearLayout llGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_count;
            TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_nim_gift_amount;
            TextView tvNimGiftAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNimGiftAmount == null) {
                break missingId;
            }

            id = R.id.tv_nim_gift_name;
            TextView tvNimGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvNimGiftName == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as ctlNimGiftRoot.
            return new NimGiftLeftBinding((ConstraintLayout) rootView, clInfo, ctlNimGiftRoot,
                    ctlNimGiftTextBg, ivNimGiftImg, llGiftCount, tvGiftCount, tvNimGiftAmount,
                    tvNimGiftName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] start = {};
        // The message is a decoded prefix joined to the missing id's resource name in
        // package:type/entry form.
        throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
    }
}
