/*
 * Keeps a process-wide queue of PopupNotice items and shows at most one per call to showNextPopup
 * as a NoticeDialog3 on the top activity. The notice's show type decides which screens and tabs it
 * may appear on. As an ActivityLifecycleCallbacks, it links the queue to screen changes: resuming
 * a BaseActivity asks NotificationQueue for its next notification, pausing while popupShowing is
 * set posts a delayed CloseEvent, and stopping empties the queue. The static list and flag are
 * shared by every instance and caller, and the callbacks fire only once an instance is registered
 * with the Application.
 */
package com.calvodor.nayo.utils;

import app.main.MainActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelnovel.PreviewActivity;
import app.chat.ChatActivity;
import app.dialog.NoticeDialog3;
import app.event.CloseEvent;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.model.PopupNotice;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PopupDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * First-in, first-out queue: showNextPopup always takes index 0, so notices are shown in the
     * order they were added.
     */
    public static final ArrayList<PopupNotice> pendingPopups = new ArrayList<>();
    /**
     * While true, showNextPopup returns without doing anything; this class only reads the flag,
     * here and in onActivityPaused.
     */
    public static AtomicBoolean popupShowing = new AtomicBoolean(false);

    public PopupDispatcher() {}

    /**
     * Handles one valid notice per call and does not call itself again after showing one, so the
     * next notice waits for a later call.
     */
    public static void showNextPopup() {
        if (popupShowing.get() || pendingPopups.isEmpty()) {
            return;
        }
        // The notice leaves the queue here, before any screen check. Every later return, and every
        // case whose condition fails, discards it for good instead of putting it back.
        final PopupNotice notice = pendingPopups.remove(0);
        // Null entries and entries with an empty show type are skipped by recursing to the next
        // item; recursion depth grows with the number of consecutive invalid entries.
        if (notice == null) {
            if (!pendingPopups.isEmpty()) {
                showNextPopup();
            }
            return;
        }
        if (TextUtils.isEmpty(notice.getShowType())) {
            if (!pendingPopups.isEmpty()) {
                showNextPopup();
            }
            return;
        }

        // Dialogs need the FragmentManager of a BaseActivity, so nothing is shown when the top
        // activity is missing, destroyed, not a BaseActivity, or a PreviewActivity.
        Activity currentActivity = ActivityStack.InstanceHolder.instance.getTopActivity();
        if (currentActivity == null
                || currentActivity.isDestroyed()
                || !(currentActivity instanceof BaseActivity)) {
            return;
        }

        if (currentActivity instanceof PreviewActivity) {
            return;
        }

        String showType = notice.getShowType();
        // The show type decides on which screens the notice may appear
        switch (showType.hashCode()) {
            // Each case matches on the hash first and then checks equals against the decoded type
            // string, so a colliding hash alone never shows a dialog.
            case 96673:
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    NoticeDialog3.show(((BaseActivity) currentActivity).getSupportFragmentManager(), notice);
                }
                break;
            // Shown on any BaseActivity except a ChatActivity on page 0.
            case 109413588:
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && (!(currentActivity instanceof ChatActivity) || ((ChatActivity) currentActivity).getCurrentPage() != 0)) {
                    NoticeDialog3.show(((BaseActivity) currentActivity).getSupportFragmentManager(), notice);
                }
                break;
            // Shown only on a ChatActivity that is on page 0.
            case 109413589:
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof ChatActivity && ((ChatActivity) currentActivity).getCurrentPage() == 0) {
                    NoticeDialog3.show(((ChatActivity) currentActivity).getSupportFragmentManager(), notice);
                }
                break;
            // Shown on MainActivity with the home or like tab selected, or on a ChatActivity on
            // page 1; any other screen drops it.
            case 109413590: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    if (currentActivity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) currentActivity;
                        if (mainActivity.getSelectedTabId() == R.id.tabHome
                                || mainActivity.getSelectedTabId() == R.id.tabLike) {
                            NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                        }
                    } else if (currentActivity instanceof ChatActivity && ((ChatActivity) currentActivity).getCurrentPage() == 1) {
                        NoticeDialog3.show(((ChatActivity) currentActivity).getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown on MainActivity with the message tab selected, or on a ChatActivity on page 0.
            case 109413591: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    if (currentActivity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) currentActivity;
                        if (mainActivity.getSelectedTabId() == R.id.tabMsg) {
                            NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                        }
                    } else if (currentActivity instanceof ChatActivity && ((ChatActivity) currentActivity).getCurrentPage() == 0) {
                        NoticeDialog3.show(((ChatActivity) currentActivity).getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown only on MainActivity with the home or like tab; ChatActivity never shows this
            // type.
            case 109413592: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) currentActivity;
                    if (mainActivity.getSelectedTabId() == R.id.tabHome
                            || mainActivity.getSelectedTabId() == R.id.tabLike) {
                        NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown only on MainActivity with the home tab selected.
            case 109413593: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) currentActivity;
                    if (mainActivity.getSelectedTabId() == R.id.tabHome) {
                        NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown only on MainActivity with the like tab selected.
            case 109413594: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) currentActivity;
                    if (mainActivity.getSelectedTabId() == R.id.tabLike) {
                        NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown only on MainActivity with the message tab selected.
            case 109413595: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) currentActivity;
                    if (mainActivity.getSelectedTabId() == R.id.tabMsg) {
                        NoticeDialog3.show(mainActivity.getSupportFragmentManager(), notice);
                    }
                }
                break;
            }
            // Shown only on a ChatActivity on page 1.
            case 109413596: {
                if (showType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && currentActivity instanceof ChatActivity && ((ChatActivity) currentActivity).getCurrentPage() == 1) {
                    NoticeDialog3.show(((ChatActivity) currentActivity).getSupportFragmentManager(), notice);
                }
                break;
            }
            // A show type that matches no case is dropped without showing anything.
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Only BaseActivity screens trigger NotificationQueue; pendingPopups is not touched on
        // resume.
        if (activity instanceof BaseActivity) {
            NotificationQueue.showNextNotification(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The CloseEvent is sent through EventBus 300 ms after the pause, and only if popupShowing
        // was set when the pause happened.
        if (activity instanceof BaseActivity && PopupDispatcher.popupShowing.get()) {
            EventBus.sendEventDelay(new CloseEvent(0), 300L);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Any BaseActivity stopping throws away every queued notice, so notices queued before
        // leaving a screen do not carry over to the next one.
        if (activity instanceof BaseActivity) {
            PopupDispatcher.pendingPopups.clear();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * This constructor ignores its argument; neither constructor sets up any per-instance state.
     */
    public PopupDispatcher(int i) {}
}
