/*
 * Binds the dialog_system_image_layout layout, a ConstraintLayout root holding two image views.
 * inflate creates the tree; bind finds both images by id and returns them in one holder, or throws
 * naming the first image it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SystemImageDialogBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSystemImage;

    @NonNull
    public final ImageView ivSystemImageClose;

    public SystemImageDialogBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSystemImage, @NonNull ImageView ivSystemImageClose) {
        this.rootView = rootView;
        this.ivSystemImage = ivSystemImage;
        this.ivSystemImageClose = ivSystemImageClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
     * layout-specific methods without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SystemImageDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_system_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemImageDialogBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static SystemImageDialogBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Only two lookups run: iv_system_image first, then iv_system_image_close. When both are
        // absent, the message names iv_system_image.
        missingId: {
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

            // The root is cast only after both children are found. A root that is not a
            // ConstraintLayout would throw ClassCastException here.
            return new SystemImageDialogBinding2((ConstraintLayout) rootView, ivSystemImage,
                    ivSystemImageClose);
        }
        byte[] DATA = {};
        // The missing view's full resource name, read from the resources of rootView, is appended
        // to the decoder's returned text to form the message.
        throw new NullPointerException(
                DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
