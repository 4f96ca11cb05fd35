package app.chat2;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.QuickReplyAdapter;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.ChatLoadingBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.chat.p2p.ChatP2PMarketingViewModel;
import app.config3.StringTable;
import app.decode.DecoderHolder;
import app.factory.ChatViewModelFactory;
import app.image.ImageLoader;
import app.listener.SingleClickListener;
import app.message.MessageView;
import app.view.CoinTransferView;
import app.view.GuideBView;
import app.view.PopTipsView;
import autodispose2.C2D$A1B;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.model.ChatMarketingItem;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftGuideInfo;
import com.calvodor.nayo.lib.model.GiftPopMessage;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView,
        CoinTransferView {
    public final String childRequestKey;
    public final String argumentKey;
    public ImageView emojiButton;
    public ChatLoadingBinding errorView;
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public ChatBottomQuickMsgBinding binding;
    public ViewChatBottomHeartBinding giftBinding2;
    public NormalChatViewBinding chatViewBinding;
    public String guideType;
    public boolean pendingShowGuard;
    public ChatMessage chatInfo;
    public GiftPopMessage giftInfo;
    public boolean boxTaskShown;
    public boolean giftGuideShown;

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(getActivity(), new ChatViewModelFactory(this)).get(ChatP2PMarketingViewModel.class);
        viewModel.init(sessionID, SessionTypeEnum.P2P);
        if (chatConfig != null && chatConfig.chatListener != null) {
            chatConfig.chatListener.onSessionChange(sessionID, sessionType);
        }
        if (chatConfig != null && chatConfig.messageProperties != null) {
            viewModel.setShowReadStatus(chatConfig.messageProperties.xGr2cWt0uHk3);
        }
        if (!(viewModel instanceof ChatP2PMarketingViewModel)) {
            return;
        }
        ((ChatP2PMarketingViewModel) viewModel).getSessionOpen().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean propertyKey) {
                if (propertyKey) {
                    ((ChatP2PMarketingViewModel) sessionViewModel(P2PChatFragment.this)).setSessionOpen(false);
                    // 聊天信息未就绪时先记下，等信息到达后再处理
                    if (chatInfo == null) {
                        pendingShowGuard = true;
                    } else {
                        autoSendGift(P2PChatFragment.this);
                    }
                }
            }
        });
        //监听外部添加的礼物引导隐藏
        ((ChatP2PMarketingViewModel) viewModel).getPanelHidden().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean propertyKey) {
                if (propertyKey) {
                    ((ChatP2PMarketingViewModel) panelViewModel(P2PChatFragment.this)).setPanelHidden(false);
                    chatViewBinding.flGiftGuide.setVisibility(View.GONE);
                }
            }
        });
        //监听外部添加的底部任务引导隐藏
        ((ChatP2PMarketingViewModel) viewModel).getBottomHidden().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ((ChatP2PMarketingViewModel) bottomViewModel(P2PChatFragment.this)).setBottomHidden(false);
                    chatViewBinding.flTaskGuide.setVisibility(View.GONE);
                }

            }
        });
        //监听外部添加的礼物气泡提示隐藏
        ((ChatP2PMarketingViewModel) viewModel).getToolbarHidden().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ((ChatP2PMarketingViewModel) toolbarViewModel(P2PChatFragment.this)).setToolbarHidden(false);
                    giftBinding2.flHeartTips.setVisibility(View.GONE);
                }

            }
        });
        Observer<ChatMarketingItem> observer = new Observer<ChatMarketingItem>() {
            @Override
            public void onChanged(ChatMarketingItem changePropertyInfo) {
                if (changePropertyInfo != null) {
                    onMarketingInfoChanged(changePropertyInfo);
                }
            }
        };
        // 顶部营销标题
        ((ChatP2PMarketingViewModel) viewModel).getTopMarketing().observe(getViewLifecycleOwner(), observer);
        // 消息列表底部浮窗按钮
        ((ChatP2PMarketingViewModel) viewModel).getMarketingBanner().observe(getViewLifecycleOwner(), observer);
        ((ChatP2PMarketingViewModel) viewModel).getPopupMarketing().observe(getViewLifecycleOwner(), observer);

        errorView.tvErrorBtn.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                errorView.tvErrorBtn.setVisibility(View.GONE);
                errorView.tvLoading.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                requestPageData(guideType);
            }
        });
        //点击顶部公告
        chatViewBinding.flBottomTop.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (topViewModel(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) topMarketingViewModel(P2PChatFragment.this)).getTopMarketing().getValue();
                }
                if (value == null || TextUtils.isEmpty(value.getGotoUrl())) {
                    return;
                }
                ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
            }
        });
        //点击会话中间的广告 - 礼物类型送礼，其余按url打开
        chatViewBinding.flBottomCenter.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (centerViewModel(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) centerMarketingViewModel(P2PChatFragment.this)).getMarketingBanner().getValue();
                }
                if (value != null) {
                    if (TextUtils.equals(value.getType(), DecoderHolder.DECODER.decode(new byte[]{24}, new byte[]{}))) {
                        if (value.getGift() != null) {
                            if (value.getGift().isCheckBag()) {
                                confirmGiftGuide(value.getGift());
                            } else {
                                sendGift(value.getGift(),"",false);
                            }
                        }

                    } else {
                        if (TextUtils.isEmpty(value.getGotoUrl())) {
                            return;
                        }
                        ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
                    }
                }
            }
        });
        //点击会话中间的广告2 - 只支持url打开
        chatViewBinding.flBottomB.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (bottomBViewModel(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) bottomBMarketingViewModel(P2PChatFragment.this)).getPopupMarketing().getValue();
                }
                if (value == null || TextUtils.isEmpty(value.getGotoUrl())) {
                    return;
                }
                ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
            }

        });
    }

    /**
     * 刷新礼物气泡
     */
    public final void refreshGiftPopup() {

        giftBinding2.root.setVisibility(View.GONE);
        if (giftInfo != null) {
            if (!TextUtils.isEmpty(giftInfo.getPopText())) {
                giftBinding2.flHeartTips.setVisibility(View.VISIBLE);
                giftBinding2.tvHeartTips.setText(giftInfo.getPopText());
            } else {
                giftBinding2.flHeartTips.setVisibility(View.GONE);
            }
            giftBinding2.pagHeart.setVisibility(View.VISIBLE);
            if (TextUtils.equals(giftInfo.getType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                giftBinding2.ivHeartGift.setVisibility(View.VISIBLE);
                ImageLoader.load(giftBinding2.ivHeartGift, giftInfo.getGiftIcon(), 0, 0);
                if (getChildFragmentManager().findFragmentByTag(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) == null) {
                    giftBinding2.pagHeart.setVisibility(View.GONE);
                }
            } else {
                giftBinding2.ivHeartGift.setVisibility(View.GONE);
            }
        }
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (giftInfo != null && !emojiButton.isSelected() && !boxTaskShown && !getMessageBottomLayout().getViewBinding().tvBoxTask.isSelected()
                && !getMessageBottomLayout().isItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            giftBinding2.root.setVisibility(View.VISIBLE);
            boxTaskBinding.root.setVisibility(View.GONE);
            getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
            getMessageBottomLayout().setItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    public final void showQuickMessages(ChatMessage bean) {

        List<String> messageList = bean.getQuickMessages();
        if (messageList == null || messageList.isEmpty()) {
            binding.root.setVisibility(View.GONE);
            return;
        }
        binding.root.setVisibility(View.VISIBLE);
        QuickReplyAdapter quickReplyAdapter = new QuickReplyAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.quickList.setLayoutManager(layoutManager);
        binding.quickList.setAdapter(quickReplyAdapter);
        quickReplyAdapter.setNewInstance(messageList);


        quickReplyAdapter.setOnItemClickListener(new i5j6.K6L() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = quickReplyAdapter.getItemOrNull(position);
                if (s == null) return;
                chatViewModel(P2PChatFragment.this).sendTextMessage(s, null, null);
                binding.root.setVisibility(View.GONE);
            }
        });

    }

    public final void checkPendingGift() {
        //检查是否有等待赠送的礼物
        KeyValueStore shared = KeyValueStore.getDefaultInstance();
        String s1 = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + sessionID;
        String string = shared.getString(s1);
        if (!TextUtils.isEmpty(string)) {
            KeyValueStore.getDefaultInstance().remove(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + sessionID);
            NIMClient.getService(MsgService.class).queryMessageListByUuid(Collections.singletonList(string))
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> imMessages) {
                            if (CollectionUtils2.isNotEmpty(imMessages)) {
                                ObveVel msg = imMessages.get(0);
                                if (msg.getAttachment() instanceof GiftAttachment) {
                                    showGiftAttachment((GiftAttachment) msg.getAttachment(), msg.getDirect());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                        }

                        @Override
                        public void onException(Throwable throwable) {
                        }
                    });
        }
    }

    public final void showGiftGuide(GiftGuideInfo bean) {
        if (!isAdded() || bean == null) {
            return;
        }
        if (bean.getGifts() == null) {
            return;
        }
        chatViewBinding.flGiftGuide.setOnClickListener(v -> chatViewBinding.flGiftGuide.setVisibility(View.GONE));
        if (!KeyValueStore.getDefaultInstance().getBoolean(StringTable.GIFT_GUIDE_SHOWN, false)
                && boxTaskBinding.root.getVisibility() == View.VISIBLE) {
            giftGuideShown = true;
        }
    }

    /**
     * 先从 ViewModel 取聊天信息，没有则从页面参数中取；都取不到时显示加载并请求数据
     */
    public final void loadGiftGuide2() {
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            if (viewModel instanceof ChatP2PMarketingViewModel) {
                ChatMessage value = ((ChatP2PMarketingViewModel) viewModel).getUserInfo();
                if (value != null) {
                    chatInfo = value;
                } else {
                    chatInfo = (ChatMessage) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                chatInfo = (ChatMessage) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }

            if (chatInfo != null) {
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

                Objects.toString(chatInfo.getGiftGuideMsg());
                applyChatInfo(chatInfo);
            } else {
                showLoadingAndRequest(guideType);
            }
        } else {
            showLoadingAndRequest(guideType);
        }
    }

    public final void onMarketingInfoChanged(ChatMarketingItem marketingInfo) {}

    @Override
    public void loadReplyView(IMMessageInfo replyInfo, boolean autoAddMention) {
        super.loadReplyView(replyInfo, autoAddMention);
        viewBinding.chatView.getChatBodyBottomLayout().setVisibility(View.GONE);
        boxTaskBinding.root.setVisibility(View.GONE);
        getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
        getMessageBottomLayout().setItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 查询对应的消息
     */
    public final void queryBoxTaskMessage(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            g4.Y3Z imMessageObservable = g4.Y3Z.X1(uuid).Z4(io.reactivex.rxjava3.schedulers.C2D.pTk9rQy4nHb6())
                    .n2(new StringFunctionK(0)).P2(e4.C2D.cMz0lDp5qVr2());
            autodispose2.K6L converter = autodispose2.C2D.xQz1aBf8ZkLm(
                    autodispose2.androidx.lifecycle.C2D.uLf3yNt8gWk7(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
            ((C2D$A1B) converter).pTk9rQy4nHb6(imMessageObservable).subscribe(new io.reactivex.rxjava3.subscribers.C2D<IMMessage>() {
                @Override
                public void onError(Throwable t) {
                }


                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(IMMessage imMessage) {
                    if (imMessage == null) {
                        return;
                    }
                    if (imMessage.getAttachment() instanceof BoxTaskAttachment) {
                        if (chatInfo != null && chatInfo.getShowBoxPhoto() != null && !chatInfo.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatInfo.getShowBoxPhoto().getGotoUrl())) {
                            ChatNavigator.openUrl(P2PChatFragment.this.getContext(), chatInfo.getShowBoxPhoto().getGotoUrl(), false);
                            return;
                        }
                        BoxTaskAttachment attachment = (BoxTaskAttachment) imMessage.getAttachment();
                        showQuestDialog(String.valueOf(attachment.getLogId()), attachment.getId(), imMessage);
                    }

                }
            });
        }
    }

    public Animation createShakeAnimation(int count) {
        int size = DisplayUtils.dpToPx(getContext(), 8.0F);
        Animation rotate = new TranslateAnimation(0, 0, 0, size);
        rotate.setInterpolator(new CycleInterpolator(count));
        rotate.setDuration(10000);
        return rotate;
    }

}
