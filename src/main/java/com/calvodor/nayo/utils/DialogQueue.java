/*
 * Keeps a first-in-first-out list of pending dialog items and shows them on the current top
 * activity. Callers enqueue DialogItem values and then call showNext, which removes the head and
 * dispatches on its type to a custom alert, a marquee popup, an intimacy promo, a task dialog, a
 * task-reply event or a gift animation. After a non-animation item showNext calls itself, so one
 * call drains every such item in a row. An MP4 or PAG gift item returns instead, leaving the rest
 * of the list for a later showNext call.
 */
package com.calvodor.nayo.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.chat.ChatActivity;

import app.dialog.AlertDialogFragment2;
import app.dialog.CustomAlertDialog;
import app.dialog.CustomAlertDialog2;
import app.dialog.CustomAlertDialog3;
import app.dialog.AnimatedGiftDialog;
import app.dialog.PopDialogFragment;
import app.dialog.PopupDialogFragment;
import app.dialog.PromoDialogFragment;
import app.dialog.ResourceAnimDialog;
import app.dialog.TaskDialog;

import app.event.BoxTaskEvent;
import app.event.ClearEvent;
import app.event.HeartbeatEvent;

import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.TaskBoxTip;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import java.util.ArrayList;

/**
 * queue of pending dialogs and gift animations
 */
public class DialogQueue {


    /**
     * Holds the one eagerly created DialogQueue; the outer getInstance and every holder class
     * return this same object.
     */
    public static class SingletonHolder {
        public static final DialogQueue INSTANCE = new DialogQueue();

        public static DialogQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Companion and Holder add nothing; through inheritance their INSTANCE and getInstance resolve
     * to the static members of SingletonHolder.
     */
    public static class Companion extends SingletonHolder {}
    public static class Holder extends SingletonHolder {}

    /**
     * enqueue appends at the tail and showNext removes index 0, so items show in insertion order;
     * duplicates and nulls are accepted.
     */
    public final ArrayList<DialogItem> pendingDialogs = new ArrayList<>();

    public static DialogQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Checks if an MP4 animation is currently playing
     *
     * @return {@code true} if an MP4 animation is playing; {@code false} otherwise.
     */
    public boolean isMp4Playing() {
        return ResourceAnimDialog.isShowing.get();
    }

    /**
     * Checks if any animation (PAG or MP4) is currently playing
     *
     * @return {@code true} if any animation is playing; {@code false} otherwise.
     */
    public boolean isAnyAnimPlaying() {
        return isMp4Playing() || isPagPlaying();
    }

    /**
     * Checks if a PAG animation is currently playing
     *
     * @return {@code true} if a PAG animation is playing; {@code false} otherwise.
     */
    public boolean isPagPlaying() {
        return AnimatedGiftDialog.isShowing.get();
    }

    /**
     * enqueue dialog
     */
    public void enqueue(DialogItem data) {
        pendingDialogs.add(data);
    }

    /**
     * @see CustomAlertDialog
     */
    public final void showCustomAlert(PopupDialogInfo customAlertBean) {
        // Prefers the top fragment activity and falls back to the top activity; nothing is shown
        // unless the chosen one is a FragmentActivity that is not destroyed.
        ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
        Activity activity = activityStack.getTopFragmentActivity();
        if (!(activity instanceof FragmentActivity)) activity = activityStack.getTopActivity();
        if (!(activity instanceof FragmentActivity) || activity.isDestroyed()) return;

        // Types 1, 4, 5, 6 and 8 each map to their own dialog class; any other type, and a null
        // info, falls through to PopupDialogFragment with a null listener.
        if (customAlertBean != null && 1 == customAlertBean.getType()) {
            CustomAlertDialog2.show(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean);
        } else if (customAlertBean != null && 4 == customAlertBean.getType()) {
            // gift chart upgrades are not shown here
            if (!customAlertBean.getSubType().equals(NyPushSubType.GIFT_CHARTS_UPGRADE.name())) {
                CustomAlertDialog3.newInstance(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean);
            }
        } else if (customAlertBean != null && 5 == customAlertBean.getType()) {
            PopDialogFragment.showWithoutListener(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean);
        } else if (customAlertBean != null && 6 == customAlertBean.getType()) {
            CustomAlertDialog.showPopup(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean);
        } else if (customAlertBean != null && 8 == customAlertBean.getType()) {
            AlertDialogFragment2.showAlert(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean);
        } else {
            PopupDialogFragment.showWithListener(((FragmentActivity) activity).getSupportFragmentManager(), customAlertBean, null);
        }
    }

