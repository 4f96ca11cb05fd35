// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.IItemClickListener;
import com.netease.yunxin.kit.common.ui.utils.TimeFormatUtils;
import java.util.List;

/**
 * A message row: the frame (avatars, time, bubble, status) of ChatBaseMessageViewHolderBinding and the
 * message's own views, which a subclass puts into getMessageContainer() in addViewToMessageContainer()
 * (run once before the first bind).
 * bindData runs the steps the subclasses override: layout, visibility, background, status, content.
 */
public class NormalChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    /** Payloads of ChatMessageAdapter.updateMessage. */
    public static final String PAYLOAD_GUIDE = "guide";
    public static final String PAYLOAD_STATUS = "status";
    public static final String PAYLOAD_PROGRESS = "progress";
    public static final String PAYLOAD_QUICK_COMMENT = "quickComment";
    public static final long TIME_GAP = 5 * 60 * 1000L;

    public final ChatBaseMessageViewHolderBinding baseViewBinding;
    public final ViewGroup parent;
    public final int type;
    public Object userExtData;
    public MessageProperties properties = new MessageProperties();
    public ChatMessageBean currentMessage;
    public IItemClickListener itemClickListener;
    public IChatUserInfoHandler userInfoHandler;
    public int position;

    public NormalChatBaseMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding.getRoot());
        this.baseViewBinding = binding;
        this.parent = binding.getRoot();
        this.type = viewType;
        binding.messageContainer.setOnClickListener(v -> {
            if (itemClickListener != null && currentMessage != null) itemClickListener.onMessageClick(v, position, currentMessage);
        });
        binding.messageContainer.setOnLongClickListener(v ->
                itemClickListener != null && currentMessage != null && itemClickListener.onMessageLongClick(v, position, currentMessage));
        View.OnClickListener avatarClick = v -> {
            if (itemClickListener != null && currentMessage != null) itemClickListener.onUserIconClick(v, position, currentMessage);
        };
        binding.otherUserAvatar.setOnClickListener(avatarClick);
        binding.myAvatar.setOnClickListener(avatarClick);
    }

    /** Where the message's own views go. */
    public ViewGroup getMessageContainer() {
        return baseViewBinding.messageContainer;
    }

    /**
     * Puts the message's own views into getMessageContainer(). Called once, before the first bind (not from the
     * constructor, so that the subclass's own field initialisers have run).
     */
    public void addViewToMessageContainer() {
    }

    private boolean contentAdded;

    protected final void ensureContent() {
        if (!contentAdded) {
            contentAdded = true;
            addViewToMessageContainer();
        }
    }

    public void setUserExtData(Object userExtData) { this.userExtData = userExtData; }
    public void setItemClickListener(IItemClickListener listener) { this.itemClickListener = listener; }
    public void setChatUserInfoHandler(IChatUserInfoHandler handler) { this.userInfoHandler = handler; }
    public void setProperties(MessageProperties properties) { this.properties = properties; }

    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        ensureContent();
        currentMessage = data;
        position = getBindingAdapterPosition();
        onLayoutConfig(data);
        onCommonViewVisibleConfig(data);
        onMessageBackgroundConfig(data);
        showTime(data, lastMessage);
        loadAvatars(data);
        onMessageStatus(data);
        onContentShow(data, lastMessage);
    }

    /** A partial update: guide, status or progress; anything else binds again. */
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {
        ensureContent();
        currentMessage = data;
        this.position = position;
        boolean handled = false;
        for (Object payload : payloads) {
            if (PAYLOAD_GUIDE.equals(payload)) {
                onGuideInfoChange(data);
                handled = true;
            } else if (PAYLOAD_STATUS.equals(payload)) {
                onMessageStatus(data);
                handled = true;
            } else if (PAYLOAD_PROGRESS.equals(payload)) {
                onProgressUpdate(data);
                handled = true;
            } else if (PAYLOAD_QUICK_COMMENT.equals(payload)) {
                onQuickCommentChange(data);
                handled = true;
            }
        }
        if (!handled) bindData(data, null);
    }

    /** Received messages lean left, sent ones right. */
    public void onLayoutConfig(ChatMessageBean messageBean) {
        float bias = MessageHelper.isReceivedMessage(messageBean) ? 0f : 1f;
        for (View v : new View[] {baseViewBinding.messageTopGroup, baseViewBinding.messageContainer, baseViewBinding.messageBottomGroup}) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            lp.horizontalBias = bias;
            v.setLayoutParams(lp);
        }
    }

    public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        boolean received = MessageHelper.isReceivedMessage(messageBean);
        baseViewBinding.otherUserAvatar.setVisibility(received ? View.VISIBLE : View.GONE);
        baseViewBinding.myAvatar.setVisibility(received ? View.GONE : View.VISIBLE);
        baseViewBinding.ivMessageLocked.setVisibility(View.GONE);
    }

    public void onMessageBackgroundConfig(ChatMessageBean messageBean) {
        baseViewBinding.contentWithTopLayer.setBackground(properties.bubbleOf(MessageHelper.isReceivedMessage(messageBean)));
    }

    /** Sending and failed marks beside sent messages. */
    public void onMessageStatus(ChatMessageBean data) {
        IMMessage message = data.getMessageData().getMessage();
        boolean show = !MessageHelper.isReceivedMessage(data)
                && (message.getStatus() == MsgStatusEnum.sending || message.getStatus() == MsgStatusEnum.fail);
        baseViewBinding.messageStatus.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            baseViewBinding.messageStatus.setImageResource(message.getStatus() == MsgStatusEnum.fail
                    ? android.R.drawable.stat_notify_error : android.R.drawable.ic_popup_sync);
        }
        messageStatusLayoutConfig();
    }

    public void messageStatusLayoutConfig() {
    }

    public void onGuideInfoChange(ChatMessageBean messageBean) {
    }

    public void onProgressUpdate(ChatMessageBean data) {
    }

    /** The message's quick comments changed. */
    public void onQuickCommentChange(ChatMessageBean data) {
    }

    /** Shows the message's own content; the type holders fill it. */
    public void onContentShow(ChatMessageBean messageInfo, ChatMessageBean lastMessageInfo) {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    /** Quick-comment emojis offered on this message (null: none). */
    public List<QuickEmojiActionItem> transQuickEmojis() {
        return null;
    }

    private void showTime(ChatMessageBean data, ChatMessageBean last) {
        long time = data.getMessageData().getMessage().getTime();
        boolean show = last == null || time - last.getMessageData().getMessage().getTime() > TIME_GAP;
        data.setShowTime(show);
        baseViewBinding.tvTime.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) baseViewBinding.tvTime.setText(TimeFormatUtils.formatMillisecond(parent.getContext(), time));
    }

    private void loadAvatars(ChatMessageBean data) {
        IMMessage message = data.getMessageData().getMessage();
        ImageView view = MessageHelper.isReceivedMessage(data) ? baseViewBinding.otherUserAvatar : baseViewBinding.myAvatar;
        String avatar = userInfoHandler == null ? null : userInfoHandler.getUserAvatar(message.getFromAccount());
        if (avatar == null) avatar = MessageHelper.getChatCacheAvatar(message.getFromAccount());
        if (!TextUtils.isEmpty(avatar)) Glide.with(view).load(avatar).circleCrop().into(view);
    }
}
