// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    /** Whether the intent carries an offline push payload (extra "nim_push_payload" in this stand-in). */
    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
