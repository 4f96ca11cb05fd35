/*
 * Binds a layout made of a single rounded image view, so the root and the image field refer to the
 * same view. bind does no child lookup; it only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView image;

    public RoundedImageBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView ivImage) {
        this.rootView = rootView;
        // When built through bind, image and rootView are the same instance.
        this.image = ivImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ShapeableImageView getRootImage() {
        return rootView;
    }

    @NonNull
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is explicit below; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_image_rounded12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedImageBinding bind(@NonNull View rootView) {
        // A null rootView throws here with the decoded message, instead of passing the cast and
        // building an object around null.
        if (rootView == null) {
          throw new NullPointerException(decoder.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // The root is passed for both arguments. A root that is not a ShapeableImageView throws
        // ClassCastException.
        return new RoundedImageBinding((ShapeableImageView) rootView, (ShapeableImageView) rootView);
    }
}
