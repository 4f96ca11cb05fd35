/*
 * Wraps an inflated normal_chat_view layout, whose root must be a LinearLayout, and keeps final
 * references to each child view callers need, so no lookup is repeated later. Both inflate
 * overloads build the view tree without attaching it, optionally add the root to a parent, and
 * then pass the root to bind. bind looks up every required child by ID in a fixed order and builds
 * the binding only when all are found. Otherwise it throws, naming the first ID that had no
 * matching view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

import input.ChatInputView;

import widget.MessageListView;

/**
 * A view binding for the normal_chat_view layout.
 */
public final class NormalChatViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given, so that view must be the layout's LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatViewBody;

    @NonNull
    public final FrameLayout chatViewBodyBottom;

    @NonNull
    public final FrameLayout chatViewBodyTop;

    @NonNull
    public final FrameLayout chatViewBottom;

    /**
     * Title bar of the chat screen, looked up by the chat_view_title ID; it is a custom
     * BackTitleBar, so its type must match what the layout declares.
     */
    @NonNull
    public final BackTitleBar chatViewTitle;

    @NonNull
    public final FrameLayout chatViewTitleLayout;

    @NonNull
    public final FrameLayout flBottomB;

    @NonNull
    public final FrameLayout flBottomCenter;

    @NonNull
    public final FrameLayout flBottomTop;

    @NonNull
    public final FrameLayout flGiftGuide;

    @NonNull
    public final FrameLayout flTaskGuide;

    @NonNull
    public final ChatInputView inputView;

    @NonNull
    public final ImageView ivBottomB;

    @NonNull
    public final ImageView ivBottomCenter;

    @NonNull
    public final LinearLayout llAudioRecord;

    @NonNull
    public final MessageListView messageView;

    /**
     * Declared as a Chronometer rather than a plain TextView, so callers can use its timer methods
     * while still treating it as text.
     */
    @NonNull
    public final Chronometer tvAudioTimes;

    @NonNull
    public final TextView tvAudioTip;

    @NonNull
    public final TextView tvBottomB;

    @NonNull
    public final TextView tvBottomCenter;

    @NonNull
    public final TextView tvBottomTop;

    @NonNull
    public final TextView tvInputTip;

    @NonNull
    public final TextView tvNotification;

    @NonNull
    public final TextView tvTaskTips;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned a
     * non-null view; each field is final and is set once here.
     */
    private NormalChatViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatViewBody, @NonNull FrameLayout chatViewBodyBottom,
            @NonNull FrameLayout chatViewBodyTop, @NonNull FrameLayout chatViewBottom,
            @NonNull BackTitleBar chatViewTitle, @NonNull FrameLayout chatViewTitleLayout,
            @NonNull FrameLayout flBottomB, @NonNull FrameLayout flBottomCenter,
            @NonNull FrameLayout flBottomTop, @NonNull FrameLayout flGiftGuide,
            @NonNull FrameLayout flTaskGuide, @NonNull ChatInputView inputView,
            @NonNull ImageView ivBottomB, @NonNull ImageView ivBottomCenter,
            @NonNull LinearLayout llAudioRecord, @NonNull MessageListView messageView,
            @NonNull Chronometer tvAudioTimes, @NonNull TextView tvAudioTip,
            @NonNull TextView tvBottomB, @NonNull TextView tvBottomCenter,
            @NonNull TextView tvBottomTop, @NonNull TextView tvInputTip,
            @NonNull TextView tvNotification, @NonNull TextView tvTaskTips) {
        this.rootView = rootView;
        this.chatViewBody = chatViewBody;
        this.chatViewBodyBottom = chatViewBodyBottom;
        this.chatViewBodyTop = chatViewBodyTop;
        this.chatViewBottom = chatViewBottom;
        this.chatViewTitle = chatViewTitle;
        this.chatViewTitleLayout = chatViewTitleLayout;
        this.flBottomB = flBottomB;
        this.flBottomCenter = flBottomCenter;
        this.flBottomTop = flBottomTop;
        this.flGiftGuide = flGiftGuide;
        this.flTaskGuide = flTaskGuide;
        this.inputView = inputView;
        this.ivBottomB = ivBottomB;
        this.ivBottomCenter = ivBottomCenter;
        this.llAudioRecord = llAudioRecord;
        this.messageView = messageView;
        this.tvAudioTimes = tvAudioTimes;
        this.tvAudioTip = tvAudioTip;
        this.tvBottomB = tvBottomB;
        this.tvBottomCenter = tvBottomCenter;
        this.tvBottomTop = tvBottomTop;
        this.tvInputTip = tvInputTip;
        this.tvNotification = tvNotification;
        this.tvTaskTips = tvTaskTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent and no attaching, leaving the caller to
        // place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment so that inflate returns the layout's own root, not
        // the parent; with true it would return the parent, and bind would then cast the wrong
        // view.
        View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
        // Attaching is done here by hand instead, so a caller passing true must also supply a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalChatViewBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried, so that after a failed lookup it still identifies the
        // missing view for the error message.
        int id;
        // Labelled block: any break jumps past the return to the error path, so reaching the
        // constructor call proves that every lookup succeeded.
        missingId: {
            id = R.id.chat_view_body;
            // Example: if chat_view_body is found but chat_view_body_bottom is not, id is left at
            // chat_view_body_bottom when the break fires, and the exception names that view.
            FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
            if (chatViewBody == null) {
                break missingId;
            }

            id = R.id.chat_view_body_bottom;
            FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
            if (chatViewBodyBottom == null) {
                break missingId;
            }

            id = R.id.chat_view_body_top;
            FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
            if (chatViewBodyTop == null) {
                break missingId;
            }

            id = R.id.chat_view_bottom;
            FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (chatViewBottom == null) {
                break missingId;
            }

            id = R.id.chat_view_title;
            BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatViewTitle == null) {
                break missingId;
            }

            id = R.id.chat_view_title_layout;
            FrameLayout chatViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatViewTitleLayout == null) {
                break missingId;
            }

            id = R.id.flBottomB;
            FrameLayout flBottomB = ViewBindings.findChildViewById(rootView, id);
            if (flBottomB == null) {
                break missingId;
            }

            id = R.id.flBottomCenter;
            FrameLayout flBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (flBottomCenter == null) {
                break missingId;
            }

            id = R.id.flBottomTop;
            FrameLayout flBottomTop = ViewBindings.findChildViewById(rootView, id);
            if (flBottomTop == null) {
                break missingId;
            }

            id = R.id.fl_gift_guide;
            FrameLayout flGiftGuide = ViewBindings.findChildViewById(rootView, id);
            if (flGiftGuide == null) {
                break missingId;
            }

            id = R.id.fl_task_guide;
            FrameLayout flTaskGuide = ViewBindings.findChildViewById(rootView, id);
            if (flTaskGuide == null) {
                break missingId;
            }

            id = R.id.inputView;
            // The lookup is generic, so a view that has this ID but a different class would fail
            // at the assignment with a class cast error, not with the missing-view error below.
            ChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.ivBottomB;
            ImageView ivBottomB = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomB == null) {
                break missingId;
            }

            id = R.id.ivBottomCenter;
            ImageView ivBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomCenter == null) {
                break missingId;
            }

            id = R.id.ll_audio_record;
            LinearLayout llAudioRecord = ViewBindings.findChildViewById(rootView, id);
            if (llAudioRecord == null) {
                break missingId;
            }

            id = R.id.messageView;
            MessageListView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.tv_audio_times;
            Chronometer tvAudioTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTimes == null) {
                break missingId;
            }

            id = R.id.tv_audio_tip;
            TextView tvAudioTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTip == null) {
                break missingId;
            }

            id = R.id.tvBottomB;
            TextView tvBottomB = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomB == null) {
                break missingId;
            }

            id = R.id.tvBottomCenter;
            TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCenter == null) {
                break missingId;
            }

            id = R.id.tvBottomTop;
            TextView tvBottomTop = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTop == null) {
                break missingId;
            }

            id = R.id.tv_input_tip;
            TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTip == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            id = R.id.tv_task_tips;
            TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTips == null) {
                break missingId;
            }

            // The cast requires that rootView itself be a LinearLayout; passing any other view
            // whose children happen to match would throw a ClassCastException here.
            return new NormalChatViewBinding((LinearLayout) rootView, chatViewBody,
                    chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewTitle,
                    chatViewTitleLayout, flBottomB, flBottomCenter, flBottomTop, flGiftGuide,
                    flTaskGuide, inputView, ivBottomB, ivBottomCenter, llAudioRecord, messageView,
                    tvAudioTimes, tvAudioTip, tvBottomB, tvBottomCenter, tvBottomTop, tvInputTip,
                    tvNotification, tvTaskTips);
        }
        // Turns the integer ID into its full resource name, in package:type/entry form, so the
        // message says which view is absent rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
        // inflate overloads that return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
