/*
 * Holds typed references to the views of the chat_top_header_view layout: a LinearLayout root with
 * two ConstraintLayout notification containers, a close ImageView and two title TextViews. Callers
 * either inflate the layout through an inflate overload, which hands the new root to bind, or pass
 * an already inflated root straight to bind. bind looks up all five children by resource id and
 * builds the instance only when every one is found, so the fields are set once in the constructor
 * and are never null afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class ChatTopHeaderViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout ctActNotification;

    @NonNull
    public final ConstraintLayout ctActNotificationBig;

    @NonNull
    public final ImageView ivActNimP2pNotificationClose;

    @NonNull
    public final TextView tvActNimP2pNotificationTitle;

    @NonNull
    public final TextView tvActNimP2pNotificationTitleBig;

    public ChatTopHeaderViewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout ctActNotification,
            @NonNull ConstraintLayout ctActNotificationBig,
            @NonNull ImageView ivActNimP2pNotificationClose,
            @NonNull TextView tvActNimP2pNotificationTitle,
            @NonNull TextView tvActNimP2pNotificationTitleBig) {
        this.rootView = rootView;
        this.ctActNotification = ctActNotification;
        this.ctActNotificationBig = ctActNotificationBig;
        this.ivActNimP2pNotificationClose = ivActNimP2pNotificationClose;
        this.tvActNimP2pNotificationTitle = tvActNimP2pNotificationTitle;
        this.tvActNimP2pNotificationTitleBig = tvActNimP2pNotificationTitleBig;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ChatTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached, so the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's XML
        // attributes; attaching is never left to the inflater and happens below when requested.
        View root = inflater.inflate(R.layout.chat_top_header_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent in that case throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTopHeaderViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one falls through and is reported by its id.
        int id;
        missingId: {
            id = R.id.ct_act_notification;
            // Each id is stored in the shared local before its lookup, so that the error path
            // after the block can name the view that was not found.
            ConstraintLayout ctActNotification = ViewBindings.findChildViewById(rootView, id);
            if (ctActNotification == null) {
                break missingId;
            }

            id = R.id.ct_act_notification_big;
            ConstraintLayout ctActNotificationBig = ViewBindings.findChildViewById(rootView, id);
            if (ctActNotificationBig == null) {
                break missingId;
            }

            id = R.id.iv_act_nim_p2p_notification_close;
            ImageView ivActNimP2pNotificationClose = ViewBindings.findChildViewById(rootView, id);
            if (ivActNimP2pNotificationClose == null) {
                break missingId;
            }

            id = R.id.tv_act_nim_p2p_notification_title;
            TextView tvActNimP2pNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActNimP2pNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tv_act_nim_p2p_notification_title_big;
            TextView tvActNimP2pNotificationTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (tvActNimP2pNotificationTitleBig == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new ChatTopHeaderViewBinding((LinearLayout) rootView, ctActNotification,
                    ctActNotificationBig, ivActNimP2pNotificationClose, tvActNimP2pNotificationTitle,
                    tvActNimP2pNotificationTitleBig);
        }
        // Reached only through a break, when id holds the id of the view that was not found;
        // getResourceName turns that int into a readable package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringCodec.Decoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // A missing child is reported as NullPointerException carrying the decoded prefix joined
        // to the resource name, rather than returning a binding with a null field.
        throw new NullPointerException(missingId);
    }
}
