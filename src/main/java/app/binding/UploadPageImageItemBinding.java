/*
 * Binds the item_upload_page_more_image layout, a ConstraintLayout root with one
 * ShapeableImageView. inflate creates the view and passes it to bind, which returns the holder or
 * throws if the image is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UploadPageImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImageItem;

    public UploadPageImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImageItem) {
        this.rootView = rootView;
        this.ivImageItem = ivImageItem;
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
    public static UploadPageImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_upload_page_more_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadPageImageItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static UploadPageImageItemBinding bind(@NonNull View rootView) {
        // With only one child to check, no labeled block is needed: a single null test decides
        // between throwing and returning.
        int id = R.id.ivImageItem;
        ShapeableImageView ivImageItem = ViewBindings.findChildViewById(rootView, id);
        if (ivImageItem == null) {
            byte[] DATA = {};
            // The message ends with the resource name of ivImageItem, the only id that can fail
            // here.
            throw new NullPointerException(
                    DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }

        // The cast happens after the lookup, so a root of another type fails with
        // ClassCastException only when the image was found.
        return new UploadPageImageItemBinding((ConstraintLayout) rootView, ivImageItem);
    }
}
