// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.repo;

import com.netease.yunxin.kit.corekit.im.IMKitClient;

/** Chat settings kept in memory: handset (earpiece) mode and push notices. */
public class SettingRepo {
    private static boolean handsetMode;
    private static boolean pushNotify = true;

    public static boolean getHandsetMode() { return handsetMode; }
    public static void setHandsetMode(boolean value) { handsetMode = value; }
    public static boolean isPushNotify() { return pushNotify; }

    public static void setPushNotify(boolean value) {
        pushNotify = value;
        IMKitClient.toggleNotification(value);
    }
}
