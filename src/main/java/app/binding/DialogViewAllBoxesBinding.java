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

import decoding.StringDecoder;

import com.calvodor.nayo.R;

/**
 * A view binding class representing the layout file 'dialog_view_all_boxex.xml'.
 * This class provides direct references to the UI components within the layout.
 */
public final class DialogViewAllBoxesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Reference to the close icon button.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Reference to the main icon image.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Reference to the primary action button text.
     */
    @NonNull
    public final TextView actionButton;

    /**
     * Reference to the first informational tips text.
     */
    @NonNull
    public final TextView tipsFirst;

    /**
     * Reference to the second informational tips text.
     */
    @NonNull
    public final TextView tipsSecond;

    public DialogViewAllBoxesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull ImageView ivIcon, @NonNull TextView tvBtn,
                                     @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
        this.root = rootView;
        this.closeIcon = ivClose;
        this.icon = ivIcon;
        this.actionButton = tvBtn;
        this.tipsFirst = tvTips1;
        this.tipsSecond = tvTips2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * @return The root ConstraintLayout of this view binding.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Returns a new DialogViewAllBoxesBinding by inflating the view hierarchy within the parent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view group, or null if no parent is available.
     * @param attachToParent True to inflate as a child of the parent, false otherwise.
     * @return A new DialogViewAllBoxesBinding containing bindings for the inflated components.
     */
    @NonNull
    public static DialogViewAllBoxesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_view_all_boxex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new DialogViewAllBoxesBinding by inflating the view hierarchy.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new DialogViewAllBoxesBinding containing bindings for the inflated components.
     */
    @NonNull
    public static DialogViewAllBoxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the view hierarchy and returns a new DialogViewAllBoxesBinding instance.
     *
     * @param rootView The root view of the layout.
     * @return A new DialogViewAllBoxesBinding instance.
     * @throws NullPointerException If a view with a defined ID in the layout is not found in the provided root view.
     */
    @NonNull
    public static DialogViewAllBoxesBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throwMissingId(rootView, id);
        }

        id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throwMissingId(rootView, id);
        }

        id = R.id.tvBtn;
        TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
        if (tvBtn == null) {
            throwMissingId(rootView, id);
        }

        id = R.id.tv_tips1;
        TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
        if (tvTips1 == null) {
            throwMissingId(rootView, id);
        }

        id = R.id.tv_tips2;
        TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTips2 == null) {
            throwMissingId(rootView, id);
        }

        return new DialogViewAllBoxesBinding((ConstraintLayout) rootView, ivClose, ivIcon, tvBtn, tvTips1, tvTips2);
    }

    private static void throwMissingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
