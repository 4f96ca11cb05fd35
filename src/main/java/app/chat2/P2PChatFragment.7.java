package app.chat2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import api.ApiClient;
import app.adapter2.ContactAdapter;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.ChatTopHeaderViewBinding;
import app.binding.VipMarketingBottomBinding;
import app.click.SingleClickListener;
import app.codec.StringDecoder;
import app.common.DecoderHolder;
import app.config3.StringTable;
import app.contract.CoinTransferView;
import app.contract.GuideBView;
import app.contract.PopTipsView;
import app.dialog.CoinRechargeDialog;
import app.http.ApiResponse;
import app.message.MessageView;
import app.rx.SchedulerProvider;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.Utils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import okhttp3.RequestBody;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {

    public ChatTopHeaderViewBinding headerBinding;
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public VipMarketingBottomBinding giftBinding;
    public ChatMessage chatConfig;
    public ChatBottomQuickMsgBinding binding;
    public ContactAdapter contactAdapter;
    public final String argumentKey;
    public final String extraKey;
    public final List<PhoneContactInfo> contactList;
    public final Runnable hideHeaderRunnable;
    public final Runnable hideBannerRunnable;

    public final void onGuideHidden() {
    }

    /**
     * 设置底部礼物样式
     *
     * @param guideMsg 礼物描述
     * @param btnTxt   btn文字
     * @param guideId  点击按钮后的跳转参数
     */
    public final void showGiftGuide(String guideMsg, String btnTxt, String guideId) {
        if (TextUtils.isEmpty(guideMsg)) {
            giftBinding.rootView.setVisibility(View.GONE);
            return;
        }
        giftBinding.rootView.setVisibility(View.VISIBLE);
        giftBinding.descTv.setText(guideMsg);
        if (!TextUtils.isEmpty(btnTxt)) {
            giftBinding.btnTv.setText(btnTxt);
        }
        giftBinding.btnTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ChatNavigator.open(P2PChatFragment.this.getContext(), guideId, false);
            }
        });
        boxTaskBinding.root.setVisibility(View.GONE);
    }


    /**
     * 确认礼物引导
     */
    public final void confirmGiftGuide(GiftItem item) {
        HashMap<String, String> requestMap = new HashMap<>();
        String giftId = item.getId();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), giftId);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        LoadingDialog.showWithCancelable(getContext(), false);
        ApiClient.getDefaultInstance().confirmGuideGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text54, true);
                        loadGuideDetail();
                    }
                });
        binding.root.setVisibility(View.GONE);
    }

    public final void onGiftSent() {
    }

    /**
     * 发送礼物
     */
    public final void sendGift(GiftItem item, String guideId, boolean requestReward) {
        LoadingDialog.showWithCancelable(getActivity(), false);
        String giftId = item.getId();
        String count = item.getCoinAmount();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put(StringTable.gift_id, giftId);
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), count);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        if (!TextUtils.isEmpty(guideId)) {
            requestMap.put(s.decode(new byte[]{}, new byte[]{}), guideId);
        }
        final String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().sendGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<Boolean>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<Boolean> data) {
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text54, true);
                        if (!requestReward) {
                            loadGuideDetail();
                        } else {
                            loadGiftGuide();
                        }
                    }

                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        if (code == 112) {
                            // 展示储值弹窗
                            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
                        }
                    }

                    @Override
                    public void notifyError(String message) {
                        super.notifyError(message);
                        if (requestReward) {
                            loadGiftGuide();
                        }
                    }
                });
        binding.root.setVisibility(View.GONE);
    }

    /**
     * 根据礼物动画格式播放礼物
     */
    public final void playGift(GiftAttachment attachment, MsgDirectionEnum directionEnum) {
        if (attachment.isMp4()) {
            playMp4Gift(attachment, directionEnum);
            return;
        }
        if (attachment.isPag()) {
            playPagGift(attachment, directionEnum);
        }
    }

    @SuppressLint("AutoDispose")
    public final void updateGiftCount(int count) {
        HashMap<String, String> requestMap = new HashMap<>();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), String.valueOf(count));
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        MvpView mvpView = getActivity() instanceof MvpView ? (MvpView) getActivity() : null;
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().reportGiftCount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> data) {
                        resetLoading();
                    }

                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        resetLoading();
                    }
                });
    }

    @Override
    public void onGiftCleared() {
    }

    @Override
    public String getReplyMsgBrief(ChatMessageBean message) {
        if (chatConfig != null) {
            if (CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())) {
                if (message != null && message.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
                    final boolean isSenderMsg = !MessageHelper.isReceivedMessage(message);
                    GuideInfoBean guideInfoBean = CollectionsKt.firstOrNull(chatConfig.getGiftGuideMsg(), given0 -> isCommunicationGuide(isSenderMsg, given0));
                    if (guideInfoBean != null) {
                        long msgTime;
                        if (message.getMessageData().getMessage().getTime() == 0) {
                            msgTime = System.currentTimeMillis() + chatConfig.getLocalTimeOffset();
                        } else {
                            msgTime = message.getMessageData().getMessage().getTime();
                        }
                        if (msgTime >= guideInfoBean.getGuideStartTime() && msgTime < guideInfoBean.getGuideEndTime()) {
                            String pushContent = message.getMessageData().getMessage().getPushContent();
                            return pushContent;
                        }
                    }
                }
            }
        }

        return super.getReplyMsgBrief(message);
    }

    public final void onGiftReset() {
    }

    /**
     * 快捷评论
     *
     * @param comment     评论内容
     * @param messageBean 被评论的消息
     * @param replyType   评论类型
     */
    public final void addQuickComment3(String comment, ChatMessageBean messageBean, long replyType) {
        if (messageBean == null) {
            return;
        }
        String sid = KeyValueStore.getDefaultInstance().getString(StringTable.text71);
        NIMClient.getService(MsgService.class)
                .addQuickComment(messageBean.getMessageData().getMessage(), replyType, comment, true, false, sid, comment, Collections.EMPTY_MAP)
                .setCallback(new RequestCallbackWrapper<Long>() {
                    @Override
                    public void onResult(int code, Long result, Throwable exception) {
                        if (code != 200) {
                            // 处理失败
                            if (exception != null && exception.getMessage() != null) {
                                ToastUtils.showToast(getContext(), exception.getMessage(), 0);
                            } else {
                                StringDecoder s = DecoderHolder.decoder;
                                ToastUtils.showToast(getContext(), s.decode(new byte[]{}, new byte[]{}), 0);
                            }
                        } else {
                            if (MessageHelper.isReceivedMessage(messageBean)) {
                                Utils.reportMessageAttachment(sessionIdA(P2PChatFragment.this), messageBean.getMessageData().getMessage(), comment);
                            }
                            updateMessage(messageBean);
                        }
                    }
                });
    }

    public final void loadGiftGuide() {
        HashMap<String, String> requestMap = new HashMap<>();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().getGiftGuide(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BoxTaskCallback(P2PChatFragment.this, P2PChatFragment.this));
    }

    /**
     * 针对通知被关闭，发起提示
     */
    public final void updateGuideBanner() {
        List<ChatMessageBean> msgList = chatView.getMessageListView().getMessageAdapter().getMessageList();
        if (getActivity() != null) {
            boolean enable = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
            mHandler.removeCallbacks(hideHeaderRunnable);
            mHandler.removeCallbacks(hideBannerRunnable);
            if (msgList == null || msgList.isEmpty()) {
                if (enable) {
                    headerBinding.ctActNotificationBig.setVisibility(View.GONE);
                    headerBinding.ctActNotification.setVisibility(View.GONE);
                } else {
                    headerBinding.ctActNotification.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(hideHeaderRunnable, 8000L);
                }
            } else {
                headerBinding.ctActNotification.setVisibility(View.GONE);
                if (enable) {
                    headerBinding.ctActNotificationBig.setVisibility(View.GONE);
                    headerBinding.ctActNotification.setVisibility(View.GONE);
                } else {
                    headerBinding.ctActNotificationBig.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(hideBannerRunnable, 8000L);
                }
            }
        }
    }
}
