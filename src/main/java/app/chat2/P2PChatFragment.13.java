package app.chat2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.adapter2.ContactAdapter;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ViewChatBottomCardsBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.pelnovel.BoxTaskActivity;
import app.chat.ChatActivity;
import app.chat.GiftHostActivity;
import app.chat.p2p.ChatP2PMarketingViewModel;
import app.cipher.StringDecoder;
import app.codec.DecoderHolder;
import app.config3.StringTable;
import app.contract.CoinTransferView;
import app.contract.GuideBView;
import app.contract.PopTipsView;
import app.dialog.AnimatedGiftDialog;
import app.dialog.CheckPopDialog;
import app.dialog.ComboDialog;
import app.dialog.GiftComboDialog;
import app.dialog.ResourceAnimDialog;
import app.event.ClearEvent;
import app.event.HeartbeatEvent;
import app.http.ApiResponse;
import app.main2.NayoApplication;
import app.message.MessageView;
import api.ApiClient;
import app.presenter2.MessagePresenter;
import app.schedulers.SchedulerProvider;
import app.widget.SingleClickListener;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.CheckPopInfo;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GuideDetailInfo;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.HotInfoCacheHelper;
import com.calvodor.nayo.utils.ResourceDownloader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.RequestBody;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
    public final ArrayList<ResourceDownloader.Callback> guideListeners;
    public final List<ResourceDownloader.Callback> messageListeners;
    public int attachedFragmentCount;
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public ViewChatBottomCardsBinding contactBinding;
    public ContactAdapter contactAdapter;
    public final List<PhoneContactInfo> guideItems;
    public SingleClickListener boxTaskListAdapter;
    public ViewChatBottomHeartBinding bannerMarketing;
    public AudioRecorder audioRecorder;
    public final AtomicLong lastActionTime;
    public final AtomicInteger unreadCount;
    public MessagePresenter exchangePresenter;
    public ChatMessage chatConfig;
    public String guideType;
    public NormalChatViewBinding chatViewBinding;
    public final AtomicBoolean isSending;

    public final void refreshGuide() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getGuide(body)
                .subscribeOn(Schedulers.pTk9rQy4nHb6())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<CheckPopInfo>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<CheckPopInfo> response) {
                        CheckPopInfo bean = response.getData();
                        CheckPopDialog.show(getChildFragmentManager(), bean);
                    }
                });
    }

    public final void refreshBoxTasks() {
        chatViewBinding.tvAudioTimes.setBase(SystemClock.elapsedRealtime());
        chatViewBinding.tvAudioTimes.stop();
        chatViewBinding.llAudioRecord.setVisibility(View.GONE);
    }

    public final void loadContactList() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getContactList(body)
                .subscribeOn(Schedulers.pTk9rQy4nHb6())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new PriceListPresenter(this, this));
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getContext());
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onContactList(ContactListInfo data) {
        if (data != null) {
            List<PhoneContactInfo> list = data.getContactInfos();
            guideItems.clear();
            if (CollectionUtils2.isNotEmpty(list)) {
                guideItems.addAll(list);
            }
            // Contacts without a number go last
            Collections.sort(guideItems, new Comparator<PhoneContactInfo>() {
                @Override
                public int compare(PhoneContactInfo o1, PhoneContactInfo o2) {
                    boolean o1Empty = TextUtils.isEmpty(o1.getNumber());
                    boolean o2Empty = TextUtils.isEmpty(o2.getNumber());
                    return (o1Empty ? 1 : 0) - (o2Empty ? 1 : 0);
                }
            });
            contactAdapter.notifyDataSetChanged();
        }
        contactBinding.rootLayout.setVisibility(View.VISIBLE);
        byte[] bs = {};
        getMessageBottomLayout().setSelected(DecoderHolder.DECODER.decode(bs, new byte[]{}), true);
        boxTaskBinding.root.setVisibility(View.GONE);
        getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
        bannerMarketing.rootView.setVisibility(View.GONE);
    }

    public final void loadGiftCount() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.DECODER;
        params.put(decoder.decode(bs, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getGiftCount(body)
                .subscribeOn(Schedulers.pTk9rQy4nHb6())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        if (response.getData() != null) {
                            int count = response.getData().getAsInt();
                            unreadCount.set(count);
                            byte[] tagBytes = {};
                            Fragment fragment = getChildFragmentManager().findFragmentByTag(
                                    DecoderHolder.DECODER.decode(tagBytes, new byte[]{}));
                            if (fragment instanceof ComboDialog) {
                                ((ComboDialog) fragment).setMaxCount(count);
                            }
                        }
                    }
                });
    }

    public final void loadGuideDetail() {
        if (NayoApplication.getInstance().isGuideShown()) {
            return;
        }
        if (chatConfig == null || chatConfig.getMaInfo() == null) {
            HashMap<String, String> params = new HashMap<>();
            String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
            String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
            if (!TextUtils.isEmpty(mid)) {
                params.put(StringTable.PARAM_MID, mid);
            }
            if (!TextUtils.isEmpty(bid)) {
                params.put(StringTable.PARAM_BID, bid);
            }
            RequestBody body = ApiClient.createFormBody(params);
            ApiClient.getDefaultInstance()
                    .getGuideDetail(body)
                    .subscribeOn(Schedulers.pTk9rQy4nHb6())
                    .observeOn(SchedulerProvider.ui())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<GuideDetailInfo>(this, true) {
                        @Override
                        public void onSuccess(ApiResponse<GuideDetailInfo> response) {
                            showGiftGuide(response.getData());
                        }

                        @Override
                        public boolean shouldDismissLoading() {
                            return false;
                        }
                    });
        }
    }

    public final void showBoxTaskDialog(BoxTaskMessage boxTaskMsgBean) {
        if (HotInfoCacheHelper.INSTANCE.containsAccount(sessionID)) {
            return;
        }
        ChatMessage.ShowBoxPhoto boxPhoto = null;
        if (chatConfig != null) {
            boxPhoto = chatConfig.getShowBoxPhoto();
            if (chatConfig.getOtherInfo() != null) {
                boxTaskMsgBean.setOtherAvatar(chatConfig.getOtherInfo().getAvatarGif());
                boxTaskMsgBean.setOtherNick(chatConfig.getOtherInfo().getNickName());
            }
        }
        BoxTaskActivity.launchWithPhoto(this, boxTaskMsgBean, true, boxPhoto);
    }

    @Override
    public ChatMessage userModel() {
        if (viewModel instanceof ChatP2PMarketingViewModel mViewModel) {
            return mViewModel.getUserInfo();
        }
        return null;
    }

    /**
     * Downloads an MP4 gift, then plays it right away or queues it; when the chat is not
     * visible the gift is handed to cachePendingGift instead.
     */
    public final void showMp4Gift(GiftAttachment attachment, MsgDirectionEnum msgDirect) {
        if (!attachment.isMp4()) {
            return;
        }
        final String localPath = ResourceDownloader.getLocalPath(attachment.getResourceUrl());

        ResourceDownloader.Callback listener = new ResourceDownloader.Callback() {
            @Override
            public void onProgress(long current) {
            }

            @Override
            public void onComplete(DownloadType type, String url, String path) {
                messageListeners.remove(this);
                if (type == DownloadType.FileExist) {
                    Activity activity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                    boolean hasActivity = activity instanceof ChatActivity
                            && ((ChatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                            || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    if (activity instanceof GiftHostActivity) {
                        hasActivity = true;
                    }
                    if (isDetached() || getActivity() == null || !hasActivity) {
                        cachePendingGift(attachment, msgDirect);
                        return;
                    }

                    GiftItem bre = buildGiftBean(attachment, msgDirect, path);

                    if (attachedFragmentCount <= 0 && !GiftComboDialog.shown.get()) {
                        if (DialogQueue.Companion.getInstance().isPagPlaying()) {
                            EventBus.sendEventGlobal(new ClearEvent(0));
                        }
                        ResourceAnimDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), bre);
                    } else {
                        DialogQueue.Companion.getInstance().enqueue(new DialogItem(DialogItem.DialogType.ANIM_MP4_GIFT, bre));
                    }
                }
            }
        };
        messageListeners.add(listener);
        byte[] bs = {};
        ResourceDownloader.Companion.getInstance().download(attachment.getResourceUrl(),
                DecoderHolder.DECODER.decode(bs, new byte[]{}), localPath, listener);
    }

    /**
     * Downloads a PAG gift, then plays it right away or queues it; when the chat is not
     * visible the gift is handed to cachePendingGift instead.
     */
    public final void showPagGift(GiftItem gift, MsgDirectionEnum msgDirect, GiftAttachment attachment) {
        if (TextUtils.isEmpty(gift.getPagUrl())) {
            return;
        }

        ResourceDownloader.Callback listener = new ResourceDownloader.Callback() {
            @Override
            public void onProgress(long current) {
            }

            @Override
            public void onComplete(DownloadType type, String url, String path) {
                guideListeners.remove(this);
                Activity activity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                boolean hasActivity = activity instanceof ChatActivity
                        && ((ChatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                if (activity instanceof GiftHostActivity) {
                    hasActivity = true;
                }
                if (isDetached() || getActivity() == null || !hasActivity) {
                    cachePendingGift(attachment, msgDirect);
                    return;
                }
                if (type == DownloadType.FileExist) {
                    gift.setLocalResPath(path);
                    if (attachedFragmentCount > 0 || GiftComboDialog.shown.get()) {
                        DialogQueue.Companion.getInstance().enqueue(new DialogItem(DialogItem.DialogType.ANIM_PAG_GIFT, gift));
                    } else {
                        if (DialogQueue.Companion.getInstance().isMp4Playing()) {
                            EventBus.sendEventGlobal(new HeartbeatEvent(0));
                        }
                        AnimatedGiftDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), gift);
                    }
                }
            }
        };
        guideListeners.add(listener);
        byte[] bs = {};
        ResourceDownloader.getInstance().download(gift.getPagUrl(), DecoderHolder.DECODER.decode(bs, new byte[]{}),
                ResourceDownloader.getLocalPath(gift.getPagUrl()), listener);
    }

    public final void onGiftFinished() {
    }

    public final MediaPlayer createMediaPlayer(File file) {
        MediaPlayer mediaPlayer;
        try {
            mediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            byte[] bs = {};
            StringDecoder decoder = DecoderHolder.DECODER;
            decoder.decode(bs, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    public final void sendVoiceMessage(int type, List<MediaItem> result, String logId, String questId, IMMessage message) {
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.DECODER;
        String uploadType = decoder.decode(bs, new byte[]{});
        File file = new File(result.get(0).getPath());
        if (type == 1) {
            uploadType = decoder.decode(new byte[]{}, new byte[]{});
        }
        if (message != null) {
            showLoading();
            exchangePresenter.uploadMediaFile(logId, questId, file, uploadType, message);
        }
    }

    public final void startRecording() {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        audioRecorder.startRecord();
        if (viewModel instanceof ChatP2PMarketingViewModel)
            ((ChatP2PMarketingViewModel) viewModel).setRecording(true);
    }

    public final void stopRecording(boolean cancel) {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        audioRecorder.completeRecord(cancel);
        if (viewModel instanceof ChatP2PMarketingViewModel)
            ((ChatP2PMarketingViewModel) viewModel).setRecording(false);
        refreshBoxTasks();
    }

}
