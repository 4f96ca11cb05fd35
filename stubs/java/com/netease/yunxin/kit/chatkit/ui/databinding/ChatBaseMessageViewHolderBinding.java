// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The frame every message row is shown in, built in code: time on top, the peer's avatar on the left,
 * mine on the right, and between them the bubble (top group, message container, bottom group), with
 * the status and lock marks beside it. Children of the bubble keep ConstraintLayout params, whose
 * horizontalBias puts them left (received) or right (sent).
 */
public final class ChatBaseMessageViewHolderBinding {
    @NonNull public final ConstraintLayout baseRoot;
    @NonNull public final TextView tvTime;
    @NonNull public final ImageView otherUserAvatar;
    @NonNull public final ImageView myAvatar;
    @NonNull public final ConstraintLayout contentWithTopLayer;
    @NonNull public final LinearLayout messageTopGroup;
    @NonNull public final FrameLayout messageContainer;
    @NonNull public final LinearLayout messageBottomGroup;
    @NonNull public final ImageView messageStatus;
    @NonNull public final ImageView ivMessageLocked;

    /**
     * Builds every view in code, where a generated Android view binding inflates an XML layout and
     * finds its views by resource id. Here each id comes from View.generateViewId, so the ids are
     * new for each binding and match no R.id constant.
     */
    private ChatBaseMessageViewHolderBinding(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        int avatar = (int) (40 * dp);
        int gap = (int) (8 * dp);
        baseRoot = new ConstraintLayout(context);
        baseRoot.setId(View.generateViewId());
        baseRoot.setPadding(gap, gap, gap, gap);

        tvTime = new TextView(context);
        tvTime.setId(View.generateViewId());
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams timeLp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        timeLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        timeLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        baseRoot.addView(tvTime, timeLp);

        otherUserAvatar = new ImageView(context);
        otherUserAvatar.setId(View.generateViewId());
        ConstraintLayout.LayoutParams otherLp = new ConstraintLayout.LayoutParams(avatar, avatar);
        otherLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        otherLp.topToBottom = tvTime.getId();
        baseRoot.addView(otherUserAvatar, otherLp);

        myAvatar = new ImageView(context);
        myAvatar.setId(View.generateViewId());
        ConstraintLayout.LayoutParams myLp = new ConstraintLayout.LayoutParams(avatar, avatar);
        myLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        myLp.topToBottom = tvTime.getId();
        baseRoot.addView(myAvatar, myLp);

        contentWithTopLayer = new ConstraintLayout(context);
        contentWithTopLayer.setId(View.generateViewId());
        ConstraintLayout.LayoutParams contentLp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.startToEnd = otherUserAvatar.getId();
        contentLp.endToStart = myAvatar.getId();
        contentLp.topToBottom = tvTime.getId();
        contentLp.setMarginStart(gap);
        contentLp.setMarginEnd(gap);
        baseRoot.addView(contentWithTopLayer, contentLp);

        messageTopGroup = new LinearLayout(context);
        messageTopGroup.setId(View.generateViewId());
        messageContainer = new FrameLayout(context);
        messageContainer.setId(View.generateViewId());
        messageBottomGroup = new LinearLayout(context);
        messageBottomGroup.setId(View.generateViewId());
        View above = null;
        for (View child : new View[] {messageTopGroup, messageContainer, messageBottomGroup}) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.constrainedWidth = true;
            if (above == null) lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            else lp.topToBottom = above.getId();
            contentWithTopLayer.addView(child, lp);
            above = child;
        }

        messageStatus = new ImageView(context);
        messageStatus.setId(View.generateViewId());
        messageStatus.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams statusLp = new ConstraintLayout.LayoutParams(avatar / 2, avatar / 2);
        statusLp.endToStart = contentWithTopLayer.getId();
        statusLp.bottomToBottom = contentWithTopLayer.getId();
        baseRoot.addView(messageStatus, statusLp);

        ivMessageLocked = new ImageView(context);
        ivMessageLocked.setId(View.generateViewId());
        ivMessageLocked.setVisibility(View.GONE);
        ivMessageLocked.setImageResource(android.R.drawable.ic_lock_lock);
        ConstraintLayout.LayoutParams lockLp = new ConstraintLayout.LayoutParams(avatar / 2, avatar / 2);
        lockLp.startToStart = contentWithTopLayer.getId();
        lockLp.topToTop = contentWithTopLayer.getId();
        baseRoot.addView(ivMessageLocked, lockLp);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return baseRoot;
    }

    @NonNull
    public static ChatBaseMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated view binding inflates with the given parent, so the root takes layout params
     * from that parent. This version always gives the root RecyclerView params of full width and
     * wrapped height, and uses the parent only to attach the root.
     */
    @NonNull
    public static ChatBaseMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        ChatBaseMessageViewHolderBinding binding = new ChatBaseMessageViewHolderBinding(inflater.getContext());
        binding.baseRoot.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attachToParent && parent != null) parent.addView(binding.baseRoot);
        return binding;
    }
}
