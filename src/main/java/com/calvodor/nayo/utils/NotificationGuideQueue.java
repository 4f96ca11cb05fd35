/*
 * Holds guide and visit notifications until the images they need are fetched, then shows them one
 * at a time as dialogs over the current screen. handleNotification parses the notification content
 * and starts the preload for its type. Only inside the download callback does it add the message
 * to messageQueue and call showNext. showNext does nothing while dialogStack has any entry or
 * while the top activity is an excluded screen. Otherwise it polls one message and routes it by
 * type to a dialog's show method. Both collections are static and shared app-wide, and clearAll
 * empties them together.
 */
package com.calvodor.nayo.utils;

import app.main.MainActivity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.GuideMsgResponse;

import decoding.StringDecoder;

import app.pelnovel.PelnoVelAlbumActivity;
import app.pelnovel.PhotoChallengeActivity;
import app.pelnovel.ReplyAnimActivity;
import app.pelnovel.PagAnimActivity;
import app.pelnovel.BoxTaskActivity;
import app.pelnovel.PreviewActivity;

import app.chat.ChatActivity;

import app.ui2.VideoVerifyActivity2;

import app.preview.PopupMessageActivity;

import app.boxpreview.PelnoVelActivity;
import app.boxpreview.ChallengeCameraActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.dialog.PopDialogFragment;

import guide.GuideADialog;
import guide.GuideDialog5;
import guide.GuideDialog6;
import guide.GuideDialog;
import guide.GuideBDialog;
import guide.GuideDialogFragment;
import guide.GuideDialog2;
import guide.ChatPhraseDialog;
import guide.GuideDialog3;
import guide.GuideDialog4;
import guide.UserCardDialog;

import app.visited.dialog.RewardNoticeDialog;
import app.visited.dialog.VisitedMsgDialog;
import visited.VisitedADialog;
import app.visited.dialog.VisitedNoticeDialog;

import decoding.DecoderHolder;

public class NotificationGuideQueue {

    /**
     * Messages whose images have finished loading, in the order their downloads completed. This
     * can differ from the order the notifications arrived.
     */
    public static final ConcurrentLinkedQueue<GuideMsgResponse> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * Dialogs currently counted as open, with the newest at the tail. Entries arrive only through
     * pushDialog and leave through removeDialog or clearAll. Any entry blocks showNext.
     */
    public static final ConcurrentLinkedDeque<DialogFragment> dialogStack = new ConcurrentLinkedDeque<>();

    public static void clearAll() {
        messageQueue.clear();
        dialogStack.clear();
    }

    /**
     * Compares the exact runtime class of the most recently pushed dialog, so a subclass of clazz
     * does not match.
     */
    public static boolean isTopDialog(Class<?> clazz) {
        if (dialogStack.isEmpty()) {
            return false;
        }
        DialogFragment dialog = dialogStack.peekLast();
        return dialog != null && dialog.getClass() == clazz;
    }

    /**
     * showNext never calls this for the dialog it opens. Without a push, showNext can open another
     * dialog over the first.
     */
    public static void pushDialog(DialogFragment dialog) {
        dialogStack.add(dialog);
    }

