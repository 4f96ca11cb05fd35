/*
 * Holds typed references to the child views of the adapter_item_my_box_pag layout: a PAG image
 * view and two text views under a ConstraintLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind looks up each child by id and
 * builds the binding only when every one is found; otherwise it throws. All fields are final and
 * set once in the constructor.
 */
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

import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

public final class BoxItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PAGImageView ivBoxItemPag;

    @NonNull
    public final TextView tvBoxItemBtn;

    @NonNull
    public final TextView tvBoxItemName;

    public BoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull PAGImageView ivBoxItemPag,
            @NonNull TextView tvBoxItemBtn, @NonNull TextView tvBoxItemName) {
        this.rootView = rootView;
        this.ivBoxItemPag = ivBoxItemPag;
        this.tvBoxItemBtn = tvBoxItemBtn;
        this.tvBoxItemName = tvBoxItemName;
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
    public static BoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than the parent,
        // while the parent still supplies layout params. The root is then added by hand, so bind
        // always receives the layout root. A true flag needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.adapter_item_my_box_pag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run in field order. The first null breaks out with id still holding that view's
        // id, so the error names just one view even when several are absent.
        missingId: {
            id = R.id.iv_box_item_pag;
            PAGImageView ivBoxItemPag = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxItemPag == null) {
                break missingId;
            }

            id = R.id.tv_box_item_btn;
            TextView tvBoxItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxItemBtn == null) {
                break missingId;
            }

            id = R.id.tv_box_item_name;
            TextView tvBoxItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; that case
            // never reaches the missing-view error.
            return new BoxItemBinding((ConstraintLayout) rootView, ivBoxItemPag, tvBoxItemBtn,
                    tvBoxItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
