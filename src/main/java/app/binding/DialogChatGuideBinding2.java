/*
 * Bundles ten child views of dialog_chat_guide_k, a layout with a ConstraintLayout root, into one
 * object with public final fields. The two inflate overloads produce the view tree and pass it to
 * bind. bind finds each child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first absent id. Several fields are named differently from the
 * ids that feed them, for example acceptImage from iv_accept and pagAnimation from pagView, so the
 * constructor is where that mapping is kept.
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

import decoding.DecoderHolder;
import app.ui.WaveView2;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class DialogChatGuideBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view bound to iv_accept; the constructor parameter keeps the id-based name
     * ivAccept.
     */
    @NonNull
    public final ImageView acceptImage;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Bound to iv_big_avatar, while avatar is bound to iv_avatar; both are ShapeableImageView, so
     * only the lookup id tells them apart.
     */
    @NonNull
    public final ShapeableImageView bigAvatar;

    /**
     * An animation view from the libpag library, bound to the pagView id.
     */
    @NonNull
    public final PAGView pagAnimation;

    @NonNull
    public final TextView acceptText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WaveView2 waveView;

    /**
     * Parameters come in the same order as bind looks up their ids. Five of them share the
     * TextView type, so swapping any two still compiles but puts text in the wrong view.
     */
    public DialogChatGuideBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAccept,
            @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivBigAvatar,
            @NonNull PAGView pagView, @NonNull TextView tvAccept, @NonNull TextView tvCancel,
            @NonNull TextView tvDistance, @NonNull TextView tvNick, @NonNull TextView tvTitle,
            @NonNull WaveView2 waveView) {
        this.rootView = rootView;
        this.acceptImage = ivAccept;
        this.avatar = ivAvatar;
        this.bigAvatar = ivBigAvatar;
        this.pagAnimation = pagView;
        this.acceptText = tvAccept;
        this.cancelText = tvCancel;
        this.distanceText = tvDistance;
        this.nickText = tvNick;
        this.titleText = tvTitle;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the root already typed as ConstraintLayout, so layout-specific calls need no
        // cast; it is the same object getRoot returns.
        return rootView;
    }

    @NonNull
    public static DialogChatGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatGuideBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_chat_guide_k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatGuideBinding2 bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // id is overwritten before each lookup. If iv_accept through tv_distance are found but
        // tv_nick is absent, id still holds R.id.tv_nick when the break jumps to the throw, and
        // waveView is never searched for.
        missingId: {
            id = R.id.iv_accept;
            ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_big_avatar;
            ShapeableImageView ivBigAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivBigAvatar == null) {
                break missingId;
            }

            id = R.id.pagView;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.waveView;
            WaveView2 waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // Runs only after all ten lookups passed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DialogChatGuideBinding2((ConstraintLayout) rootView, ivAccept, ivAvatar, ivBigAvatar, pagView,
                    tvAccept, tvCancel, tvDistance, tvNick, tvTitle, waveView);
        }
        // Converts the failed id into its "package:id/entry" resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message from a DecoderHolder prefix followed by the missing resource name.
        throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
