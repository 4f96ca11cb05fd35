/*
 * Binds footer_user_gallery_tips, whose whole layout is one TextView, so the binding holds only
 * the root and bind does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UserGalleryTipsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public UserGalleryTipsBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @NonNull
    public static UserGalleryTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGalleryTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the TextView itself, not parent; addView
        // attaches it when asked.
        View root = inflater.inflate(R.layout.footer_user_gallery_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGalleryTipsBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here, with a message from DecoderHolder.Messages.decode.
        if (rootView == null) {
            throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // A non-null view that is not a TextView fails at this cast with ClassCastException.
        return new UserGalleryTipsBinding((TextView) rootView);
    }
}
