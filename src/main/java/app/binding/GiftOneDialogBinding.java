/*
 * Binds the dialog_gift_one_layout views: a countdown view, close and kiss images, two shapeable
 * images, a count container and four text views, all under a ConstraintLayout root. inflate
 * inflates the layout unattached, optionally adds it to the parent, and then calls bind. bind
 * finds the ten children by id in declaration order and builds the binding only when none is null.
 * If a child is null, it throws with that child's resource name. Every field is final and non-null
 * once construction succeeds, so callers can use the views without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class GiftOneDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CountdownView cvPopRetainVipCount;

    @NonNull
    public final ImageView ivGiftOneClose;

    @NonNull
    public final ShapeableImageView ivGiftOneHead;

    @NonNull
    public final ImageView ivGiftOneKiss;

    @NonNull
    public final RelativeLayout rlGiftOneCount;

    @NonNull
    public final TextView tvGiftOneBtn;

    @NonNull
    public final TextView tvGiftOneContent;

    @NonNull
    public final TextView tvGiftOneCount;

    @NonNull
    public final ShapeableImageView tvGiftOneKiss;

    @NonNull
    public final TextView tvGiftOneTitle;

    /**
     * Each argument is stored unchanged. rootView is the same object that getRoot and
     * getRootLayout return.
     */
    public GiftOneDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CountdownView cvPopRetainVipCount, @NonNull ImageView ivGiftOneClose,
            @NonNull ShapeableImageView ivGiftOneHead, @NonNull ImageView ivGiftOneKiss,
            @NonNull RelativeLayout rlGiftOneCount, @NonNull TextView tvGiftOneBtn,
            @NonNull TextView tvGiftOneContent, @NonNull TextView tvGiftOneCount,
            @NonNull ShapeableImageView tvGiftOneKiss, @NonNull TextView tvGiftOneTitle) {
        this.rootView = rootView;
        this.cvPopRetainVipCount = cvPopRetainVipCount;
        this.ivGiftOneClose = ivGiftOneClose;
        this.ivGiftOneHead = ivGiftOneHead;
        this.ivGiftOneKiss = ivGiftOneKiss;
        this.rlGiftOneCount = rlGiftOneCount;
        this.tvGiftOneBtn = tvGiftOneBtn;
        this.tvGiftOneContent = tvGiftOneContent;
        this.tvGiftOneCount = tvGiftOneCount;
        this.tvGiftOneKiss = tvGiftOneKiss;
        this.tvGiftOneTitle = tvGiftOneTitle;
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
    public static GiftOneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftOneDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the layout root instead of the parent,
        // and the parent only supplies layout params. The explicit addView then attaches it, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_gift_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftOneDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The id variable is set before each lookup, so a break leaves it on the first missing
        // child. For example, if iv_gift_one_head is absent, the two views before it are found,
        // the break happens there, and the error names iv_gift_one_head even if later ids are also
        // missing.
        missingId: {
            id = R.id.cv_pop_retain_vip_count;
            // findChildViewById is generic, so the view's type comes from the local variable's
            // declared type. If the view under that id is of another class, the assignment throws
            // ClassCastException instead of breaking.
            CountdownView cvPopRetainVipCount = ViewBindings.findChildViewById(rootView, id);
            if (cvPopRetainVipCount == null) {
                break missingId;
            }

            id = R.id.iv_gift_one_close;
            ImageView ivGiftOneClose = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftOneClose == null) {
                break missingId;
            }

            id = R.id.iv_gift_one_head;
            ShapeableImageView ivGiftOneHead = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftOneHead == null) {
                break missingId;
            }

            id = R.id.iv_gift_one_kiss;
            ImageView ivGiftOneKiss = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftOneKiss == null) {
                break missingId;
            }

            id = R.id.rl_gift_one_count;
            RelativeLayout rlGiftOneCount = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftOneCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_one_btn;
            TextView tvGiftOneBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftOneBtn == null) {
                break missingId;
            }

            id = R.id.tv_gift_one_content;
            TextView tvGiftOneContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftOneContent == null) {
                break missingId;
            }

            id = R.id.tv_gift_one_count;
            TextView tvGiftOneCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftOneCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_one_kiss;
            // The field tvGiftOneKiss holds a ShapeableImageView, looked up under
            // tv_gift_one_kiss. Its type comes from this declaration, as with every other lookup.
            ShapeableImageView tvGiftOneKiss = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftOneKiss == null) {
                break missingId;
            }

            id = R.id.tv_gift_one_title;
            TextView tvGiftOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftOneTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed. A root of
            // another type therefore fails only at this point.
            return new GiftOneDialogBinding((ConstraintLayout) rootView, cvPopRetainVipCount,
                    ivGiftOneClose, ivGiftOneHead, ivGiftOneKiss, rlGiftOneCount, tvGiftOneBtn,
                    tvGiftOneContent, tvGiftOneCount, tvGiftOneKiss, tvGiftOneTitle);
        }
        // getResourceName converts the numeric id into its full resource name, which is appended
        // to form the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
