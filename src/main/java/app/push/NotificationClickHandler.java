/*
 * Handles taps on mixed-push notifications for the NIM SDK. When the payload holds both a message
 * ID and a session type, it wraps an empty message for that session in a list and places it as an
 * extra on an intent. The intent targets the configured notification entrance activity or, failing
 * that, the launcher activity, and that activity is then started. The payload keys, the intent
 * action and the extra name all come from DecoderHolder.Messages.decode, so lookups depend on
 * those decoded values.
 */
package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.calvodor.nayo.im.NimSDKOptionConfig;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class NotificationClickHandler implements MixPushMessageHandler {

    // Payload keys, decoded when the class is loaded.
    public static final String messageIdKey = DecoderHolder.Messages.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The session type is expected under this key as a decimal integer string.
     */
    public static final String sessionTypeKey = DecoderHolder.Messages.decode(
            new byte[]{},
            new byte[]{}
    );

    public NotificationClickHandler() {}

    /**
     * createStatusBarConfig is called on every invocation, so the target follows whatever entrance
     * it returns at click time.
     */
    public final ComponentName getNotificationComponent(Context context) {
        Class notificationEntrance = NimSDKOptionConfig.createStatusBarConfig().notificationEntrance;

        DecoderHolder.Messages.decode(
                new byte[]{},
                new byte[]{}
        );

        DecoderHolder.Messages.decode(
                new byte[]{},
                new byte[]{}
        );

        Objects.toString(notificationEntrance);

        // Without a configured entrance, fall back to the app's launcher activity.
        return notificationEntrance == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent()
                : new ComponentName(context, notificationEntrance);
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        // Returns false for every pushType and clears nothing itself.
        return false;
    }

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        // Either lookup yields null when its key is absent, and the check below then declines the
        // click.
        String messageID = payload.get(messageIdKey);
        String sessionType = payload.get(sessionTypeKey);

        byte[] msgDecBytes = {};
        byte[] msgDecKey = {};

        DecoderHolder.Messages.decode(msgDecBytes, msgDecKey);
        DecoderHolder.Messages.decode(new byte[]{},
                new byte[]{});

        payload.toString();

        // Integer.valueOf throws NumberFormatException on non-numeric text: "1" gives 1, but "p2p"
        // throws.
        if (!(messageID == null || sessionType == null)) {
            ArrayList list = new ArrayList();
            // A single empty message with time argument 0 goes into an ArrayList, which is
            // Serializable and so can be passed to putExtra.
            list.add(MessageBuilder.createEmptyMessage(
                    messageID,
                    SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)),
                    0
            ));
            Intent intent = new Intent();
            intent.setComponent(this.getNotificationComponent(context));
            intent.addFlags(603979776);
            intent.setAction(DecoderHolder.Messages.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            intent.putExtra(DecoderHolder.Messages.decode(
                    new byte[]{},
                    new byte[]{}
            ), list);
            // This flag is added to those set earlier.
            intent.addFlags(268435456);
            context.startActivity(intent);
            // The click counts as handled only once startActivity has been issued.
            return true;
        } else {
            return false;
        }
    }

    public NotificationClickHandler(int i) {}
}
