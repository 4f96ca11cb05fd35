/*
 * Binds the visitor detail row: a head image, two indicator images and three text views for
 * description, name and time, all inside a ConstraintLayout root. Views come from inflate, which
 * always hands off to bind, or from bind directly. bind checks the six children one after another
 * and creates the object only when every lookup succeeds. Otherwise it reports the first missing
 * id in a NullPointerException.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class VisitorInfoUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivDetailHead;

    @NonNull
    public final ImageView ivDetailReal;

    @NonNull
    public final ImageView ivSuperExpo;

    @NonNull
    public final TextView tvDetailDes;

    @NonNull
    public final TextView tvDetailName;

    @NonNull
    public final TextView tvDetailTime;

    /**
     * The constructor keeps whatever views it receives. Going through bind is what ensures none of
     * them are missing.
     */
    public VisitorInfoUserBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivDetailHead,
            @NonNull ImageView ivDetailReal, @NonNull ImageView ivSuperExpo, @NonNull TextView tvDetailDes,
            @NonNull TextView tvDetailName, @NonNull TextView tvDetailTime) {
        this.root = rootView;
        this.ivDetailHead = ivDetailHead;
        this.ivDetailReal = ivDetailReal;
        this.ivSuperExpo = ivSuperExpo;
        this.tvDetailDes = tvDetailDes;
        this.tvDetailName = tvDetailName;
        this.tvDetailTime = tvDetailTime;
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
    public static VisitorInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorInfoUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself. If attachToParent is true, the row is added
        // below, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_visitor_info_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorInfoUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The six lookups run head, real, super, description, name, time. If the description
            // view is missing, id stops at R.id.tv_detail_des and the name and time views are
            // never checked, even if they are missing too.
            id = R.id.iv_detail_head;
            ShapeableImageView ivDetailHead = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailHead == null) {
                break missingId;
            }

            id = R.id.iv_detail_real;
            ImageView ivDetailReal = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailReal == null) {
                break missingId;
            }

            id = R.id.iv_super_expo;
            ImageView ivSuperExpo = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperExpo == null) {
                break missingId;
            }

            id = R.id.tv_detail_des;
            TextView tvDetailDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailDes == null) {
                break missingId;
            }

            id = R.id.tv_detail_name;
            TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailName == null) {
                break missingId;
            }

            id = R.id.tv_detail_time;
            TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTime == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six children were found.
            return new VisitorInfoUserBinding((ConstraintLayout) rootView, ivDetailHead, ivDetailReal,
                    ivSuperExpo, tvDetailDes, tvDetailName, tvDetailTime);
        }
        // getResourceName yields the package:type/entry form of the missing id, which is appended
        // to the decoded message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decoder.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
