/*
 * Binds the item_guide_d_user_info layout. inflate creates the view from that layout, and bind
 * collects the check icon, the avatar image and the two text views by id into one holder alongside
 * the root. bind checks the four children in a fixed order and throws on the first one missing, so
 * a returned holder always has every field set.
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

import decoding.DecoderHolder;

public final class GuideUserInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root to ConstraintLayout for this
     * field instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout cl0;

    @NonNull
    public final ImageView ivPopChatGuideDCheck;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final TextView tvAgeMile;

    @NonNull
    public final TextView tvUserNick;

    public GuideUserInfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl0, @NonNull ImageView ivPopChatGuideDCheck,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView tvAgeMile,
            @NonNull TextView tvUserNick) {
        this.rootView = rootView;
        this.cl0 = cl0;
        this.ivPopChatGuideDCheck = ivPopChatGuideDCheck;
        this.ivUserAvatar = ivUserAvatar;
        this.tvAgeMile = tvAgeMile;
        this.tvUserNick = tvUserNick;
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
    public static GuideUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated view itself. When attachToParent is
        // true, the view is added to parent by hand afterwards.
        View root = inflater.inflate(R.layout.item_guide_d_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideUserInfoItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static GuideUserInfoItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The root doubles as cl0, so it must be a ConstraintLayout. Otherwise this cast
            // throws ClassCastException before any child lookup runs.
            ConstraintLayout cl0 = (ConstraintLayout) rootView;

            id = R.id.iv_pop_chat_guide_d_check;
            ImageView ivPopChatGuideDCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivPopChatGuideDCheck == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_age_mile;
            TextView tvAgeMile = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeMile == null) {
                break missingId;
            }

            id = R.id.tv_user_nick;
            TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNick == null) {
                break missingId;
            }

            return new GuideUserInfoItemBinding((ConstraintLayout) rootView, cl0,
                    ivPopChatGuideDCheck, ivUserAvatar, tvAgeMile, tvUserNick);
        }
        // Reached only through a break. The message is the decoder's returned text followed by the
        // resource name of the id being searched. For example, it names tv_age_mile if the check
        // icon and avatar were found but that text view was not.
        byte[] DATA = {};
        throw new NullPointerException(
                DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
