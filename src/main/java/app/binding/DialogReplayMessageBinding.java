/*
 * Gives typed access to the children of the dialog_reply_message layout under its ConstraintLayout
 * root. inflate loads that layout and calls bind, which finds each child by id in turn. A binding
 * is returned only when all four exist; the first missing one causes a NullPointerException naming
 * its resource.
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

public final class DialogReplayMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ShapeableImageView ivAvatar;
    
    @NonNull
    public final ImageView ivClose;
    
    @NonNull
    public final TextView tvPopReplayBtn;
    
    @NonNull
    public final TextView tvPopReplayDesc;
    
    /**
     * Only stores references; bind is the path that guarantees none of them is null.
     */
    public DialogReplayMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
            @NonNull TextView tvPopReplayBtn, @NonNull TextView tvPopReplayDesc) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvPopReplayBtn = tvPopReplayBtn;
        this.tvPopReplayDesc = tvPopReplayDesc;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, returned with its concrete ConstraintLayout type.
        return rootView;
    }
    
    @NonNull
    public static DialogReplayMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached instance with no parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogReplayMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; the root is attached separately below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_reply_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogReplayMessageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Each step stores the id before searching, so when a lookup breaks out, id names the view
        // that was absent.
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById returns null rather than throwing when no descendant carries this
            // id.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_pop_replay_btn;
            TextView tvPopReplayBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPopReplayBtn == null) {
                break missingId;
            }
            id = R.id.tv_pop_replay_desc;
            TextView tvPopReplayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPopReplayDesc == null) {
                break missingId;
            }
            // The root is cast only after all lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the NullPointerException
            // below.
            return new DialogReplayMessageBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
                    tvPopReplayBtn, tvPopReplayDesc);
        }
        // For example, if tv_pop_replay_desc is absent, id holds R.id.tv_pop_replay_desc and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
