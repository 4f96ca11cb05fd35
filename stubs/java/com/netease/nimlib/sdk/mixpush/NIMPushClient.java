// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    public static MixPushMessageHandler getMixPushMessageHandler() {
        return handler;
    }
}
