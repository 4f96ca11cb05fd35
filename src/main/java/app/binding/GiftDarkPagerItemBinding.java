/*
 * Holds the views of one gift pager item: the root ConstraintLayout and six children, among them a
 * ProgressRingView and a ShapeableImageView. inflate builds the tree from
 * R.layout.item_gift_dark_pager and passes it to bind, which looks up each child by id and
 * constructs the binding only when every lookup succeeds. The first missing id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;
import app.ui.ProgressRingView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class GiftDarkPagerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCombo;

    @NonNull
    public final ShapeableImageView ivGiftImage;

    @NonNull
    public final TextView tvComboCount;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final ProgressRingView viewCountTimer;

    /**
     * Assigns the views without checks of its own; callers other than bind must supply non-null
     * views that match the layout.
     */
    public GiftDarkPagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCombo, @NonNull ShapeableImageView ivGiftImage,
            @NonNull TextView tvComboCount, @NonNull TextView tvGiftName,
            @NonNull TextView tvGiftPrice, @NonNull ProgressRingView viewCountTimer) {
        this.rootView = rootView;
        this.flCombo = flCombo;
        this.ivGiftImage = ivGiftImage;
        this.tvComboCount = tvComboCount;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
        this.viewCountTimer = viewCountTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftDarkPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftDarkPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false applies the parent's layout params;
        // the item is then added by addView only when asked, and that path needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_gift_dark_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftDarkPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, flCombo through viewCountTimer, with id updated before each
        // one; a break therefore reports the earliest missing child, so if tvComboCount and
        // tv_gift_name were both absent, only R.id.tvComboCount would appear in the message.
        missingId: {
            id = R.id.flCombo;
            FrameLayout flCombo = ViewBindings.findChildViewById(rootView, id);
            if (flCombo == null) {
                break missingId;
            }

            id = R.id.iv_gift_image;
            ShapeableImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftImage == null) {
                break missingId;
            }

            id = R.id.tvComboCount;
            TextView tvComboCount = ViewBindings.findChildViewById(rootView, id);
            if (tvComboCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            id = R.id.viewCountTimer;
            ProgressRingView viewCountTimer = ViewBindings.findChildViewById(rootView, id);
            if (viewCountTimer == null) {
                break missingId;
            }

            // The root is cast only after every child has been found; a layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new GiftDarkPagerItemBinding(rootView_, flCombo, ivGiftImage, tvComboCount,
                    tvGiftName, tvGiftPrice, viewCountTimer);
        }
        // getResourceName resolves the id to its package-qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bs = {};
        String message = StringCodec.INSTANCE.decode(bs, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
