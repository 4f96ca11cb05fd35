// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.netease.yunxin.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.IItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenu;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import input.ChatInputView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import view.ChatView;
import widget.MessageListView;

/**
 * The chat page: the layout normal_chat_fragment (a ChatView and a loading frame), a view model that
 * loads, sends and hears the messages of one session, and the message list fed from it.
 * Order: initData(arguments) in onCreateView; initView, initViewModel, the observers and the first
 * history load in onViewCreated.
 */
public class ChatBaseFragment extends Fragment {
    /** Argument holding the peer account (String). */
    public static final String KEY_SESSION_ID = "chat_session_id";

    protected String sessionID;
    protected SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    protected ChatBaseViewModel viewModel;
    protected NormalChatFragmentBinding viewBinding;
    protected ChatView chatView;
    protected ChatPopMenu popMenu;
    /** Set by the app before the page opens (may stay null). */
    public ChatUIConfig chatConfig;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = NormalChatFragmentBinding.inflate(inflater, container, false);
        chatView = viewBinding.chatView;
        initData(getArguments() != null ? getArguments() : new Bundle());
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewModel();
        initDataObserver();
        if (viewModel != null) viewModel.getMessageList(null);
    }

    /** Reads the session from the arguments. */
    public void initData(Bundle arguments) {
        Object id = arguments.get(KEY_SESSION_ID);
        if (id instanceof String) sessionID = (String) id;
    }

    /** Puts the kit's adapter on the message list and wires its clicks (a long-press opens the message menu) and the input bar. */
    public void initView() {
        MessageListView list = chatView.getMessageListView();
        if (list.getMessageAdapter() == null) list.setAdapter(new ChatMessageAdapter());
        popMenu = new ChatPopMenu();
        initEmojiPopMenu(popMenu);
        list.getMessageAdapter().setItemClickListener(new IItemClickListener() {
            @Override
            public boolean onMessageClick(View v, int position, ChatMessageBean message) {
                clickMessage(v, position, message.getMessageData(), true);
                return true;
            }

            @Override
            public boolean onMessageLongClick(View v, int position, ChatMessageBean message) {
                popMenu.updatePopEmojiMenuActions(null);
                initEmojiPopMenu(popMenu);
                return popMenu.show(v, message);
            }

            @Override
            public void onUserIconClick(View v, int position, ChatMessageBean message) {
            }

            @Override
            public boolean onEmojiClick(View v, QuickEmojiActionItem item, ChatMessageBean message) {
                return onMessageQuickEmojiClick(v, item, message);
            }
        });
        getMessageBottomLayout().setInputProxy(new ChatInputView.InputProxy() {
            @Override
            public void sendText(String text) {
                viewModel.sendTextMessage(text, null, null);
            }

            @Override
            public boolean onInputClick(Context context, View view, String action, ActionItem item) {
                return ChatBaseFragment.this.onInputClick(context, view, action, item);
            }
        });
    }

    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        viewModel.init(sessionID, sessionType);
    }

    /** Feeds the list from the view model: history, arrivals, sends, status changes, deletions. */
    protected void initDataObserver() {
        if (viewModel == null) return;
        viewModel.getQueryMessageLiveData().observe(getViewLifecycleOwner(), this::onLoadMessage);
        viewModel.getRecMessageLiveData().observe(getViewLifecycleOwner(), this::onReceiveMessage);
        viewModel.getSendMessageLiveData().observe(getViewLifecycleOwner(), this::onSentMessage);
        viewModel.getMsgUpdateLiveData().observe(getViewLifecycleOwner(), result -> {
            ChatMessageAdapter adapter = adapter();
            if (adapter != null && result.getData() != null) adapter.updateMessageStatus(result.getData().getMessageData().getMessage());
        });
        viewModel.getDeleteMessageLiveData().observe(getViewLifecycleOwner(), result -> {
            ChatMessageAdapter adapter = adapter();
            if (adapter != null && result.getData() != null) adapter.removeMessage(result.getData());
        });
    }

    protected ChatMessageAdapter adapter() {
        return chatView == null ? null : chatView.getMessageListView().getMessageAdapter();
    }

    public void onLoadMessage(FetchResult<List<ChatMessageBean>> result) {
        ChatMessageAdapter adapter = adapter();
        if (adapter == null || result == null || result.getData() == null) return;
        if (adapter.getItemCount() == 0) {
            adapter.setMessages(result.getData());
            scrollToEnd();
        } else {
            adapter.prependMessages(result.getData());
        }
    }

    public void onReceiveMessage(FetchResult<List<ChatMessageBean>> result) {
        ChatMessageAdapter adapter = adapter();
        if (adapter == null || result == null || result.getData() == null) return;
        adapter.appendMessages(result.getData());
        scrollToEnd();
    }

    public void onSentMessage(FetchResult<ChatMessageBean> result) {
        ChatMessageAdapter adapter = adapter();
        if (adapter == null || result == null || result.getData() == null) return;
        adapter.appendMessage(result.getData());
        scrollToEnd();
    }

    protected void scrollToEnd() {
        ChatMessageAdapter adapter = adapter();
        if (adapter != null && adapter.getItemCount() > 0) chatView.getMessageListView().scrollToPosition(adapter.getItemCount() - 1);
    }

    /** A tap on a message: pictures and videos open in a viewer, voice plays. */
    public void clickMessage(View view, int position, IMMessageInfo messageBean, boolean isMsgClick) {
        if (messageBean == null) return;
        MsgTypeEnum type = messageBean.getMessage().getMsgType();
        if (type == MsgTypeEnum.image) {
            java.util.ArrayList<IMMessageInfo> list = new java.util.ArrayList<>();
            list.add(messageBean);
            ChatUtils.watchImage(getContext(), messageBean, list);
        } else if (type == MsgTypeEnum.video) {
            ChatUtils.watchVideo(getContext(), messageBean);
        } else if (type == MsgTypeEnum.audio) {
            ChatMessageAudioControl.getInstance().startPlayAudio(messageBean, null);
        }
    }

    /** Sends picked pictures and videos (content or file Uris) as image or video messages. */
    public void onPickMedia(ArrayList<Uri> uris) {
        if (uris == null || viewModel == null || getContext() == null) return;
        for (Uri uri : uris) {
            File file = toFile(uri);
            if (file == null) continue;
            String type = getContext().getContentResolver().getType(uri);
            if ((type != null && type.startsWith("video")) || file.getName().toLowerCase().endsWith(".mp4")) {
                viewModel.sendVideoMessage(file, 0, 0, 0);
            } else {
                viewModel.sendImageMessage(file);
            }
        }
    }

    private File toFile(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new File(uri.getPath());
        File out = new File(getContext().getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = getContext().getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** One line telling what the message is (for a reply quote). */
    public String getReplyMsgBrief(ChatMessageBean message) {
        IMMessage m = message.getMessageData().getMessage();
        return m.getMsgType() == MsgTypeEnum.text ? m.getContent() : "[" + m.getMsgType().name() + "]";
    }

    /** Fills the quick-emoji entries of the long-press menu. */
    public void initEmojiPopMenu(ChatPopMenu popMenu) {
    }

    /** Shows the message being replied to above the input bar. */
    public void loadReplyView(IMMessageInfo replyInfo, boolean autoAddMention) {
    }

    public void onCopyMessage(ChatMessageBean messageBean) {
        MessageHelper.copyTextMessage(messageBean.getMessageData().getMessage().getContent(), true);
    }

    /** An action of the input bar was tapped; true when handled. */
    public boolean onInputClick(Context context, View view, String action, ActionItem item) {
        return false;
    }

    /** A quick-comment emoji of a message was tapped; true when handled. */
    public boolean onMessageQuickEmojiClick(View view, QuickEmojiActionItem item, ChatMessageBean message) {
        return false;
    }

    /** Background of the full-screen text view (0: none). */
    public int getReplayMessageClickPreviewDialogBgRes() {
        return 0;
    }

    /** The input bar of the chat view. */
    public ChatInputView getMessageBottomLayout() {
        return chatView.getInputView();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        ChatMessageAudioControl.getInstance().stopAudio();
        super.onDestroyView();
    }
}
