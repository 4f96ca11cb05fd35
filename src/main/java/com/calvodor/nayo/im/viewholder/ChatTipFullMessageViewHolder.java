/*
 * Renders a centered tip row for a message whose attachment is cast to TipFullAttachment. The tip
 * layout is inflated into the base holder's message container, then bindData reads the to-side
 * fields for received messages and the from-side fields for sent ones. From those fields it sets a
 * span-colored text, an optional icon and a click action. The click action either shows a popup
 * dialog parsed from JSON on the top FragmentActivity or opens a URL, and the popup wins when both
 * are set. The layout hook overrides hide avatars and status, center the content and replace the
 * bubble background.
 */
package com.calvodor.nayo.im.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.LimitClickListener;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;

import app.binding.NimMsgItemTipFullBinding;

import app.dialog.PopupDialog;

import image.ImageLoader;

import decoding.StringCipherHolder;

public class ChatTipFullMessageViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Assigned in addViewToMessageContainer and read in bindData without a null check, so
     * inflation has to happen before any binding.
     */
    public NimMsgItemTipFullBinding tipFullBinding;

    public ChatTipFullMessageViewHolder(
            @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
         // Passing true for attachToRoot adds the inflated tip layout directly as a child of the
         // message container.
         tipFullBinding = NimMsgItemTipFullBinding.inflate(LayoutInflater.from(parent.getContext()),getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data,lastMessage);
        // When no attachment comes back, the base bindings stay applied but none of the tip views
        // are touched, so they keep whatever a previous bind left in them.
        TipFullAttachment attachment = (TipFullAttachment) A1B.xQz1aBf8ZkLm(data);
        if(attachment == null){
            return;
        }
        boolean isShowUI = attachment.isShowStatus();
        ViewGroup.LayoutParams layoutParams = baseViewBinding.baseRoot.getLayoutParams();
        // A hidden tip keeps its row in the list but collapses it to zero height, and WRAP_CONTENT
        // restores it when the same holder is rebound to a visible tip.
        layoutParams.height = isShowUI?ViewGroup.LayoutParams.WRAP_CONTENT:0;
        baseViewBinding.baseRoot.setLayoutParams(layoutParams);
        String fromText = attachment.getFromText();
        String toText = attachment.getToText();
        // One span instance is shared by whichever branch below builds the text, so sent and
        // received tips use the same highlight color.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(
                StringCipherHolder.CIPHER.decode(new byte[]{}, new byte[]{})));
        // With a background the text is white on the rounded drawable; without one it uses
        // color_aaaa on a transparent container.
        if(attachment.isShowBackGround()){
            tipFullBinding.ctNimContainer.setBackgroundResource(R.drawable.bg_tips_shape_corner200);
            tipFullBinding.tvNimTipBtn.setTextColor(parent.getContext().getResources().getColor(R.color.white));
        }else{
            tipFullBinding.ctNimContainer.setBackground(null);
            tipFullBinding.tvNimTipBtn.setTextColor(parent.getContext().getResources().getColor(R.color.color_aaaa));
        }
        // Visibility and both listeners are reset on every bind so that a container hidden, or a
        // listener attached, for an earlier message doesn't carry over when this holder is
        // rebound.
        tipFullBinding.ctNimContainer.setVisibility(View.VISIBLE);
        tipFullBinding.tvNimTipBtn.setOnClickListener(null);
        tipFullBinding.ctNimContainer.setOnClickListener(null);
        // Received messages use the to-side fields and make only the button clickable; sent
        // messages below use the from-side fields and make the whole container clickable.
        if (MessageHelper.isReceivedMessage(data)){
            // An empty toText hides the whole container; the icon and listener set below still run
            // but stay invisible.
            if (TextUtils.isEmpty(toText)) {
                tipFullBinding.ctNimContainer.setBackground(null);
                tipFullBinding.ctNimContainer.setVisibility(View.GONE);
            }else {
                tipFullBinding.tvNimTipBtn.setText(SpanTextUtils.buildSpannedText(toText, false, colorSpan));
            }
            if(!TextUtils.isEmpty(attachment.getToIcon())){
                tipFullBinding.ivNimTips.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(tipFullBinding.ivNimTips,attachment.getToIcon(),0,0);
            }else{
                tipFullBinding.ivNimTips.setVisibility(View.GONE);
            }
            // A custom alert takes precedence over a goto URL, and when neither is set the button
            // keeps the null listener from above.
            if (!TextUtils.isEmpty(attachment.getToCustomAlert())) {
                tipFullBinding.tvNimTipBtn.setOnClickListener(new LimitClickListener(1100) {
                    @Override
                    public void onViewClick(View v) {
                        // The click does nothing when the attachment's maType equals either of two
                        // decoded values; any other maType, including null, falls through to the
                        // popup.
                        if(!TextUtils.equals(StringCipherHolder.CIPHER.decode(new byte[]{}, new byte[]{}),attachment.getMaType())
                                && !TextUtils.equals(StringCipherHolder.CIPHER.decode(new byte[]{}, new byte[]{}),attachment.getMaType())){
                            // The alert JSON is parsed on each click, not at bind time.
                            PopupDialogInfo infoBean = JsonUtils.getInstance().fromJsonClass(attachment.getToCustomAlert(), PopupDialogInfo.class);
                            ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                            Activity activity = activityStack.getTopActivity();
                            // If the top activity is missing or already destroyed, the top
                            // FragmentActivity is tried instead.
                            if (activity == null || activity.isDestroyed()) {
                                activity = activityStack.getTopFragmentActivity();
                            }
                            // The dialog needs a support FragmentManager, so when the chosen
                            // activity is not a FragmentActivity the click silently does nothing.
                            if (activity instanceof FragmentActivity) {
                                PopupDialog.showPopupWithListener(((FragmentActivity) activity).getSupportFragmentManager(),infoBean,null);
                            }
                        }
                    }
                });
            } else if(!TextUtils.isEmpty(attachment.getToGotoUrl())){
                tipFullBinding.tvNimTipBtn.setOnClickListener(new LimitClickListener(1100) {
                    @Override
                    public void onViewClick(View v) {
                        // Same maType gate as the popup path; only maTypes matching neither
                        // decoded value open the URL.
                        if(!TextUtils.equals(StringCipherHolder.CIPHER.decode(new byte[]{}, new byte[]{}),attachment.getMaType())
                                && !TextUtils.equals(StringCipherHolder.CIPHER.decode(new byte[]{}, new byte[]{}),attachment.getMaType())){
                            ChatNavigator.openUrl(parent.getContext(), attachment.getToGotoUrl(), false);
                        }
                    }
                });
            }
        }else{
            // Unlike the received branch, an empty fromText leaves the container visible with
            // blank text and no background, but still with the text color chosen above.
            if (TextUtils.isEmpty(fromText)) {
                tipFullBinding.ctNimContainer.setBackground(null);
                tipFullBinding.tvNimTipBtn.setText("");
            }else {
                tipFullBinding.tvNimTipBtn.setText(SpanTextUtils.buildSpannedText(fromText, false, colorSpan));
            }
            if(!TextUtils.isEmpty(attachment.getFromIcon())){
                tipFullBinding.ivNimTips.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(tipFullBinding.ivNimTips,attachment.getFromIcon(),0,0);
            }else{
                tipFullBinding.ivNimTips.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(attachment.getFromCustomAlert())) {
                // The sent-side listener goes on the whole container and, unlike the received
                // side, applies no maType check.
                tipFullBinding.ctNimContainer.setOnClickListener(new LimitClickListener(1100) {
                    @Override
                    public void onViewClick(View v) {
                        PopupDialogInfo infoBean = JsonUtils.getInstance().fromJsonClass(attachment.getFromCustomAlert(), PopupDialogInfo.class);
                        ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                        Activity activity = activityStack.getTopActivity();
                        if (activity == null || activity.isDestroyed()) {
                            activity = activityStack.getTopFragmentActivity();
                        }
                        if (activity instanceof FragmentActivity) {
                            PopupDialog.showPopupWithListener(((FragmentActivity) activity).getSupportFragmentManager(),infoBean,null);
                        }
                    }
                });
            } else if(!TextUtils.isEmpty(attachment.getFromGotoUrl())){
                tipFullBinding.ctNimContainer.setOnClickListener(new LimitClickListener(1100) {
                    @Override
                    public void onViewClick(View v) {
                        ChatNavigator.openUrl(parent.getContext(), attachment.getFromGotoUrl(), false);
                    }
                });
            }
        }

    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageInfo) {
        super.onCommonViewVisibleConfig(messageInfo);
        // Runs after super so these views stay hidden whatever the base visibility rules decided.
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageInfo) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1 =
                (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
        // A bias of 0.5 places each view midway between its horizontal constraints, centering the
        // tip instead of aligning it to a sender side.
        params.horizontalBias = 0.5f;
        layoutParams.horizontalBias = 0.5f;
        layoutParams1.horizontalBias = 0.5f;
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageInfo) {
        super.onMessageBackgroundConfig(messageInfo);
        // Set after super so this background replaces whatever bubble the base class applied for
        // the message direction.
        baseViewBinding.contentWithTopLayer.setBackground(properties.aLk8mXw3vJs1());
    }
}
