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

import decoding.StringDecoder;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

/**
 * A view binding class representing the layout resource 'item_edit_spicy_box.xml'.
 * This class provides view objects to interact with the UI elements of the 'item_edit_spicy_box' layout.
 */
public final class ItemEditSpicyBoxBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    public final ConstraintLayout root;

    /** Constraint layout for the main item container (currently an alias of root). */
    @NonNull
    public final ConstraintLayout itemRoot;

    /** Icon used to add tags. */
    @NonNull
    public final ImageView addTagIcon;

    /** Icon used to delete the item. */
    @NonNull
    public final ImageView delIcon;

    /** Shapeable image representing the spicy box/item visual. */
    @NonNull
    public final ShapeableImageView image;

    public ItemEditSpicyBoxBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemRoot,
            @NonNull ImageView ivAddTag,
            @NonNull ImageView ivDel,
            @NonNull ShapeableImageView ivImage
    ) {
        this.root = rootView;
        this.itemRoot = clItemRoot;
        this.addTagIcon = ivAddTag;
        this.delIcon = ivDel;
        this.image = ivImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * @return The root ConstraintLayout of this view binding (itemRoot).
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Inflates the layout and binds the resulting views.
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param parent The parent view group (optional).
     * @param attachToRoot True to attach the inflated hierarchy to the parent, false otherwise.
     * @return A new instance of ItemEditSpicyBoxBinding.
     */
    @NonNull
    public static ItemEditSpicyBoxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        View root = inflater.inflate(R.layout.item_edit_spicy_box, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout using the given LayoutInflater only (no parent or attach option).
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @return A new instance of ItemEditSpicyBoxBinding.
     */
    @NonNull
    public static ItemEditSpicyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided root view to the ItemEditSpicyBoxBinding class by finding the component views.
     *
     * @param rootView The root view of the 'item_edit_spicy_box' layout hierarchy.
     * @return A new instance of ItemEditSpicyBoxBinding.
     * @throws NullPointerException If any of the required views are missing in the layout.
     */
    @NonNull
    public static ItemEditSpicyBoxBinding bind(@NonNull View rootView) {
        int id;

        ConstraintLayout clItemRoot = (ConstraintLayout) rootView;
        missingId: {
            ImageView ivAddTag = ViewBindings.findChildViewById(rootView, R.id.iv_add_tag);
            if (ivAddTag == null) {
                id = R.id.iv_add_tag;
                break missingId;
            }
            ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.iv_del);
            if (ivDel == null) {
                id = R.id.iv_del;
                break missingId;
            }
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
            if (ivImage == null) {
                id = R.id.iv_image;
                break missingId;
            }
            return new ItemEditSpicyBoxBinding(clItemRoot, clItemRoot, ivAddTag, ivDel, ivImage);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
