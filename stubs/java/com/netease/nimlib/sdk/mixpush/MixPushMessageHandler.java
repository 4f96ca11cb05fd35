// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;
import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
