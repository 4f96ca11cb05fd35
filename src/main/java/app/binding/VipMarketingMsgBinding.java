/*
 * Exposes the challenge container and icon, description text, photo and title views of the
 * nim_msg_item_vip_marketing layout as typed fields. Each inflate overload inflates the layout and
 * passes the root to bind. bind resolves the five children in a fixed order and builds the binding
 * only when every one is present. A missing child makes bind throw a NullPointerException whose
 * message ends with that child's resource name.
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
 * 会员推广
 */
public final class VipMarketingMsgBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout challengeContainer;

    @NonNull
    public final ImageView challengeIcon;

    @NonNull
    public final TextView descContent;

    @NonNull
    public final ShapeableImageView msgPhoto;

    @NonNull
    public final TextView msgTitle;

    public VipMarketingMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout challengeContainer, @NonNull ImageView challengeIcon,
            @NonNull TextView descContent, @NonNull ShapeableImageView msgPhoto,
            @NonNull TextView msgTitle) {
        this.rootView = rootView;
        this.challengeContainer = challengeContainer;
        this.challengeIcon = challengeIcon;
        this.descContent = descContent;
        this.msgPhoto = msgPhoto;
        this.msgTitle = msgTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView with its concrete type, the same object getRoot returns as a View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static VipMarketingMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are generated and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipMarketingMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; attachment is done by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.nim_msg_item_vip_marketing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipMarketingMsgBinding bind(@NonNull View rootView) {
        // Stays set to the id of the last lookup tried, so after a break it names the missing
        // view.
        int id;
        missingId:
        {
            // Example: if challengeContainer, challengeIcon and descContent are found but msgPhoto
            // is not, the block breaks with id equal to R.id.msgPhoto and msgTitle is never looked
            // up.
            id = R.id.challengeContainer;
            ConstraintLayout challengeContainer = ViewBindings.findChildViewById(rootView, id);
            if (challengeContainer == null) {
                break missingId;
            }

            id = R.id.challengeIcon;
            ImageView challengeIcon = ViewBindings.findChildViewById(rootView, id);
            if (challengeIcon == null) {
                break missingId;
            }

            id = R.id.descContent;
            TextView descContent = ViewBindings.findChildViewById(rootView, id);
            if (descContent == null) {
                break missingId;
            }

            id = R.id.msgPhoto;
            ShapeableImageView msgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (msgPhoto == null) {
                break missingId;
            }

            id = R.id.msgTitle;
            TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
            if (msgTitle == null) {
                break missingId;
            }

            return new VipMarketingMsgBinding((ConstraintLayout) rootView, challengeContainer,
                    challengeIcon, descContent, msgPhoto, msgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // The message is the decoder output followed by the full resource name of the missing id.
        String message = DecoderHolder.DECODER.decode(encoded, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }
}
