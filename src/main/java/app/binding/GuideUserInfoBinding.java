/*
 * Holds typed references to the avatar, active-info text and nickname views of the
 * item_guide_b_user_info layout. Both inflate overloads end in bind, which finds the three
 * children by id and builds the binding only when all exist, otherwise throwing a
 * NullPointerException carrying the missing child's resource name.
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
 * 用户信息
 */
public final class GuideUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView activeInfo;

    @NonNull
    public final TextView nick;

    public GuideUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull TextView activeInfo, @NonNull TextView nick) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.activeInfo = activeInfo;
        this.nick = nick;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static GuideUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_guide_b_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideUserInfoBinding bind(@NonNull View rootView) {
        // Holds the last id tried, which after a break is the id whose view was missing; lookups
        // stop at the first gap in the order iv_avatar, tv_active_info, tv_nick.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tv_active_info;
            TextView activeInfo = ViewBindings.findChildViewById(rootView, id);
            if (activeInfo == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new GuideUserInfoBinding((ConstraintLayout) rootView, avatar, activeInfo, nick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // The text is the decoder's result followed by the resource name, for example the full
        // name of tv_nick when only that view is absent.
        String message = DecoderHolder.DECODER.decode(encoded, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }
}
