// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** The text of a text message, built in code inside the message container. */
public final class ChatMessageTextViewHolderBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView messageText;

    private ChatMessageTextViewHolderBinding(FrameLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int pad = (int) (10 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(inflater.getContext());
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attach && parent != null) parent.addView(root);
        return new ChatMessageTextViewHolderBinding(root, text);
    }
}
