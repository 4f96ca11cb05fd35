package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BurnMessageView;
import decoding.StringDecoder;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

/**
 * A view binding class representing the layout resource file 'fragment_paid_pic_preview_image.xml'.
 * This class provides direct references to the UI components defined within the layout hierarchy.
 */
public final class FragmentPaidPicPreviewImageBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Reference to the cover layout component.
     */
    @NonNull
    public final BurnMessageView coverLayout;

    /**
     * Reference to the image view (ShapeableImageView).
     */
    @NonNull
    public final ShapeableImageView imageView;

    public FragmentPaidPicPreviewImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BurnMessageView coverLayout,
            @NonNull ShapeableImageView imageView
    ) {
        this.root = rootView;
        this.coverLayout = coverLayout;
        this.imageView = imageView;
    }

    /**
     * @return The root ConstraintLayout of this view binding hierarchy.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * @return The root ConstraintLayout of this view binding hierarchy.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Inflates the layout and returns a new instance of FragmentPaidPicPreviewImageBinding.
     *
     * @param inflater The LayoutInflater instance to use.
     * @param parent The parent ViewGroup for the inflated hierarchy.
     * @param attachToParent If true, the inflated view is attached to the parent.
     * @return The newly created binding instance.
     */
    @NonNull
    public static FragmentPaidPicPreviewImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.fragment_paid_pic_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates the layout and returns a new instance of FragmentPaidPicPreviewImageBinding.
     *
     * @param inflater The LayoutInflater instance to use.
     * @return The newly created binding instance.
     */
    @NonNull
    public static FragmentPaidPicPreviewImageBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a provided view hierarchy into a new instance of FragmentPaidPicPreviewImageBinding.
     *
     * @param rootView The root view of the hierarchy to bind.
     * @return The newly created binding instance.
     * @throws NullPointerException If any required view ID is missing in the provided root hierarchy.
     */
    @NonNull
    public static FragmentPaidPicPreviewImageBinding bind(@NonNull View rootView) {
        int id;
        missingView: {
            id = R.id.coverLayout;
            BurnMessageView coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingView;
            }

            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingView;
            }

            return new FragmentPaidPicPreviewImageBinding((ConstraintLayout) rootView, coverLayout, imageView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