    public void showNext() {
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        pendingDialogs.size();
        if (pendingDialogs.isEmpty()) {
            return;
        }

        DialogItem dialog = pendingDialogs.remove(0);
        // A null item shows nothing and falls through to the recursive showNext call at the end.
        if (null != dialog) {
            // Each branch checks the payload class first; a payload of another class is dropped
            // without showing anything, and draining continues.
            if (dialog.getType() == DialogItem.DialogType.CUSTOM) {
                // custom alert
                if (dialog.getData() instanceof PopupDialogInfo) {
                    PopupDialogInfo customAlertBean = (PopupDialogInfo) dialog.getData();
                    showCustomAlert(customAlertBean);
                }
            } else if (dialog.getType() == DialogItem.DialogType.MARQUEE) {
                // marquee dialog, use PopupDispatcher management
                PopupDispatcher.showNextPopup();
            } else if (dialog.getType() == DialogItem.DialogType.INTIMACY_UPGRADE) {
                // intimacy upgrade dialog
                if (dialog.getData() instanceof GiftEffectInfo) {
                    // The promo is shown only while a ChatActivity is in the stack and its peer is
                    // the sender or the receiver; otherwise the item is discarded.
                    Activity chatActivity = ActivityStack.Holder.INSTANCE.findActivityByClass(ChatActivity.class);
                    GiftEffectInfo intimItem = (GiftEffectInfo) dialog.getData();
                    if (chatActivity instanceof ChatActivity) {
                        ChatActivity activity = (ChatActivity) chatActivity;
                        String accountId = activity.getPeerAccountId();
                        // one of them is the conversation peer
                        if (TextUtils.equals(accountId, intimItem.getFromAccountId()) ||
                                TextUtils.equals(accountId, intimItem.getToAccountId())) {
                            PromoDialogFragment.show(activity.getSupportFragmentManager(), intimItem);
                        }
                    }
                }
            } else if (dialog.getType() == DialogItem.DialogType.TASK) {
                if (dialog.getData() instanceof TaskBoxTip) {
                    TaskBoxTip tip = (TaskBoxTip) dialog.getData();
                    ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                    // Unlike showCustomAlert, this falls back to getTopBaseActivity when the top
                    // fragment activity is null or destroyed.
                    Activity activity = activityStack.getTopFragmentActivity();
                    if (activity == null || activity.isDestroyed()) {
                        activity = activityStack.getTopBaseActivity();
                    }
                    if (activity instanceof FragmentActivity) {
                        TaskDialog.showTask(((FragmentActivity) activity).getSupportFragmentManager(), tip);
                    }
                }
            } else if (dialog.getType() == DialogItem.DialogType.TASK_REPLY) {
                // A task reply shows no UI here; the message is only posted as a global
                // BoxTaskEvent.
                if (dialog.getData() instanceof BoxTaskMessage) {
                    BoxTaskMessage resultMsg = (BoxTaskMessage) dialog.getData();
                    // notify listeners of the task reply
                    EventBus.sendEventGlobal(new BoxTaskEvent(resultMsg));
                }
            }

            // This second chain is separate from the first, whose branches match no animation
            // type; both animation branches return, so only one animation starts per showNext
            // call.
            if (dialog.getType() == DialogItem.DialogType.ANIM_MP4_GIFT) {
                // a PAG animation is still playing
                if (SingletonHolder.getInstance().isPagPlaying()) {
                    EventBus.sendEventGlobal(new ClearEvent(0));
                }
                ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                Activity activity = activityStack.getTopFragmentActivity();
                if (activity == null || activity.isDestroyed()) {
                    activity = activityStack.getTopBaseActivity();
                }

                if (activity instanceof FragmentActivity) {
                    // The payload is cast without a type check, so an ANIM_MP4_GIFT item must
                    // carry a GiftItem or this throws ClassCastException.
                    GiftItem giftItem = (GiftItem) dialog.getData();
                    ResourceAnimDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), giftItem);
                }
                // Returning here stops the drain; the remaining items wait for the next showNext
                // call.
                return;
            } else if (dialog.getType() == DialogItem.DialogType.ANIM_PAG_GIFT) {
                // pag dialog
                if (dialog.getData() instanceof GiftItem) {
                    // an MP4 animation is still playing
                    if (SingletonHolder.getInstance().isMp4Playing())
                        EventBus.sendEventGlobal(new HeartbeatEvent(0));

                    ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                    Activity activity = activityStack.getTopFragmentActivity();

                    if (activity == null || activity.isDestroyed())
                        activity = activityStack.getTopBaseActivity();

                    if (activity instanceof FragmentActivity) {
                        GiftItem giftItem = (GiftItem) dialog.getData();
                        AnimatedGiftDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), giftItem);
                    }
                }
                // Returns even when the payload is not a GiftItem, so such an item is dropped and
                // also stops the drain.
                return;
            }
        }
        // Recursion depth grows by one for each consecutive non-animation item and stops when the
        // list empties or an animation item is reached.
        showNext();
    }

}
