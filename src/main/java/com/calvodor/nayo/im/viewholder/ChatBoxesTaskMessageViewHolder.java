/*
 * Renders a chat message carrying a BoxTaskAttachment as a task card with an optional preview
 * image, a reward coin line and a pulsing tip icon. bindData hands off to renderTaskMessage, which
 * picks visibility, colors, margins, blur and icon state from the attachment, the message's local
 * extension, the sender direction and the hot-account cache. When a sent task with descriptions
 * attaches and its local extension lacks a marker key, the holder writes that key, saves the
 * message, builds description and coin option lists and posts to countdownHandler. handleMessage
 * then flips the text through each option before updateTaskText restores the real values. The tip
 * icon's AnimatorSet is kept in the icon view's tag so later binds and attaches can restart or
 * cancel it, and detaching or re-inflating drops pending handler messages.
 */
package com.calvodor.nayo.im.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.DecodedAppender;
import app.ui.PulseInterpolator;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.HotInfoCacheHelper;

import app.binding.NimMsgItemBoxesTaskBinding;

import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

public class ChatBoxesTaskMessageViewHolder extends NormalChatBaseMessageViewHolder implements Handler.Callback {
    /**
     * Replaced by each call to addViewToMessageContainer, so code that reads it always sees the
     * most recently inflated card.
     */
    public NimMsgItemBoxesTaskBinding bindingHolder;
    /**
     * Filled by prepareRewardOptions and read by the what-1 messages in handleMessage, one entry
     * per tick.
     */
    public final List<Integer> rewardCoinOptions = new ArrayList<>();
    /**
     * Filled by prepareDescriptionOptions and read by the what-0 messages in handleMessage, one
     * entry per tick.
     */
    public final List<String> descriptionOptions = new ArrayList<>();
    /**
     * Bound to the main looper with this holder as its callback, so every posted countdown step
     * runs in handleMessage on the UI thread.
     */
    public Handler countdownHandler;