    /**
     * type selects both the preload step and, later, the dialog. It is matched against enum names.
     * An unknown type, or TEXT_CHAT_C_GUIDE, results in nothing queued.
     */
    public static void handleNotification(String type, CustomNotification customNotification) {
        // Content that fails to parse yields null, and the notification is dropped silently.
        GuideMsgResponse guideMsgResponse = JsonUtils.getInstance().fromJsonClass(customNotification.getContent(), GuideMsgResponse.class);
        if (guideMsgResponse == null) return;
        // These types all need just the avatar GIF of guideMsg preloaded before the message can be
        // queued.
        if (TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_A_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_F_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_G_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_J_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_K_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_L_GUIDE.name())
                || TextUtils.equals(type, SystemNotifyType.VISITED_B.name())
                || TextUtils.equals(type, SystemNotifyType.VISITED_C.name())
                || TextUtils.equals(type, SystemNotifyType.VISITED_D.name())
                || TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_B_BOX.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            // Queuing happens in the callback, not here. If the load never calls back, the message
            // is never shown.
            Downloader.loadUrl(guideMsgResponse.getGuideMsg().getAvatarGif(), bitmap -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_B_GUIDE.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            // A null user list is replaced by an empty list, so this type is still queued when
            // there are no users.
            Downloader.loadListDefault(guideMsgResponse.getGuideMsg().getUsers() == null ? new ArrayList<>() : guideMsgResponse.getGuideMsg().getUsers(), new GuideUserAvatarGifGetter(0), l -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_C_GUIDE.name())) {
            // This type is ignored on arrival, so the TEXT_CHAT_C_GUIDE branch in showNext is only
            // reached by messages added to the queue elsewhere.
            return;
        } else if (TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_D_GUIDE.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            List avatarGifs = guideMsgResponse.getGuideMsg().getUsers();
            // Unlike the B case, a D message with no users is dropped instead of being queued.
            if (!CollectionUtils2.isNotEmpty(avatarGifs)) {
                return;
            }
            Downloader.loadListDefault(avatarGifs, new GuideUserAvatarGifGetter(0), l -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.VISITED_A.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            List visitedCardUrls = guideMsgResponse.getGuideMsg().getCards();
            if (!CollectionUtils2.isNotEmpty(visitedCardUrls)) {
                return;
            }
            // The cards are fetched with a different getter than the user lists above. A message
            // with no cards is dropped.
            Downloader.loadListDefault(visitedCardUrls, new RejectInfoAvatarGifGetter(0), l -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.VISITED_E.name())) {
            // No preload is needed, and guideMsg is not checked for null. The message is queued at
            // once.
            messageQueue.add(guideMsgResponse);
            showNext();
        } else if (TextUtils.equals(type, SystemNotifyType.VISITED_F.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            // Both avatars are loaded as one batch, the other user's first and then the own one.
            // Entries are added even when a getter returns null.
            ArrayList urls = new ArrayList<>();
            urls.add(guideMsgResponse.getGuideMsg().getOtherAvatarGif());
            urls.add(guideMsgResponse.getGuideMsg().getMyAvatarGif());
            Downloader.loadUrlsDefault(urls, l -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.TEXT_CHAT_A_BOX.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            Downloader.loadUrl(guideMsgResponse.getGuideMsg().getImgUrl(), bitmap -> {
                messageQueue.add(guideMsgResponse);
                showNext();
            });
        } else if (TextUtils.equals(type, SystemNotifyType.VIDEO_CALL_GUIDE.name())) {
            if (guideMsgResponse.getGuideMsg() == null) return;
            // The background URL decides the download path. If its lowercase form ends with the
            // decoded suffix, the file is fetched through ResourceDownloader to a local path. Any
            // other non-null URL is loaded as an image.
            String url = guideMsgResponse.getGuideMsg().getBackgroundImg();
            StringDecoder decoder = DecoderHolder.INSTANCE;
            if (url != null && url.toLowerCase().endsWith(decoder.decode(new byte[]{}, new byte[]{}))) {
                // The local target path is derived from the URL itself, so the same URL maps to
                // the same file.
                String localPath = ResourceDownloader.localPathOf(url);
                // Only completion queues the message. No other outcome is handled in this
                // callback, and onTotalLength is ignored.
                ResourceDownloader.DownloaderFactory.getInstance().download(url, decoder.decode(new byte[]{}, new byte[]{}), localPath, new ResourceDownloader.Callback() {
                    @Override
                    public void onTotalLength(long totalLength) {
                    }

                    @Override
                    public void onComplete(DownloadType what, String url, String localPath) {
                        // getMessageQueue returns the same messageQueue used in the other
                        // branches.
                        getMessageQueue().add(guideMsgResponse);
                        showNext();
                    }
                });
            } else if (url != null) {
                Downloader.loadUrl(url, bitmap -> {
                    messageQueue.add(guideMsgResponse);
                    showNext();
                });
            }
        }
    }

    /**
     * 显示下一条引导消息对话框
     */
    public static void showNext() {
        // 先检查是否有对话框栈中的对话框正在显示
        if (!dialogStack.isEmpty()) {
            // 如果对话框栈中有对话框，则不需要显示新的对话框
            return;
        }

        // 获取当前正在显示的Activity
        ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
        // The top activity may be null. Every instanceof test below is false for null, so a null
        // activity reaches the AppCompatActivity check and returns there. When any check returns
        // early, the message stays queued until the next showNext call.
        Activity currentActivity = activityStack.getTopActivity();

        // 检查当前Activity是否是支付页面
        if (currentActivity instanceof ProxyBillingActivity) {
            // 如果是支付页面，则不显示引导对话框
            return;
        }
        // Each excluded screen only postpones display. Nothing here reschedules it, so the queued
        // message waits until a later notification or other caller invokes showNext.
        if (currentActivity instanceof ChatActivity) {
            return;
        }
        if (currentActivity instanceof PopupMessageActivity) {
            return;
        }
        if (currentActivity instanceof VideoVerifyActivity2) {
            return;
        }
        if (currentActivity instanceof PelnoVelAlbumActivity) {
            return;
        }
        if (currentActivity instanceof PhotoChallengeActivity) {
            return;
        }
        if (currentActivity instanceof PelnoVelActivity) {
            return;
        }
        if (currentActivity instanceof ChallengeCameraActivity) {
            return;
        }
        if (currentActivity instanceof ReplyAnimActivity) {
            return;
        }
        if (currentActivity instanceof BoxTaskActivity) {
            return;
        }
        if (currentActivity instanceof PagAnimActivity) {
            return;
        }
        if (currentActivity instanceof PreviewActivity) {
            return;
        }
        // On the main screen, display is blocked only while the tabBox tab is selected. Other tabs
        // fall through to the later checks.
        if (currentActivity instanceof MainActivity) {
            // 如果当前选中的是tabBox，则不显示引导对话框
            MainActivity mainActivity = (MainActivity) currentActivity;
            if (mainActivity.getSelectedTabId() == R.id.tabBox) {
                return;
            }
        }

        // A non-AppCompatActivity has no support FragmentManager to look up the pop dialog, so
        // display is skipped.
        if (!(currentActivity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) currentActivity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Looks up an already-shown fragment by a decoded tag. Only a PopDialogFragment found
        // under that tag can block display, and only when isVipDiscount returns true.
        Fragment fragment = fragmentManager.findFragmentByTag(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
        if (fragment instanceof PopDialogFragment) {
            // 如果是VIP折扣pop窗，不显示引导弹窗
            PopDialogFragment popDialogFragment = (PopDialogFragment) fragment;
            if (popDialogFragment.isVipDiscount()) {
                return;
            }
        }

        // 检查消息队列是否为空
        if (!messageQueue.isEmpty()) {
            // 从消息队列中获取待处理的消息
            GuideMsgResponse msg = messageQueue.poll();
            // poll can return null if another caller emptied the queue after the isEmpty check.
            // The else branch then retries, and the retry stops at an empty queue.
            if (msg != null) {
                // 处理不同类型的消息
                if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_A_GUIDE.name())) {
                    // 处理 TEXT_CHAT_A_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    // The dialog goes onto getTopFragmentActivity, not currentActivity. If that
                    // activity is not an AppCompatActivity, the already-polled message is
                    // discarded without being shown.
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialog.show3(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_B_GUIDE.name())) {
                    // 处理 TEXT_CHAT_B_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideBDialog.show4(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_C_GUIDE.name())) {
                    // TEXT_CHAT_C_GUIDE 类型消息不显示对话框
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_D_GUIDE.name())) {
                    // 处理 TEXT_CHAT_D_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialogFragment.show6(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_E_GUIDE.name())) {
                    // TEXT_CHAT_E_GUIDE 类型消息不显示对话框
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_F_GUIDE.name())) {
                    // 处理 TEXT_CHAT_F_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialog2.show7(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_G_GUIDE.name())) {
                    // 处理 TEXT_CHAT_G_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        ChatPhraseDialog.show8(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_J_GUIDE.name())) {
                    // 处理 TEXT_CHAT_J_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialog3.show(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_K_GUIDE.name())) {
                    // 处理 TEXT_CHAT_K_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialog5.show11(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_L_GUIDE.name())) {
                    // 处理 TEXT_CHAT_L_GUIDE 类型消息
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideDialog6.showGuide(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_A.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        // Visit and box dialogs receive only guideMsg, while the guide dialogs
                        // receive the whole response.
                        VisitedADialog.show(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_B.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        // VISITED_B, VISITED_C and VISITED_D share one dialog, and the type string
                        // passed here tells them apart.
                        VisitedNoticeDialog.showNotice(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg(), msg.getType());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_C.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        VisitedNoticeDialog.showNotice(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg(), msg.getType());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_D.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        VisitedNoticeDialog.showNotice(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg(), msg.getType());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_E.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        RewardNoticeDialog.showNotice(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VISITED_F .name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        VisitedMsgDialog.newInstance(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_A_BOX.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        GuideADialog.show5(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.TEXT_CHAT_B_BOX.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        UserCardDialog.showDialog(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg.getGuideMsg());
                    }
                } else if (TextUtils.equals(msg.getType(), SystemNotifyType.VIDEO_CALL_GUIDE.name())) {
                    Activity topFragmentActivity = activityStack.getTopFragmentActivity();
                    if (topFragmentActivity instanceof AppCompatActivity) {
                        // Only one message is polled per call. The rest of the queue waits for
                        // further showNext calls.
                        GuideDialog4.showGuide(((AppCompatActivity) topFragmentActivity).getSupportFragmentManager(), msg);
                    }
                }

            } else {
                showNext();
            }
        }
    }

    /**
     * Removes only the first entry equal to the given dialog. It does not call showNext, so queued
     * messages wait until something else calls it.
     */
    public static void removeDialog(DialogFragment dialogFragment) {
        dialogStack.remove(dialogFragment);
    }

    /**
     * Returns the live queue, not a copy, with a raw type, so callers can add elements of any
     * type.
     */
    public static ConcurrentLinkedQueue getMessageQueue() {
        return messageQueue;
    }
}
