/*
 * Binds the avatar and check text of the item_visitor_top_user layout to typed fields. bind builds
 * the binding only after both children are found by id and otherwise throws a NullPointerException
 * that names the missing one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 访客
 */
public final class VisitorTopUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView check;

    public VisitorTopUserBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull TextView check) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.check = check;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same root as getRoot, returned as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static VisitorTopUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params only; the root is added to it below only when
        // attachToParent is true, so a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.item_visitor_top_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorTopUserBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it identifies the absent view;
        // if iv_avatar is missing, tv_check is never searched.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new VisitorTopUserBinding((ConstraintLayout) rootView, avatar, check);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // Error text is the decoder output with the resource name of the missing id appended.
        String message = DecoderHolder.DECODER.decode(encoded, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }
}
