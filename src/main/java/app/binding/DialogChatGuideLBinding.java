/*
 * Wraps the inflated chat-guide dialog layout and exposes its nine child views, plus the root, as
 * typed final fields. Either inflate overload produces the view tree and hands it to bind. bind
 * fetches each child by id in a fixed order, stops at the first absent one and throws a
 * NullPointerException carrying that id's resource name. Only when all are present does it call
 * the constructor.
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

/**
 * Typed view-binding class for {@code dialog_chat_guide_l.xml}.
 */
public final class DialogChatGuideLBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final ImageView tvAuth;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvOnlineStatus;

    /**
     * Stores its arguments without checking them. The non-null guarantee on the fields holds only
     * for instances created through bind.
     */
    public DialogChatGuideLBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull TextView tvAge, @NonNull ImageView tvAuth, @NonNull TextView tvChat,
            @NonNull TextView tvDistance, @NonNull TextView tvNick,
            @NonNull TextView tvOnlineStatus) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.tvAge = tvAge;
        this.tvAuth = tvAuth;
        this.tvChat = tvChat;
        this.tvDistance = tvDistance;
        this.tvNick = tvNick;
        this.tvOnlineStatus = tvOnlineStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogChatGuideLBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatGuideLBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so layout parameters are resolved, but never lets the inflater
        // attach. The optional addView below does the attaching, and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_chat_guide_l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatGuideLBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is overwritten before every lookup, so on a break it holds exactly the id whose view
        // was not found. For example, if tv_age is missing, the lookups for tv_auth and later ids
        // never run.
        missingId: {
            id = R.id.iv_avatar;
            // The generic lookup result is cast on assignment. A view with this id that is not a
            // ShapeableImageView raises a ClassCastException here instead of the missing-view
            // exception.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_auth;
            // Declared and assigned as an ImageView, so the view carrying this id must be an
            // ImageView or the assignment throws.
            ImageView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_online_status;
            TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineStatus == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null. The cast of the root to
            // ConstraintLayout is the last check that can fail.
            return new DialogChatGuideLBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivClose,
                    tvAge, tvAuth, tvChat, tvDistance, tvNick, tvOnlineStatus);
        }
        // The message is the decoder's output followed by the resource name of the first missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
}
