/*
 * Binds the dialog_system_image6_layout tree into final fields: a ConstraintLayout root, three
 * ImageViews and two TextViews. inflate creates the tree, adds it to a parent only when asked, and
 * always ends in bind. bind checks each child id in a fixed order and either returns a complete
 * binding or throws naming the first missing view. getRoot and getRootView return the same root,
 * typed as View and as ConstraintLayout.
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

import decoding.DecoderHolder;

/**
 * 系统图片弹窗的视图绑定
 */
public final class SystemImageDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSystemBg;

    @NonNull
    public final ImageView ivSystemImage;

    @NonNull
    public final ImageView ivSystemImageClose;

    @NonNull
    public final TextView tvBtn1;

    @NonNull
    public final TextView tvBtn2;

    public SystemImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSystemBg,
                                    @NonNull ImageView ivSystemImage, @NonNull ImageView ivSystemImageClose,
                                    @NonNull TextView tvBtn1, @NonNull TextView tvBtn2) {
        this.rootView = rootView;
        this.ivSystemBg = ivSystemBg;
        this.ivSystemImage = ivSystemImage;
        this.ivSystemImageClose = ivSystemImageClose;
        this.tvBtn1 = tvBtn1;
        this.tvBtn2 = tvBtn2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SystemImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the dialog root is detached and gets no parent-generated
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemImageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the dialog root and not parent;
        // addView below attaches it when requested.
        View root = inflater.inflate(R.layout.dialog_system_image6_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemImageDialogBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其资源名抛出异常
        int id;
        // Lookups run in field order. The first null breaks out with id still set to that view's
        // id, and the lookups after it are skipped.
        missingId: {
            id = R.id.iv_system_bg;
            ImageView ivSystemBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSystemBg == null) {
                break missingId;
            }

            id = R.id.iv_system_image;
            ImageView ivSystemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSystemImage == null) {
                break missingId;
            }

            id = R.id.iv_system_image_close;
            ImageView ivSystemImageClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSystemImageClose == null) {
                break missingId;
            }

            id = R.id.tv_btn1;
            TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn1 == null) {
                break missingId;
            }

            id = R.id.tv_btn2;
            TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn2 == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all five children are found, so a root of the
            // wrong type with every child present fails with ClassCastException here instead of
            // with the missing-view exception.
            return new SystemImageDialogBinding((ConstraintLayout) rootView, ivSystemBg, ivSystemImage,
                    ivSystemImageClose, tvBtn1, tvBtn2);
        }
        // Turns the failing id into its package:type/entry resource name; for example, a missing
        // close icon yields the name for R.id.iv_system_image_close.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the DecoderHolder.Messages.decode result followed by that name.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
