/*
 * Binds the adapter_item_my_box_notification layout, whose root is a FrameLayout holding a user
 * RecyclerView and two TextViews. inflate builds the tree and calls bind. bind checks rvUsers,
 * tvNoticeContent and tvUnread in that order and builds the binding only when all three exist;
 * otherwise it throws with the first missing name. Unlike the other bindings, no field refers to
 * the root besides rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * View binding for the adapter_item_my_box_notification layout.
 */
public final class MyBoxNotificationBinding implements ViewBinding {
    /**
     * Must be a FrameLayout, because bind casts the root to this type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView usersList;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView unreadText;

    public MyBoxNotificationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvUsers,
                                    @NonNull TextView tvNoticeContent, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.usersList = rvUsers;
        this.noticeText = tvNoticeContent;
        this.unreadText = tvUnread;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static MyBoxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBoxNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is attached by hand when attachToParent
        // asks for it.
        View root = inflater.inflate(R.layout.adapter_item_my_box_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBoxNotificationBinding bind(@NonNull View rootView) {
        // Each success nests the next lookup, so id ends at the first missing child. For example,
        // if tvNoticeContent is absent, tvUnread is never looked up and id stays
        // R.id.tvNoticeContent.
        int id = R.id.rvUsers;
        RecyclerView rvUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvUsers != null) {
            id = R.id.tvNoticeContent;
            TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent != null) {
                id = R.id.tvUnread;
                TextView tvUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvUnread != null) {
                    // The root is cast only after all three children are found, so a wrong root
                    // type shows up as ClassCastException instead of the missing-view error.
                    return new MyBoxNotificationBinding((FrameLayout) rootView, rvUsers, tvNoticeContent, tvUnread);
                }
            }
        }
        // The resource name of the first absent child is appended to the decoder's text to form
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
