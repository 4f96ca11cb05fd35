package app.chat2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.input.InputState;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.BoxTaskItem;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftPopMessage;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.util.DebugUtils;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.TouchAreaExpander;

import app.main2.NayoApplication;
import app.pelnovel.ContactInputActivity;

import app.binding.ChatCardsHeaderBinding;
import app.binding.ChatLoadingBinding;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ViewChatBottomCardsBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.binding.ChatTopHeaderViewBinding;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.VipMarketingBottomBinding;
import app.dialog.GiftDialog2;

import java.io.File;
import java.util.List;

import widget.ChatViewWidget;
import widget.ChatInputView;

import app.event.IMMessageEvent;
import app.event.AccountIdEvent;
import app.event.AccountMsgEvent;
import app.event.TaskEvent2;
import app.event.ChatJoinEvent;
import app.event.BoxTaskEvent;
import app.event.QuickCommentEvent;
import app.event.EmptyEvent2;

import app.config3.StringTable;
import app.adapter2.BoxTaskAdapter;
import app.adapter2.ContactAdapter;
import app.presenter2.MessagePresenter;
import app.chat.presenter.ContactPresenter;
import app.chat.presenter.ChatPresenter;
import app.chat.presenter.CoinTransferPresenter;

import strings.DecoderHolder;
import codec.StringDecoder;
import contract.PopTipsView;
import contract.GuideBView;
import contract.CoinTransferView;
import messaging.MessageView;
import click.SingleClickListener;
import adapterlistener.OnItemClickListener;
import adapterlistener.OnItemChildClickListener;

