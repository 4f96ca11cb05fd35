/*
 * Renders a box-task response message in the chat list by inflating a custom layout into the base
 * message container and filling in the task description, icons, reward text, hot badge and an
 * image that may be blurred. bindData calls bindTaskRespContent on every bind. The pulse
 * AnimatorSet for the tip icon is cached as a tag on ivTipIcon under R.id.tag_task_icon, so later
 * binds and onAttachedToWindow reuse or restart it and onDetachedFromWindow cancels it. For
 * messages the user sent, messageStatusLayoutConfig posts a runnable that moves the status view in
 * line with the task info block.
 */
package com.calvodor.nayo.im.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.PulseInterpolator;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.HotInfoCacheHelper;

import app.binding.NimMsgItemBoxesTaskRespBinding;

import decoding.DecoderHolder;
import image.ImageLoader;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatBoxesTaskRespMessageViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Null until addViewToMessageContainer inflates the layout, which is why onDetachedFromWindow
     * checks it first.
     */
    public NimMsgItemBoxesTaskRespBinding viewBinding;
    /**
     * Reads llTaskInfo's left edge, which is only valid after layout, so it is posted rather than
     * run inline; a left of 48px moves the status view 48px along X.
     */
    public final Runnable statusOffsetUpdater =
            () -> {
                int offsetLeft = viewBinding.llTaskInfo.getLeft();
                baseViewBinding.messageStatus.setTranslationX(offsetLeft);
            };

    /**
     * Clears both background resource ids before any bind, so neither sent nor received messages
     * of this type get a bubble background from these properties.
     */
    public ChatBoxesTaskRespMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding, viewType);
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        viewBinding =
                NimMsgItemBoxesTaskRespBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean messageInfo) {
        super.bindData(message, messageInfo);
        bindTaskRespContent(message);
    }

    /**
     * Only cancels; the set stays in the tag, so a later bind or attach can start the same set
     * again.
     */
    private void cancelIconAnimation() {
        Object tag = viewBinding.ivTipIcon.getTag(R.id.tag_task_icon);
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
        }
    }

    // Pulses the view by scaling it up and back down, repeating forever
    private void startIconAnimation(View view) {
        // Four animators, each 800 ms and repeating forever: the first two scale from 1.0 to 1.2
        // and the last two from 1.2 back to 1.0.
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.0f, 1.2f);
        scaleUpX.setDuration(800);
        scaleUpX.setRepeatCount(-1);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.0f, 1.2f);
        scaleUpY.setDuration(800);
        scaleUpY.setRepeatCount(-1);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.2f, 1.0f);
        scaleDownX.setDuration(800);
        scaleDownX.setRepeatCount(-1);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.2f, 1.0f);
        scaleDownY.setDuration(800);
        scaleDownY.setRepeatCount(-1);

        AnimatorSet set = new AnimatorSet();
        // Tagged before starting so that cancelIconAnimation and later binds find this set instead
        // of building another.
        view.setTag(R.id.tag_task_icon, set);

        // The X and Y scale-ups play together, and each scale-down is ordered after them.
        set.play(scaleUpX).with(scaleUpY).before(scaleDownX).before(scaleDownY);
        // An interpolator set on the AnimatorSet is applied to each of its four child animators.
        set.setInterpolator(new PulseInterpolator(0));
        set.start();
    }

    private void bindTaskRespContent(ChatMessageBean message){
        // The cast throws ClassCastException for any other attachment type; a null attachment ends
        // the bind and leaves the views as they were.
        BoxTaskRespAttachment attachment = (BoxTaskRespAttachment) A1B.xQz1aBf8ZkLm(message);
        if(attachment == null){
            return;
        }
        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);
        viewBinding.tvTaskContent.setText(attachment.getDesc());

        // Local extension map of the underlying message; it may be null, and the later lookup
        // checks for that.
        Map<String, Object> pushPayload = message.getMessageData().getMessage().getLocalExtension();
        ImageLoader.loadImage(viewBinding.ivTaskIconSmall, attachment.getIcon(),0,0);
        // Sized to 14dp square because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the bounds already set; a null drawable just clears the end icon.
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(), R.mipmap.icon_coin);
        if (drawable != null) {
            int size = DisplayUtils.dpToPx(parent.getContext(),14.0F);
            drawable.setBounds(0,0, size,size);
        }
        viewBinding.tvRewardsBottom.setCompoundDrawables(null, null, drawable, null);
        // The hot badge shows when the sender's account is in HotInfoCacheHelper's cache.
        boolean isHot = HotInfoCacheHelper.INSTANCE.containsAccount(message.getMessageData().getMessage().getFromAccount());
        viewBinding.hotTip.setVisibility(isHot ? View.VISIBLE : View.GONE);
        //控制图片是否展示高斯模糊
        if(attachment.getUrl() != null){
            String imageUrl = attachment.getUrl();
            // Stays null when no blur is needed, and is passed to the loader as is.
            BlurTransformation transformation = null;
            if(userExtData != null && userExtData instanceof ChatMessage){
                ChatMessage chatMessage = (ChatMessage) userExtData;
                // Blur when the sender is hot, or when a received message's ShowBoxPhoto says not
                // to show; both cases also need userExtData to be a ChatMessage, so without it
                // even a hot sender's image is unblurred.
                if(isHot || (chatMessage.getShowBoxPhoto() != null
                        && !chatMessage.getShowBoxPhoto().isShow()
                        && isReceivedMessage)){
                    // Blur radius 25 with sampling 3.
                    transformation = new BlurTransformation(25, 3);
                }
            }
            // Both biases are reset to 0 (start) on every bind because a recycled holder keeps the
            // last values; the sent branch below overrides them to 1 (end).
            ImageLoader.loadImageWithTransformation(viewBinding.ivOtherImage, imageUrl, transformation);
            ((ConstraintLayout.LayoutParams)viewBinding.clTaskInfo.getLayoutParams()).horizontalBias = 0;
            ((ConstraintLayout.LayoutParams)viewBinding.llTaskInfo.getLayoutParams()).horizontalBias = 0;
            if(!isReceivedMessage){
                ((ConstraintLayout.LayoutParams)viewBinding.clTaskInfo.getLayoutParams()).horizontalBias = 1;
                ((ConstraintLayout.LayoutParams)viewBinding.llTaskInfo.getLayoutParams()).horizontalBias = 1;
                // Cleared first so a recycled view never keeps an earlier icon; only the matching
                // media type sets the video tag and cancels any running pulse.
                viewBinding.ivTipIcon.setImageResource(0);
                if(attachment.getMediaType() != null &&
                        TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), attachment.getMediaType())){
                    viewBinding.ivTipIcon.setImageResource(R.drawable.icon_video_tag_32dp);
                    cancelIconAnimation();
                }

                // String concatenation turns the reward into text, so a reward of 50 becomes "50"
                // before it fills the format pattern.
                String coinText = "" + attachment.getRewardCoin();
                viewBinding.tvRewardsBottom.setText(String.format(
                        Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), coinText));
                // Returning here keeps sent messages out of the pulse logic below.
                return;
            }
            if(pushPayload != null && pushPayload.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))){
                Integer taskTipNum = (Integer)pushPayload.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            // For the matching media type, the cached set is reused and only started when it is
            // not already started, so rebinding never stacks animations.
            if(attachment.getMediaType() != null &&
                    TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), attachment.getMediaType())){
                Object tag = viewBinding.ivTipIcon.getTag(R.id.tag_task_icon);
                if(!(tag instanceof AnimatorSet)){
                    startIconAnimation(viewBinding.ivTipIcon);
                }  else  {
                    AnimatorSet set = (AnimatorSet) tag;
                    if(!set.isStarted()){
                        set.start();
                    }
                }
            }  else  {
                viewBinding.ivTipIcon.setImageResource(0);
            }

            // Same reward text as the sent branch.
            String coinText = "" + attachment.getRewardCoin();
            viewBinding.tvRewardsBottom.setText(String.format(
                    Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), coinText));
        }
    }

    @Override
    public void messageStatusLayoutConfig() {
        // Received messages keep the base status position; for sent ones the offset runs from
        // llTaskInfo's queue, after layout.
        super.messageStatusLayoutConfig();
        if(MessageHelper.isReceivedMessage(currentMessage))return;
        viewBinding.llTaskInfo.post(statusOffsetUpdater);
    }

    @Override
    public void  onDetachedFromWindow() {
        // Stops the pulse and drops any pending offset runnable when the view leaves the window.
        super.onDetachedFromWindow();
        if(viewBinding == null) return;
        cancelIconAnimation();
        viewBinding.llTaskInfo.removeCallbacks(statusOffsetUpdater);
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        // Quick emoji choices come from AppUtils instead of the base class.
        return AppUtils.getQuickEmojiItems();
    }

    @Override
    public void onAttachedToWindow() {
        // On reattach, restarts a cached pulse that is not running for a sent message with a url
        // and the matching media type; it never creates a set, so nothing happens unless a bind
        // cached one first.
        super.onAttachedToWindow();
        if(currentMessage != null){
            boolean isReceivedMessage = MessageHelper.isReceivedMessage(currentMessage);
            MsgAttachment attachment =  A1B.xQz1aBf8ZkLm(this.currentMessage);
            if(attachment instanceof BoxTaskRespAttachment){
                BoxTaskRespAttachment taskRespAttachment = (BoxTaskRespAttachment)attachment;
                if(taskRespAttachment.getUrl() != null && !isReceivedMessage){
                    if(taskRespAttachment.getMediaType() != null &&
                            TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), taskRespAttachment.getMediaType())){
                        Object tag = viewBinding.ivTipIcon.getTag(R.id.tag_task_icon);
                        if(tag instanceof AnimatorSet){
                            AnimatorSet set = (AnimatorSet)tag;
                            if(!set.isStarted()){
                                set.start();
                            }
                        }
                    }
                }
            }
        }

    }
}
