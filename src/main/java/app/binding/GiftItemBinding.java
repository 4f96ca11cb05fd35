/*
 * Wraps the item_gift_some_layout view tree in a holder with one final field per needed view.
 * inflate builds the tree, optionally adds it to a parent, then hands it to bind. bind looks up
 * four children by id and passes them to the constructor. If any child is missing, bind throws a
 * NullPointerException naming it, so a constructed binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class GiftItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root layout for both arguments; a
     * change made through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout ctItemGift;

    @NonNull
    public final ImageView ivItemGiftImage;

    @NonNull
    public final TextView tvItemGiftLabel;

    @NonNull
    public final AppCompatTextView tvItemGiftName;

    @NonNull
    public final TextView tvItemGiftValue;

    public GiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctItemGift,
                           @NonNull ImageView ivItemGiftImage, @NonNull TextView tvItemGiftLabel,
                           @NonNull AppCompatTextView tvItemGiftName, @NonNull TextView tvItemGiftValue) {
        this.rootView = rootView;
        this.ctItemGift = ctItemGift;
        this.ivItemGiftImage = ivItemGiftImage;
        this.tvItemGiftLabel = tvItemGiftLabel;
        this.tvItemGiftName = tvItemGiftName;
        this.tvItemGiftValue = tvItemGiftValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams generated by a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. The inflater still uses
        // parent to build LayoutParams, and it returns the layout root rather than parent, which
        // is what bind expects. addView below then does the attaching.
        View root = inflater.inflate(R.layout.item_gift_some_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then calls addView on parent directly, so
            // parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemBinding bind(@NonNull View rootView) {
        // 根布局即 ctItemGift；任一子视图缺失时跳出，并以其资源名抛出异常
        int id;
        missingId: {
            // The root itself serves as ctItemGift and is not looked up; a root that is not a
            // ConstraintLayout makes this cast throw ClassCastException before any child lookup.
            ConstraintLayout ctItemGift = (ConstraintLayout) rootView;

            id = R.id.iv_item_gift_image;
            ImageView ivItemGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemGiftImage == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_label;
            TextView tvItemGiftLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvItemGiftLabel == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_name;
            AppCompatTextView tvItemGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemGiftName == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_value;
            TextView tvItemGiftValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemGiftValue == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; ctItemGift fills both the rootView
            // slot and the ctItemGift slot.
            return new GiftItemBinding(ctItemGift, ctItemGift, ivItemGiftImage, tvItemGiftLabel,
                    tvItemGiftName, tvItemGiftValue);
        }
        // id still holds the lookup that failed, because each assignment comes before its check.
        // For example, if the image is found but the label is not, this resolves
        // R.id.tv_item_gift_label to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the DecoderHolder.Messages.decode result with the missing resource name
        // appended.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
