package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import autodispose2.C2D$A1B;

import com.android.billingclient.api.ProxyBillingActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction;
import com.netease.yunxin.kit.common.utils.CommonFileProvider;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.db.AppDb;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.im.attachment.VideoCallAttachment;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DigestUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.DialogQueue;

import app.main2.NayoApplication;
import app.pelnovel.GuardDetailActivity;

import rx.GeocodeSource;
import app.preview.PreviewActivity2;

import app.dialog.PopupDialog;
import app.dialog.GiftComboDialog;
import app.dialog.CoinRechargeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import adapter.BoxTaskMessageListAdapter;
import chatcallback.MessageView;
import chatview.CoinTransferView;
import chatview.GuideBView;
import chatview.PopTipsView;
import app.config3.StringTable;
import scheduler.SchedulerProvider;
import strings.Decoders;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {


    public final AtomicLong lastActionTime;

    public final AtomicBoolean isSending;

    public BoxTaskMessageListAdapter boxTaskListAdapter;

    public final Runnable hideBannerRunnable;

    public final String argumentKey;

    public final List<PhoneContactInfo> guideItems;

    public Pair<GiftAttachment, MsgDirectionEnum> giftPair;

    public final void onCallActionClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        ObveVel message = messageInfo.getMessage();
        boolean left = message.getDirect() == MsgDirectionEnum.In;
        VideoCallAttachment videoAttachment = (VideoCallAttachment) message.getAttachment();
        if (left && view.getId() == R.id.tv_call_action) {

            ActionHelper.reportEvent(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);

            RxPermissions rxPermissions = new RxPermissions(this);

            ((autodispose2.QJ0) rxPermissions
                    .request(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}),
                            Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                    .to(autodispose2.C2D.xQz1aBf8ZkLm(autodispose2.androidx.lifecycle.C2D.uLf3yNt8gWk7(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY)))).subscribe(
                    new io.reactivex.rxjava3.observers.C2D<Boolean>(0) {
                        @Override
                        public void onNext(@annotation.Nullable2 Boolean granted) {
                            if (granted) {
                                if (videoAttachment != null && !TextUtils.isEmpty(videoAttachment.getGotoUrl())) {
                                    ChatNavigator.openUrl(getContext(), videoAttachment.getGotoUrl(), false);
                                }
                            } else {
                                PopupDialog.show(getChildFragmentManager(),
                                        new PopupDialogInfo.Builder()
                                                .setContent(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                                                .addButton(getString(R.string.go_on), "")
                                                .addButton(getString(R.string.cancel), "").build()
                                        ,
                                        new PopupDialog.Listener() {
                                            @Override
                                            public void onButtonClick(int position, String btn) {
                                                if (position == 0) {
                                                    AppUtils2.requestOverlayPermission(P2PChatFragment.this, 99);
                                                }
                                            }
                                        });
                            }
                        }


                        @Override
                        public void onError(@annotation.Nullable2 Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }
    }


    public final void cachePendingGift(GiftAttachment attachment, MsgDirectionEnum msgDirect) {

        Activity currentActivity = ActivityStack.InstanceHolder.INSTANCE.getTopActivity();
        Activity guardDetailActivity = ActivityStack.InstanceHolder.INSTANCE
                .findActivityByClass(GuardDetailActivity.class);


        if (AppUtils2.isDebug()) {
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + currentActivity
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + guardDetailActivity);
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + attachment.getGiftId()
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{})
                    + (guardDetailActivity != null && !guardDetailActivity.isDestroyed()));
        }

        boolean isGuardTop = currentActivity instanceof GuardDetailActivity &&
                ((GuardDetailActivity) currentActivity).isCurrentProduct(attachment.getGiftId());

        boolean isGuardActivity = currentActivity instanceof ProxyBillingActivity &&
                guardDetailActivity != null && !guardDetailActivity.isDestroyed() &&
                guardDetailActivity instanceof GuardDetailActivity &&
                ((GuardDetailActivity) guardDetailActivity).isCurrentProduct(attachment.getGiftId());


        if (AppUtils2.isDebug()) {
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + currentActivity
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + isGuardTop
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + isGuardActivity);
        }


        if (isGuardTop || isGuardActivity) {
            if (msgDirect == MsgDirectionEnum.Out) {
                giftPair = new Pair<>(attachment, msgDirect);
            }
        }
    }


    public final void sendBurnImages(List<MediaItem> list) {
        if (list == null || list.isEmpty()) return;

        for (MediaItem image : list) {

            File file = new File(image.getPath());

            SnapChatAttachment snapChatAttachment = new SnapChatAttachment();
            snapChatAttachment.setPath(file.getPath());
            snapChatAttachment.setSize(file.length());
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = true;
            config.enableRoaming = false;
            config.enableSelfSync = false;
            mHandler.postDelayed(() -> sendSnapChat(this, snapChatAttachment), 100);


        }


    }

    public final void sendBurnVideo(List<MediaItem> list) {
        if (list == null || list.isEmpty()) return;
        MediaItem image = list.get(0);
        File file = new File(image.getPath());

        String md5 = DigestUtils.md5(file.getAbsolutePath());
        MediaPlayer mediaPlayer = createMediaPlayer(file);

        long durationMillis = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();//获取视频高
        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();//获取视频的宽

        SnapChatVideoAttachment snapChatAttachment = new SnapChatVideoAttachment();
        snapChatAttachment.setPath(file.getPath());
        snapChatAttachment.setSize(file.length());
        snapChatAttachment.setMd5(md5);
        snapChatAttachment.setWidth(width);
        snapChatAttachment.setHeight(height);
        snapChatAttachment.setDuration(durationMillis);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true;
        config.enableRoaming = false;
        config.enableSelfSync = false;

        viewModel.sendCustomMessage(snapChatAttachment, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        if (mediaPlayer != null) mediaPlayer.release();
    }


    public final void openRepliedMessage(String repMsgId, String url) {
        showLoading();
        GeocodeSource source = GeocodeSource.just(repMsgId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.C2D.pTk9rQy4nHb6())
                .map(new MessageIdMapper(0))
                .observeOn(SchedulerProvider.mainThread());
        autodispose2.K6L converter = autodispose2.C2D.xQz1aBf8ZkLm(
                autodispose2.androidx.lifecycle.C2D.uLf3yNt8gWk7(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        ((C2D$A1B) converter).pTk9rQy4nHb6(source)
                .subscribe(new io.reactivex.rxjava3.subscribers.A1B<IMMessage>(0) {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(IMMessage imMessage) {
                        hideLoading();
                        if (imMessage != null) {
                            openQuestionnaire(imMessage);
                        } else {
                            PreviewActivity2.start(getContext(), Collections.singletonList(url), 0);
                        }

                    }
                });
    }

    // 查询快捷评论
    public final void queryQuickComments(List<IMMessage> list) {
        NIMClient.getService(MsgService.class).queryQuickComment(list).setCallback(
                new QuickCommentUpdateCallback(this));
    }


    public final void fetchQuickCommentsForBean(ChatMessageBean item) {
        if (!item.isRevoked() && item.getMessageData().getMessage().getServerId() != 0) {
            NIMClient.getService(MsgService.class).queryQuickComment(
                    Collections.singletonList(item.getMessageData().getMessage())
            ).setCallback(
                    new QuickCommentCallback(this, item));
        }
    }

    public final void refreshQuickCommentsForBean(ChatMessageBean item) {
        if (!item.isRevoked() && item.getMessageData().getMessage().getServerId() != 0) {
            NIMClient.getService(MsgService.class).queryQuickComment(
                    Collections.singletonList(item.getMessageData().getMessage())
            ).setCallback(
                    new QuickCommentLoadCallback(this, item)
            );
        }
    }


    public final void observeBoxTasks() {
        if (isSending.get()) return;
        isSending.set(true);
        String userId = KeyValueStore.getInstance().getString(StringTable.USER_ID_KEY);
        AppDb.getInstance(getContext()).boxTaskMsgDao()
                .observeTaskMessage(userId, sessionID)
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<BoxTaskMessage>() {

                    @Override
                    public void onChanged(BoxTaskMessage boxTaskMsgBean) {
                        if (boxTaskMsgBean != null && boxTaskMsgBean.get_id() != lastActionTime.get()) {
                            lastActionTime.set(boxTaskMsgBean.get_id());


                            if (!DialogQueue.SingletonHolder.getInstance().isShowing() && !GiftComboDialog.shown.get()) {
                                showBoxTaskDialog(boxTaskMsgBean);
                            } else {

                                DialogQueue.SingletonHolder.getInstance().enqueue(new DialogItem(DialogItem.DialogType.TASK_REPLY, boxTaskMsgBean));
                            }

                        }
                    }
                });
    }

    @Override
    public void onMessageAction(int actionType, String msgId) {
        if (actionType == 100) {
            if (!TextUtils.isEmpty(msgId) && getActivity() != null && getActivity().getApplication() instanceof NayoApplication) {
                ((NayoApplication) getActivity().getApplication()).handleMessage(msgId);
            }

        }else if(actionType == 112){
            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
        }
    }

    public final void onMediaPicked(int mediaType, List<MediaItem> resultList) {
        if (resultList == null || getContext() == null || !isAdded()) {
            return;
        }
        ArrayList<Uri> items = new ArrayList<>();
        boolean isBurn = false;
        boolean isVideo = false;
        for (MediaItem item : resultList) {
            if (item.isBurn()) {
                isBurn = true;
            } else {
                File file = new File(item.getPath());
                Uri uri = CommonFileProvider.Companion.getUriForFile(getContext(), file);
                items.add(uri);
            }
            if (mediaType == 1) {
                isVideo = true;
            }
        }

        if (isBurn) {
            if (isVideo) {
                sendBurnVideo(resultList);
            } else {
                sendBurnImages(resultList);
            }
            return;
        }
        onPickMedia(items);

    }

    public final void removeQuickComment(ChatPopMenuAction action, ChatMessageBean item, int quickCommentIndex) {
        NIMClient.getService(MsgService.class).removeQuickComment(item.getMessageData().getMessage(),
                quickCommentIndex,
                action.getTitle(),
                false,
                false,
                "",
                "",
                Collections.emptyMap()).setCallback(
                new RequestCallbackWrapper<Long>() {
                    @Override
                    public void onResult(int code, Long replyId, Throwable e) {
                        if (code != 200) {
                            if (e != null && e.getMessage() != null) {
                                ToastUtils.showToast(getContext(), e.getMessage(), 0);
                            } else {
                                Context context = getContext();
                                ToastUtils.showToast(context, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}), 0);
                            }
                            return;
                        }
                        updateMessage(item);
                    }
                });
    }
}
