// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.message.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatAudioMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatImageMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatLocationMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatTextMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatVideoMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.IItemClickListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a chat, oldest first. Each row is drawn by the holder the app registered for its view type
 * (ChatKitClient.addCustomViewHolder; a custom message's view type is 1000 + its attachment type), else
 * by the kit's own holder for text, image, video, audio and location.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<NormalChatBaseMessageViewHolder> {
    private final List<ChatMessageBean> messageList = new ArrayList<>();
    private Object userExtData;
    private IChatUserInfoHandler userInfoHandler;
    private IItemClickListener itemClickListener;

    public List<ChatMessageBean> getMessageList() { return messageList; }
    public int getHeaderLayoutCount() { return 0; }

    public void setUserExtData(Object userExtData) { this.userExtData = userExtData; }
    public Object getUserExtData() { return userExtData; }
    public void setChatUserInfoHandler(IChatUserInfoHandler handler) { this.userInfoHandler = handler; }
    public void setItemClickListener(IItemClickListener listener) { this.itemClickListener = listener; }

    public void setMessages(List<ChatMessageBean> messages) {
        messageList.clear();
        if (messages != null) messageList.addAll(messages);
        notifyDataSetChanged();
    }

    /** Adds older messages on top. */
    public void prependMessages(List<ChatMessageBean> messages) {
        if (messages == null || messages.isEmpty()) return;
        List<ChatMessageBean> fresh = withoutKnown(messages);
        messageList.addAll(0, fresh);
        notifyItemRangeInserted(0, fresh.size());
    }

    /** Adds new messages at the bottom (one already shown is updated instead). */
    public void appendMessages(List<ChatMessageBean> messages) {
        if (messages == null) return;
        for (ChatMessageBean bean : messages) appendMessage(bean);
    }

    public void appendMessage(ChatMessageBean bean) {
        int index = indexOf(uuidOf(bean));
        if (index >= 0) {
            messageList.set(index, bean);
            notifyItemChanged(index);
        } else {
            messageList.add(bean);
            notifyItemInserted(messageList.size() - 1);
        }
    }

    public void updateMessage(ChatMessageBean bean, Object payload) {
        int index = indexOf(uuidOf(bean));
        if (index < 0) return;
        messageList.set(index, bean);
        notifyItemChanged(index, payload);
    }

    public void updateMessageStatus(IMMessage message) {
        int index = indexOf(message.getUuid());
        if (index < 0) return;
        messageList.get(index).getMessageData().setMessage(message);
        notifyItemChanged(index, NormalChatBaseMessageViewHolder.PAYLOAD_STATUS);
    }

    public void removeMessage(ChatMessageBean bean) {
        int index = indexOf(uuidOf(bean));
        if (index < 0) return;
        messageList.remove(index);
        notifyItemRemoved(index);
    }

    /** Redraws the guide part of every row. */
    public void updateAllMsgGuideInfo() {
        notifyItemRangeChanged(0, messageList.size(), NormalChatBaseMessageViewHolder.PAYLOAD_GUIDE);
    }

    /** Redraws the quick comments of every row. */
    public void updateAllMsgQuickComments() {
        notifyItemRangeChanged(0, messageList.size(), NormalChatBaseMessageViewHolder.PAYLOAD_QUICK_COMMENT);
    }

    public ChatMessageBean searchMessage(String uuid) {
        int index = indexOf(uuid);
        return index < 0 ? null : messageList.get(index);
    }

    public int indexOf(String uuid) {
        if (uuid == null) return -1;
        for (int i = 0; i < messageList.size(); i++) {
            if (uuid.equals(uuidOf(messageList.get(i)))) return i;
        }
        return -1;
    }

    private static String uuidOf(ChatMessageBean bean) {
        return bean == null || bean.getMessageData() == null ? null : bean.getMessageData().getMessage().getUuid();
    }

    private List<ChatMessageBean> withoutKnown(List<ChatMessageBean> messages) {
        List<ChatMessageBean> fresh = new ArrayList<>();
        for (ChatMessageBean bean : messages) if (indexOf(uuidOf(bean)) < 0) fresh.add(bean);
        return fresh;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return messageList.get(position).getViewType();
    }

    @NonNull
    @Override
    public NormalChatBaseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatBaseMessageViewHolderBinding binding = ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Class<?> custom = ChatKitClient.getCustomViewHolder(viewType);
        if (custom != null) {
            try {
                Constructor<?> constructor = custom.getConstructor(ChatBaseMessageViewHolderBinding.class, int.class);
                return (NormalChatBaseMessageViewHolder) constructor.newInstance(binding, viewType);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make view holder " + custom.getName(), e);
            }
        }
        if (viewType == MsgTypeEnum.image.getValue()) return new ChatImageMessageViewHolder(binding, viewType);
        if (viewType == MsgTypeEnum.video.getValue()) return new ChatVideoMessageViewHolder(binding, viewType);
        if (viewType == MsgTypeEnum.audio.getValue()) return new ChatAudioMessageViewHolder(binding, viewType);
        if (viewType == MsgTypeEnum.location.getValue()) return new ChatLocationMessageViewHolder(binding, viewType);
        return new ChatTextMessageViewHolder(binding, viewType);
    }

    private void prepare(NormalChatBaseMessageViewHolder holder) {
        holder.setUserExtData(userExtData);
        holder.setChatUserInfoHandler(userInfoHandler);
        holder.setItemClickListener(itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalChatBaseMessageViewHolder holder, int position) {
        prepare(holder);
        holder.bindData(messageList.get(position), position > 0 ? messageList.get(position - 1) : null);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalChatBaseMessageViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        prepare(holder);
        holder.bindData(messageList.get(position), position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull NormalChatBaseMessageViewHolder holder) {
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull NormalChatBaseMessageViewHolder holder) {
        holder.onDetachedFromWindow();
    }
}
