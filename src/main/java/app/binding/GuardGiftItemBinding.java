/*
 * Binds the gift item layout and exposes an icon, a count text and a name text. The root view is
 * exposed twice, as root and as guardRoot. inflate builds the view and forwards it to bind. bind
 * casts the root first, then requires the three children in turn, and throws with the name of the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class GuardGiftItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout guardRoot;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final AppCompatTextView giftCount;

    @NonNull
    public final AppCompatTextView giftName;

    public GuardGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvGiftCount,
            @NonNull AppCompatTextView tvGiftName) {
        this.root = rootView;
        // When the object is built through bind, guardRoot holds the same instance as root.
        this.guardRoot = clRoot;
        this.giftIcon = ivGift;
        this.giftCount = tvGiftCount;
        this.giftName = tvGiftName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static GuardGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item is inflated without container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuardGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done explicitly after inflation. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_item_guard_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuardGiftItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Lookups go icon, count, then name. If the count view is missing, the search stops
            // there and the name view is never checked.
            id = R.id.ivGift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tvGiftCount;
            AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            id = R.id.tvGiftName;
            AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            return new GuardGiftItemBinding((ConstraintLayout) rootView, clRoot, ivGift, tvGiftCount,
                    tvGiftName);
        }
        // The missing id is turned into its package:type/entry name and appended to the decoded
        // message of the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decoder.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