//聊天会话界面
public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {

    public QuestMessage guideDialog;

    public final String childRequestKey;
    public final String argumentKey;
    public ImageView voiceButton;
    public ImageView emojiButton;
    public ImageView closeIcon;

    public ChatTopHeaderViewBinding headerBinding;

    public GiftPopMessage giftInfo;

    public ChatBottomQuickMsgBinding binding;

    public ChatBottomBoxTaskBinding boxTaskBinding;

    public ViewChatBottomHeartBinding giftBinding2;

    public ViewChatBottomCardsBinding contactBinding;
    public ContactAdapter contactAdapter;
    public final List<PhoneContactInfo> guideItems;

    public BoxTaskAdapter boxTaskAdapter;
    public final List<BoxTaskItem> boxList;

    public ChatLoadingBinding errorView;

    public Pair<GiftAttachment, MsgDirectionEnum> giftPair;
    public ChatMessage chatConfig;
    public AudioRecorder audioRecorder;
    public NormalChatViewBinding chatViewBinding;
    public VipMarketingBottomBinding giftBinding;
    public ChatMessageAdapter messageAdapter;
    public IAudioRecordCallback audioRecordCallback;
    public CoinTransferPresenter taskPresenter;
    public MessagePresenter exchangePresenter;

    public ContactPresenter contactPresenter;
    public ChatPresenter guidePresenter;
    public SingleClickListener boxTaskListAdapter;

    public final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        }
        contactPresenter = new ContactPresenter(this);
        guidePresenter = new ChatPresenter(this);
        exchangePresenter = new MessagePresenter(this);
        taskPresenter = new CoinTransferPresenter(this);
        super.initView();
        registerQuickCommentObserver(true);
        chatViewBinding = ((ChatViewWidget) chatView).getChatViewLayoutBinding();
        // Replays a pending gift attachment once the fragment resumes
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                if (giftPair != null) {
                    if (DebugUtils.isDebug()) System.err.println(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    showGiftAttachment(giftPair.first, giftPair.second);
                    giftPair = null;
                }
            }
        });
        EventBus.registerEvent(this, new EventHandler<IMMessageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(IMMessageEvent event) {
                if (event != null && event.getMessage() != null && chatView instanceof ChatViewWidget) {
                    StringDecoder decoder = DecoderHolder.decoder;
                    decoder.decode(new byte[]{}, new byte[]{});
                    decoder.decode(new byte[]{}, new byte[]{});
                    ((ChatViewWidget) chatView).showMessage(event.getMessage(), decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<AccountIdEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountIdEvent event) {
                if (!getMessageBottomLayout().getViewBinding().tvBoxTask.isSelected()) {
                    getMessageBottomLayout().getViewBinding().tvBoxTask.performClick();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<AccountMsgEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountMsgEvent event) {
                if (event != null && TextUtils.equals(event.getAccountId(), sessionIdC(P2PChatFragment.this))) {
                    queryBoxTaskMessage(event.getMsgId());
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<TaskEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(TaskEvent2 event) {
                if (event != null && !TextUtils.isEmpty(event.getTaskId())) {
                    showLoading();
                    exchangePresenter.sendTask(sessionIdD(P2PChatFragment.this), event.getTaskId());
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<ChatJoinEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ChatJoinEvent event) {
                if (event != null && TextUtils.equals(event.getToAccountId(), toAccountId(P2PChatFragment.this))) {
                    final boolean guardEnable = chatConfig != null && chatConfig.isGuardEnable();
                    GiftDialog2.showFull(getParentFragmentManager(), event.getToAccountId(), event.getFrom(), event.getJoinChat(), event.getCloseAction(),
                            event.getPosition(), event.getByShortUrl(), guardEnable);
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxTaskEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxTaskEvent event) {
                if (event != null && event.getBoxTask() != null) {
                    showBoxTaskDialog(event.getBoxTask());
                }
            }
        });

        EventBus.registerEvent(this, new QuickActionListener(this));

        EventBus.registerEvent(this, new EventHandler<QuickCommentEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(QuickCommentEvent event) {
                if (event != null && !TextUtils.isEmpty(event.getMsgId())) {
                    ChatMessageBean message = messageAdapter.searchMessage(event.getMsgId());
                    if (message != null) {
                        message.setQuickComments(event.getComments());
                        messageAdapter.updateMessage(message, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<EmptyEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(EmptyEvent2 event) {
                if (event != null) {
                    requestPageData(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener(childRequestKey, getViewLifecycleOwner(), (requestKey, result) -> onChildResult(this, requestKey, result));

        getParentFragmentManager().setFragmentResultListener(argumentKey, getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                StringDecoder decoder = DecoderHolder.decoder;
                List<PhoneContactInfo> list = (List<PhoneContactInfo>) result.getSerializable(decoder.decode(new byte[]{}, new byte[]{}));
                int skipType = result.getInt(decoder.decode(new byte[]{}, new byte[]{}));
                if (list != null) {
                    if (guideDialog != null) {
                        sendVoiceMessage(skipType, list, guideDialog.getLogId(), guideDialog.getQuestId(), guideDialog.getMessage());
                    }
                    guideDialog = null;
                }
            }
        });

        errorView = ChatLoadingBinding.inflate(getLayoutInflater(), viewBinding.flLoading, false);
        viewBinding.flLoading.removeAllViews();
        viewBinding.flLoading.addView(errorView.rootView);

        chatView.setTitleBarVisible(View.GONE);
        messageAdapter = chatView.getMessageListView().getMessageAdapter();
        headerBinding = ChatTopHeaderViewBinding.inflate(getLayoutInflater(), chatView.getMessageListView(), false);
        chatView.getMessageListView().pTk9rQy4nHb6(headerBinding.rootView);
        headerBinding.ctActNotification.setOnClickListener(v -> AppUtils.openAppSettingsFromFragment(P2PChatFragment.this));
        headerBinding.ctActNotificationBig.setOnClickListener(v -> AppUtils.openAppSettingsFromFragment(P2PChatFragment.this));

        TouchAreaExpander.expandTouchArea(headerBinding.ivActNimP2pNotificationClose, DisplayUtils.dpToPx(getContext(), 8.0F));
        headerBinding.ivActNimP2pNotificationClose.setOnClickListener(v -> {
            headerBinding.ctActNotificationBig.setVisibility(View.GONE);
        });
        emojiButton = new AppCompatImageView(getContext());
        emojiButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams emojiButtonLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        emojiButton.setLayoutParams(emojiButtonLp);
        emojiButton.setImageResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_send_emoji_selector);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(emojiButton);


        voiceButton = new AppCompatImageView(getContext());
        voiceButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams voiceButtonLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        voiceButtonLp.rightMargin = DisplayUtils.dpToPx(getContext(), 8.0F);
        voiceButton.setLayoutParams(voiceButtonLp);
        voiceButton.setImageResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_send_voice_selector);
        voiceButton.setActivated(false);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(voiceButton);
        //录音按钮
        voiceButton.setOnTouchListener(new VoiceRecordTouchListener(this));


        closeIcon = new ImageView(getContext());
        closeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams closeIconLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        closeIcon.setLayoutParams(closeIconLp);
        closeIconLp.rightMargin = DisplayUtils.dpToPx(getContext(), 8.0F);
        closeIcon.setImageResource(R.mipmap.icon_chat_send);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(closeIcon);
        closeIcon.setVisibility(View.GONE);
        closeIcon.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                getMessageBottomLayout().resetInput();
            }
        });

        getMessageBottomLayout().getViewBinding().tvBoxTask.setImageResource(R.drawable.selector_task_btn_bg);
        getMessageBottomLayout().getViewBinding().tvBoxTask.setOnClickListener(new ExtraPanelClickListener(this, 100L));

        emojiButton.setOnClickListener(new EmojiClickListener(this));

        getMessageBottomLayout().setOnReplyViewChangeListener(new ChatInputView.OnReplyViewChangeListener() {
            @Override
            public void onReplyViewChange() {
                fragmentBindingOf(P2PChatFragment.this).chatView.getChatBodyBottomLayout().setVisibility(View.VISIBLE);
            }
        });

        getMessageBottomLayout().setOnBottomViewListener(new ChatInputView.OnBottomViewListener() {
            @Override
            public void onBottomViewChange(InputState oldState, InputState newState) {
                if (oldState == InputState.voice) {
                    //录音抽屉关闭，设置按钮未激活
                    voiceButton.setSelected(false);
                } else if (oldState == InputState.emoji) {
                    //表情抽屉关闭，设置按钮未激活
                    emojiButton.setSelected(false);
                }
                if (newState != InputState.input) {
                    refreshGiftPopup();
                }
            }

            @Override
            public void onBottomViewShown(InputState viewName) {

            }
        });

        getMessageBottomLayout().getViewBinding().chatMessageInputEt.addTextChangedListener(new InputTextWatcher(this));

        binding = ChatBottomQuickMsgBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(binding.rootView);
        binding.rootView.setVisibility(View.GONE);

        contactBinding = ViewChatBottomCardsBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(contactBinding.rootView);
        contactBinding.rvCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        contactBinding.rvCards.setHasFixedSize(true);
        contactAdapter = new ContactAdapter(guideItems);
        contactBinding.rvCards.setAdapter(contactAdapter);
        ChatCardsHeaderBinding headerCardsBinding = ChatCardsHeaderBinding.inflate(getLayoutInflater(), contactBinding.rvCards, false);
        contactAdapter.addHeaderView(headerCardsBinding.rootView, 0, 0);
        headerCardsBinding.rootView.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                contactPresenter.removeFriendChecked(sessionIdA(P2PChatFragment.this));
            }
        });

        contactBinding.rootView.setVisibility(View.GONE);
        contactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhoneContactInfo info = contactAdapter.getItemOrNull(position);
                if (info == null) return;
                if (TextUtils.isEmpty(info.getNumber())) {
                    ContactInputActivity.startForResult(P2PChatFragment.this, info.getContactType(), "");
                    return;
                }
                showLoading();
                contactPresenter.reportContactChecked(info.getContactType(), sessionIdB(P2PChatFragment.this));
            }
        });

        contactAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhoneContactInfo info = contactAdapter.getItemOrNull(position);
                if (info != null && view.getId() == R.id.iv_item_contact_edit) {
                    ContactInputActivity.startForResult(P2PChatFragment.this, info.getContactType(), info.getNumber());
                }
            }
        });

        boxTaskBinding = ChatBottomBoxTaskBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(boxTaskBinding.rootView);
        boxTaskBinding.boxTaskList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        boxTaskAdapter = new BoxTaskAdapter(boxList);
        boxTaskBinding.boxTaskList.setAdapter(boxTaskAdapter);

        boxTaskAdapter.setOnItemClickListener(new ItemClickDebounceListener(1000L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BoxTaskItem item = boxTaskAdapter.getItemOrNull(position);
                if (item != null) {
                    int price = item.getPrice();
                    int value = item.getDiscountPrice() != null ? item.getDiscountPrice() : price;
                    String tip = null;
                    if (value <= 0) {
                        tip = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }
                    showLoading();
                    exchangePresenter.sendTaskRequest(sessionIdE(P2PChatFragment.this), item.getId(), tip);
                }
            }
        });
        boxTaskBinding.rootView.setVisibility(View.GONE);


        audioRecordCallback = new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {

            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                chatViewBinding.tvAudioTimes.setBase(SystemClock.elapsedRealtime());
                chatViewBinding.tvAudioTimes.start();
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                //录音结束 发送消息
                if (audioLength < 1000) {
                    //时长小于1秒，错误提示
                    ToastUtils.showResToast(getContext(), com.netease.yunxin.kit.chatkit.ui.R.string.chat_message_audio_to_short, Toast.LENGTH_SHORT);
                    return;
                }
                viewModelOf(P2PChatFragment.this).sendAudioMessage(audioFile, audioLength);
            }

            @Override
            public void onRecordFail() {
            }

            @Override
            public void onRecordCancel() {
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                if (audioRecorder != null) {
                    audioRecorder.handleEndRecord(true, maxTime);
                }
                refreshBoxTasks();
            }
        };


        giftBinding2 = ViewChatBottomHeartBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(giftBinding2.rootView);

        if (giftBinding2.rootView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) giftBinding2.rootView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
        }
        giftBinding2.pagHeart.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        giftBinding2.pagHeart.setRepeatCount(0);
        giftBinding2.pagHeart.play();
        giftBinding2.ivHeartGift.setVisibility(View.GONE);
        giftBinding2.ivHeartGift.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (giftInfo != null && !TextUtils.isEmpty(giftInfo.getGiftId())) {
                    GiftItem gift = new GiftItem();
                    gift.setId(giftInfo.getGiftId());
                    gift.setCoinAmount(String.valueOf(giftInfo.getCoinAmount()));
                    sendGift(gift, giftInfo.getFrom(), true);
                }
            }
        });

        giftBinding = VipMarketingBottomBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(giftBinding.rootView);
        giftBinding.rootView.setVisibility(View.GONE);
        long intervalTime = KeyValueStore.getDefaultInstance().getBoolean(StringTable.textI, false) ? 200 : 1200;
        boxTaskListAdapter = new SingleClickListener(intervalTime) {
            @Override
            public void onSingleClick(View v) {
                playVibrateAnimation();
                if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textI, false)) {
                    showSessionFragment();
                    return;
                }
                boxTaskListAdapter.updateTimeInterval(1200);
                showLoading();
                refreshGuide();
            }
        };
        //心跳图标
        giftBinding2.pagHeart.setOnClickListener(boxTaskListAdapter);

        IChatUserInfoHandler handler = new IChatUserInfoHandler() {
            @Override
            public String getUserAvatar(String s) {
                if (chatConfig != null && chatConfig.getOtherInfo() != null && TextUtils.equals(s, avatarAccountId(P2PChatFragment.this))) {
                    return chatConfig.getOtherInfo().getAvatarGif();
                } else if (TextUtils.equals(s, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.text69);
                }
                return null;
            }

            @Override
            public String getUserNick(String s) {
                if (chatConfig != null && chatConfig.getOtherInfo() != null && TextUtils.equals(s, nickAccountId(P2PChatFragment.this))) {
                    return chatConfig.getOtherInfo().getNickName();
                } else if (TextUtils.equals(s, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.text71);
                }
                return null;
            }
        };
        messageAdapter.setChatUserInfoHandler(handler);
        getMessageBottomLayout().setChatUserInfoHandler(handler);

    }

}
