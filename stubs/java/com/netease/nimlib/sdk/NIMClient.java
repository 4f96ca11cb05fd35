// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry to the in-process IM (com.netease.nimlib.LocalIm): getService hands out its working services. */
public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        LocalIm.init(context, info, options);
    }

    public static void initSDK() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) LocalIm.service(clazz);
    }

    public static String getCurrentAccount() {
        return LocalIm.currentAccount();
    }

    public static String getAppKey() {
        return LocalIm.appKey();
    }

    public static StatusCode getStatus() {
        return LocalIm.status();
    }
}
