/*
 * Renders an intimacy-tips chat message as a centered column of rounded text chips, one chip per
 * level description in the message attachment. The chat kit first calls addViewToMessageContainer
 * to inflate the tip layout into the base message container. It then calls bindData, which reads
 * the attachment and hands each entry to addLevelDesc, which builds a styled, clickable text view
 * and appends it to binding.llContainer. The remaining overrides hide the avatars and send status,
 * center the container and its top and bottom groups, and replace the bubble background.
 */
package com.calvodor.nayo.im.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.NimMsgItemIntimacyTipLayoutBinding;

import listener.SingleClickListener;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.IntimacyTipsAttachment;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;

import decoding.DecoderHolder;

import java.util.List;

public class ChatIntimacyTipsMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public NimMsgItemIntimacyTipLayoutBinding binding;

    public ChatIntimacyTipsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }



    @Override
    public void addViewToMessageContainer() {
        // Inflated with attachToParent true, so binding becomes usable here; bindData and
        // addLevelDesc dereference binding and depend on this having run first.
        binding = NimMsgItemIntimacyTipLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), this.getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        // The cast relies on the message's attachment, as returned by A1B.xQz1aBf8ZkLm, being an
        // IntimacyTipsAttachment.
        IntimacyTipsAttachment attachment = (IntimacyTipsAttachment) A1B.xQz1aBf8ZkLm(message);
        List<IntimacyTipsAttachment.LevelDescInfo> levelDescInfoList;
        if (attachment!=null&&(levelDescInfoList=attachment.getLevelDescs())!=null) {
            // Old chips are removed before adding new ones because a recycled holder still holds
            // the chips of the message it showed before; when the attachment or its list is null,
            // nothing is cleared and those chips stay.
            binding.llContainer.removeAllViews();
            for (IntimacyTipsAttachment.LevelDescInfo item : levelDescInfoList){
                addLevelDesc(item);
            }
        }
    }


    public final void addLevelDesc(IntimacyTipsAttachment.LevelDescInfo levelDescs){
        // Both colors come from decoded strings passed to Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot read; the two spans are handed with the
        // description to SpanTextUtils.buildSpannedText.
        ForegroundColorSpan levelColorSpan = new ForegroundColorSpan(Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
        ForegroundColorSpan conversationColorSpan = new ForegroundColorSpan(Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
        // With 4dp converting to 12px on a 3x screen, horizontal padding is 24px, vertical padding
        // 12px and each margin 12/2*3 = 18px; integer division means an odd value such as 5px
        // gives 2*3 = 6 rather than 7.5.
        int padding = DisplayUtils.dpToPx(parent.getContext(), 4f);
        AppCompatTextView tv = new AppCompatTextView(parent.getContext());
        // -2 is LayoutParams.WRAP_CONTENT for width and height, so each chip sizes to its own
        // text.
        LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(-2, -2);

        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_d3d3_8r);
        tv.setTextAppearance(parent.getContext(), R.style.text_style_font_weight_500);
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        tv.setPadding(padding*2, padding, padding*2, padding);
        layoutParams.topMargin = layoutParams.bottomMargin = padding/2*3;
        tv.setLayoutParams(layoutParams);
        tv.setText(SpanTextUtils.buildSpannedText(levelDescs.getDesc(),false, levelColorSpan, conversationColorSpan));

        binding.llContainer.addView(tv);

        tv.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View view) {
                // gotoUrl is read at click time, and a null or empty value makes the click do
                // nothing.
                if (!TextUtils.isEmpty(levelDescs.getGotoUrl())){
                    ChatNavigator.openUrl(parent.getContext(), levelDescs.getGotoUrl(), false);
                }
            }
        });

    }


    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        super.onCommonViewVisibleConfig(messageBean);
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageBean) {
        // A horizontal bias of 0.5 centers each view between its horizontal constraints whatever
        // the sender; super is not called, so only these three biases are set here.
        ConstraintLayout.LayoutParams openRightContainer = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        ConstraintLayout.LayoutParams openRightTop= (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams openRightBottom = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
        openRightContainer.horizontalBias=0.5f;
        openRightTop.horizontalBias=0.5f;
        openRightBottom.horizontalBias=0.5f;
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageBean) {
        // super runs first so the background set next replaces whatever the base configuration put
        // on contentWithTopLayer.
        super.onMessageBackgroundConfig( messageBean);
        baseViewBinding.contentWithTopLayer.setBackground(this.properties.aLk8mXw3vJs1());
    }
}
