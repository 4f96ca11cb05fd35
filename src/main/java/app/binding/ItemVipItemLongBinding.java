package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringDecoder;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

/**
 * A view binding class representing the layout 'item_vip_item_long.xml'.
 *
 * <p>This class provides direct access to the view components within the layout,
 * allowing for the efficient binding of views to their respective properties.</p>
 */
public final class ItemVipItemLongBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Shapeable image view for the VIP item icon.
     */
    @NonNull
    public final ShapeableImageView icon;

    /**
     * Button text view.
     */
    @NonNull
    public final TextView button;

    /**
     * Text view for the VIP item description or content.
     */
    @NonNull
    public final TextView content;

    /**
     * Left text view.
     */
    @NonNull
    public final TextView left;

    /**
     * Text view for the VIP item name.
     */
    @NonNull
    public final TextView name;

    public ItemVipItemLongBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivIcon,
                                  @NonNull TextView tvBtn, @NonNull TextView tvContent,
                                  @NonNull TextView tvLeft, @NonNull TextView tvName) {
        this.root = rootView;
        this.icon = ivIcon;
        this.button = tvBtn;
        this.content = tvContent;
        this.left = tvLeft;
        this.name = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the root ConstraintLayout of the view binding.
     *
     * @return The root ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Returns a new instance of ItemVipItemLongBinding by inflating the layout XML file.
     */
    @NonNull
    public static ItemVipItemLongBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_item_long, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new instance of ItemVipItemLongBinding by inflating the layout XML file
     * (attachToParent is not necessary here since the parent is null).
     */
    @NonNull
    public static ItemVipItemLongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view hierarchy to the provided root view, returning a new instance
     * of ItemVipItemLongBinding.
     *
     * @param rootView The root view of the XML layout.
     * @return A new instance of ItemVipItemLongBinding.
     * @throws NullPointerException If any required view ID is missing in the root view.
     */
    @NonNull
    public static ItemVipItemLongBinding bind(@NonNull View rootView) {
        int id;

        ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon == null) {
            id = R.id.iv_icon;
            return missingId(rootView, id);
        }

        TextView tvBtn = ViewBindings.findChildViewById(rootView, R.id.tv_btn);
        if (tvBtn == null) {
            id = R.id.tv_btn;
            return missingId(rootView, id);
        }

        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent == null) {
            id = R.id.tv_content;
            return missingId(rootView, id);
        }

        TextView tvLeft = ViewBindings.findChildViewById(rootView, R.id.tv_left);
        if (tvLeft == null) {
            id = R.id.tv_left;
            return missingId(rootView, id);
        }

        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) {
            id = R.id.tv_name;
            return missingId(rootView, id);
        }

        return new ItemVipItemLongBinding((ConstraintLayout) rootView, ivIcon, tvBtn, tvContent, tvLeft, tvName);
    }

    @NonNull
    private static ItemVipItemLongBinding missingId(@NonNull View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException(
                StringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
