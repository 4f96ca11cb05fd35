/*
 * Holds notification JSON objects in a static list and shows them one per showNextNotification
 * call as a PushNoticeDialog. Retrieval is last-in-first-out: the most recently enqueued object is
 * removed, and its title and text are read with optString under two decoded keys, so absent keys
 * give empty strings.
 */
package com.calvodor.nayo.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.model.NotifyMessage;

import app.dialog.PushNoticeDialog;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotificationQueue {

    public static final List<JSONObject> pendingNotifications = new ArrayList<>();

    public static void enqueue(JSONObject notification) {
        pendingNotifications.add(notification);
    }

    public static void showNextNotification(Activity activity) {
        // An empty queue makes the call do nothing.
        if (!pendingNotifications.isEmpty()) {
            JSONObject notificationObject = pendingNotifications.remove(pendingNotifications.size() - 1);
            String payloadKey = DecoderHolder.Messages.decode(
                    new byte[]{},
                    new byte[]{}
            );
            final String msgText = notificationObject.optString(payloadKey);
            payloadKey = DecoderHolder.Messages.decode(
                    new byte[]{},
                    new byte[]{}
            );
            final String msgTitle = notificationObject.optString(payloadKey);
            // A null activity falls back to the top entry of ActivityStack.
            if (activity == null) {
                activity = ActivityStack.Holder.INSTANCE.getTopActivity();
            }
            // If the activity is not a FragmentActivity, the notification already removed is
            // dropped without being shown.
            if (activity instanceof FragmentActivity) {
                NotifyMessage message = new NotifyMessage.Builder().setNotify(msgTitle, msgText).build();
                PushNoticeDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), message);
            }
        }
    }
}