    public ChatBoxesTaskMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding root, int viewType) {
        super(root, viewType);
        // Setting both bubble backgrounds to 0 leaves the card without the base holder's message
        // bubble.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
        countdownHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void addViewToMessageContainer() {
        // A previous binding may still own a running tip animation, so it is cancelled before the
        // views are replaced; on the first inflation there is nothing to cancel.
        if (bindingHolder != null) {
            cancelIconAnimation();
        }
        // Countdown messages queued for the old card would otherwise keep writing into text views
        // that are about to be replaced.
        countdownHandler.removeCallbacksAndMessages(null);
        bindingHolder = NimMsgItemBoxesTaskBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        renderTaskMessage(message);
    }

    private void renderTaskMessage(ChatMessageBean message) {
        // Returns with the card left as inflated if the message has no attachment.
        BoxTaskAttachment attachment = (BoxTaskAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        boolean isReceived = MessageHelper.isReceivedMessage(message);
        // Both action labels start hidden and only the no-preview branch shows one again, so a
        // recycled view does not keep an earlier message's label.
        bindingHolder.tvTodo.setVisibility(View.GONE);
        bindingHolder.tvActionJoin.setVisibility(View.GONE);

        Map<String, Object> map = message.getMessageData().getMessage().getLocalExtension();

        ImageLoader.loadImage(bindingHolder.ivTaskIconSmall, attachment.getIcon(), 0, 0);

        // 初始化文字颜色
        bindingHolder.tvTaskContent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        bindingHolder.tvBottomCoins.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_888888));
        bindingHolder.tvBottomCoinsTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_888888));

        // Whether the conversation partner is in the hot-account cache drives the hot tip and,
        // later, forced blurring of the preview.
        boolean hot = HotInfoCacheHelper.INSTANCE.containsAccount(message.getMessageData().getMessage().getSessionId());
        bindingHolder.hotTip.setVisibility(hot ? View.VISIBLE : View.GONE);

        // The preview branch runs only when the local extension holds this decoded key; its value
        // is the preview image location read below.
        if (map != null && map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            bindingHolder.tvTaskContent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.theme_222222));
            bindingHolder.tvBottomCoins.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.theme_222222));
            bindingHolder.tvBottomCoinsTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.theme_222222));

            // With the preview present, the text's gone-end margin is 32dp, compared with 90dp in
            // the branch without a preview.
            if (bindingHolder.tvTaskContent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) bindingHolder.tvTaskContent.getLayoutParams()).goneEndMargin = DisplayUtils.dpToPx(parent.getContext(), 32.0F);
            }
            bindingHolder.flContent.setVisibility(View.VISIBLE);
            String preImage = (String) map.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            BlurTransformation blur = null;

            // Blur uses BlurTransformation with radius 25 and sampling 3, applied when the partner
            // is hot, or for a message sent by this user when the ChatMessage's showBoxPhoto says
            // not to show; otherwise blur stays null and the image loads unblurred.
            if (userExtData != null && userExtData instanceof ChatMessage) {
                ChatMessage cm = (ChatMessage) userExtData;
                if (hot) {
                    blur = new BlurTransformation(25, 3);
                } else if (cm.getShowBoxPhoto() != null && !cm.getShowBoxPhoto().isShow()) {
                    if (!isReceived) {
                        blur = new BlurTransformation(25, 3);
                    }
                }
            }
            ImageLoader.loadTransformedImage(bindingHolder.ivOtherImage, preImage, blur);
            bindingHolder.clTaskInfo.setBackgroundResource(R.drawable.shape_f4f4f4_10r);
            // For sent messages a marker value in the extension decides whether the tip icon
            // pulses; if an AnimatorSet is already tagged on the icon it is restarted instead of
            // building a second one.
            if (!isReceived) {
                if (map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        (CharSequence) map.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})))) {
                    Object aTag = bindingHolder.ivTipIcon.getTag(R.id.tag_task_icon);
                    if (aTag instanceof AnimatorSet) {
                        AnimatorSet set = (AnimatorSet) aTag;
                        if (!set.isStarted()) {
                            set.start();
                        }
                    } else {
                        startIconAnimation(bindingHolder.ivTipIcon);
                    }
                } else {
                    bindingHolder.ivTipIcon.setImageResource(0);
                }
                updateTaskText();
            } else {
                // Received messages never pulse: the icon is cleared, and when the marker matches
                // it shows the static video tag and any tagged animation is cancelled.
                bindingHolder.ivTipIcon.setImageResource(0);
                if (map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    CharSequence pluseString = (CharSequence) map.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), pluseString)) {
                        bindingHolder.ivTipIcon.setImageResource(R.drawable.icon_video_tag_32dp);
                        cancelIconAnimation();
                    }
                }
                updateTaskText();
            }

        } else {
            // Without a preview, received messages show the join action only when the attachment
            // has a button name, while sent messages always show the to-do label.
            if (bindingHolder.tvTaskContent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) bindingHolder.tvTaskContent.getLayoutParams()).goneEndMargin = DisplayUtils.dpToPx(parent.getContext(), 90.0F);
            }
            bindingHolder.flContent.setVisibility(View.GONE);
            if (isReceived) {
                if (!TextUtils.isEmpty(attachment.getBtnName())) {
                    bindingHolder.tvActionJoin.setVisibility(View.VISIBLE);
                }
            } else {
                bindingHolder.tvTodo.setVisibility(View.VISIBLE);
            }
            updateTaskText();
        }
    }

    /**
     * Builds the list that the what-0 countdown rolls through: up to five shuffled descriptions
     * followed by the real description last. For example, a list of 2 items needs 3 more, added
     * from indexes 0, 1 and 0, giving 5, and the real text makes 6. A list of 8 is cut to its
     * first 5 after shuffling, also giving 6.
     */
    public final void prepareDescriptionOptions() {
        if (currentMessage == null) return;

        final MsgAttachment attachment = A1B.xQz1aBf8ZkLm(currentMessage);
        if (!(attachment instanceof BoxTaskAttachment)) return;

        BoxTaskAttachment boxTask = (BoxTaskAttachment) attachment;
        List<String> descList = boxTask.getDescList();
        if (descList != null && !descList.isEmpty()) {
            // 打乱顺序
            Collections.shuffle(descList);
            if (descList.size() <= 5) {
                int randomCount = 5 - descList.size();
                List<String> randomList = new ArrayList<>();
                for (int i = 0; i < randomCount; i++) {
                    randomList.add(descList.get(i % descList.size()));
                }
                descList.addAll(randomList);
            } else {
                descList = CollectionsKt.take(descList, 5);
            }
        }
        // Cleared even when descList is null, so a message without descriptions leaves no options
        // and the countdown stops on its first step.
        descriptionOptions.clear();

        if (descList != null) {
            descList.add(boxTask.getDesc());
            descriptionOptions.addAll(descList);
        }
    }

    /**
     * Each step posts the next index, so a sequence runs until the index passes the list size,
     * then updateTaskText puts back the real description and coin text. With six descriptions the
     * text changes every 400ms and settles about 2.4s after the first step.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // what 0 cycles through the descriptions, what 1 through the coin amounts
        if (msg.what == 0) {
            int index = (int) msg.obj;
            if (index >= descriptionOptions.size()) {
                updateTaskText();
                return true;
            }
            String desc = descriptionOptions.get(index);
            if (bindingHolder.tvTaskContent != null) {
                bindingHolder.tvTaskContent.setText(desc);
            }
            Message message = Message.obtain(countdownHandler, 0, index + 1);
            countdownHandler.sendMessageDelayed(message, 400L);
        } else if (msg.what == 1) {
            int index = (int) msg.obj;
            if (index >= rewardCoinOptions.size()) {
                updateTaskText();
                return true;
            }
            int coin = rewardCoinOptions.get(index);
            if (bindingHolder.tvBottomCoins != null) {
                // Amounts below 2 get their label from a separate decoded string; both labels are
                // built by DecodedAppender from the coin number.
                String coinStr = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, new StringBuilder().append(coin));
                if (coin < 2) {
                    coinStr = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, new StringBuilder().append(coin));
                }
                bindingHolder.tvBottomCoins.setText(coinStr);
            }
            Message message = Message.obtain(countdownHandler, 1, index + 1);
            countdownHandler.sendMessageDelayed(message, 350L);
        }
        return true;
    }

    /**
     * Only cancels; the set stays in the view tag so a later bind or attach can start it again.
     */
    public final void cancelIconAnimation() {
        Object aTag = bindingHolder.ivTipIcon.getTag(R.id.tag_task_icon);
        if (aTag instanceof AnimatorSet) {
            ((AnimatorSet) aTag).cancel();
        }
    }

    /**
     * Builds two 800ms, endlessly repeating pairs that scale the target from 1 to 1.2 and back,
     * then tags the view with the set so renderTaskMessage, onAttachedToWindow and
     * cancelIconAnimation can find it without creating another.
     */
    public final void startIconAnimation(View target) {
        ObjectAnimator aScaleX = ObjectAnimator.ofFloat(target, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 1.2f);
        aScaleX.setDuration(800);
        aScaleX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator aScaleY = ObjectAnimator.ofFloat(target, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 1.2f);
        aScaleY.setDuration(800);
        aScaleY.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator bScaleX = ObjectAnimator.ofFloat(target, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.2f, 1f);
        bScaleX.setDuration(800);
        bScaleX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator bScaleY = ObjectAnimator.ofFloat(target, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1.2f, 1f);
        bScaleY.setDuration(800);
        bScaleY.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        target.setTag(R.id.tag_task_icon, set);
        // The 'a' pair runs together and both 'b' animators are ordered after it.
        set.play(aScaleX).with(aScaleY).before(bScaleX).before(bScaleY);
        set.setInterpolator(new PulseInterpolator(0));
        set.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (currentMessage != null) {
            boolean isReceived = MessageHelper.isReceivedMessage(currentMessage);
            Map<String, Object> map = currentMessage.getMessageData().getMessage().getLocalExtension();
            if (map != null && map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                if (!isReceived) {
                    if (map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                        CharSequence pluseString = (CharSequence) map.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), pluseString)) {
                            Object aTag = bindingHolder.ivTipIcon.getTag(R.id.tag_task_icon);
                            if (aTag instanceof AnimatorSet) {
                                AnimatorSet set = (AnimatorSet) aTag;
                                if (!set.isStarted()) {
                                    set.start();
                                }
                            }
                        }
                    }
                }
            }

            // For a sent task with descriptions, the countdown starts only when the extension
            // lacks its key. Writing the key with value 1 and saving the message through
            // MsgService.updateIMMessage keeps a later attach from running the roll again.
            if (!isReceived) {
                MsgAttachment att = A1B.xQz1aBf8ZkLm(currentMessage);
                if (att instanceof BoxTaskAttachment) {
                    BoxTaskAttachment bta = (BoxTaskAttachment) att;
                    List<String> descList = bta.getDescList();
                    if (descList != null && !descList.isEmpty()) {
                        if (map == null || !map.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                            if (map == null) {
                                map = new HashMap<>();
                            }
                            map.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1);
                            IMMessage message = currentMessage.getMessageData().getMessage();
                            message.setLocalExtension(map);
                            NIMClient.getService(MsgService.class).updateIMMessage(message);
                            // Both option lists must be built before the first messages are
                            // posted, because handleMessage reads them by index; the coin roll
                            // starts 300ms after the description roll.
                            prepareDescriptionOptions();
                            prepareRewardOptions();
                            Message messageSend = Message.obtain(countdownHandler, 0, 0);
                            countdownHandler.sendMessage(messageSend);
                            Message messageSendD = Message.obtain(countdownHandler, 1, 0);
                            countdownHandler.sendMessageDelayed(messageSendD, 300L);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Restoring the final text first means a view detached mid-roll does not keep an
        // intermediate option once its pending messages are removed below.
        updateTaskText();
        super.onDetachedFromWindow();
        if (bindingHolder.ivTipIcon != null) {
            cancelIconAnimation();
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean message) {
        super.onLayoutConfig(message);
        // 8dp goes to the top and bottom padding of the root and to the container's gone-start and
        // gone-end margins.
        int pdx = DisplayUtils.dpToPx(parent.getContext(), 8.0F);
        baseViewBinding.baseRoot.setPadding(0, pdx, 0, pdx);
        if (baseViewBinding.messageContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams()).goneStartMargin = pdx;
            ((ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams()).goneEndMargin = pdx;
        }

    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean message) {
        super.onMessageBackgroundConfig(message);
    }

    /**
     * Builds the coin list for the what-1 countdown from a range of 10% to 150% of the price,
     * truncated to int, keeping at most five shuffled values with the real reward coin appended
     * last. Price 10 gives 1..15, cut to 5, so 6 options. Price 2 gives 0..3, padded with one
     * repeat to 5, so 6 options. Price 0 gives only [0]; take can add just that one value, so the
     * list is [0, 0] plus the reward.
     */
    public final void prepareRewardOptions() {
        if (currentMessage != null) {
            final MsgAttachment attachmentSend = A1B.xQz1aBf8ZkLm(currentMessage);
            if (!(attachmentSend instanceof BoxTaskAttachment)) {
                return;
            }
            BoxTaskAttachment boxTask = (BoxTaskAttachment) attachmentSend;
            int min = (int) (boxTask.getPrice().intValue() * 0.1f);
            int max = (int) (boxTask.getPrice().intValue() * 1.5f);
            List<Integer> coinList = new ArrayList<>();
            for (int i = min; i < max + 1; i++) {
                coinList.add(i);
            }

            Collections.shuffle(coinList);

            if (coinList.size() < 5) {
                int needAdd = 5 - coinList.size();
                coinList.addAll(CollectionsKt.take(coinList, needAdd));
            } else if (coinList.size() > 5) {
                coinList = CollectionsKt.take(coinList, 5);
            }

            coinList.add(boxTask.getRewardCoin());

            rewardCoinOptions.clear();
            rewardCoinOptions.addAll(coinList);
        }
    }

    /**
     * Used to end both countdowns, on detach and during rendering; it returns early when there is
     * no current message or the views are missing.
     */
    public final void updateTaskText() {
        if (currentMessage == null || bindingHolder.tvTaskContent == null || bindingHolder.llRewardsBottom == null) {
            return;
        }
        BoxTaskAttachment attachment = (BoxTaskAttachment) A1B.xQz1aBf8ZkLm(currentMessage);
        if (attachment == null) {
            return;
        }

        bindingHolder.tvTaskContent.setText(attachment.getDesc());
        bindingHolder.llRewardsBottom.setVisibility(View.VISIBLE);
        // As in handleMessage, an amount below 2 takes its label from a separate decoded string.
        String coinStr = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, new StringBuilder().append(attachment.getRewardCoin()));
        if (attachment.getRewardCoin() < 2) {
            coinStr = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, new StringBuilder().append(attachment.getRewardCoin()));
        }
        bindingHolder.tvBottomCoins.setText(coinStr);
        bindingHolder.tvBottomCoinsTitle.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }
}
