// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit;

import java.util.UUID;

/** A device id made once per process run. */
public class XKitDeviceId {
    private static final String VALUE = UUID.randomUUID().toString();

    public static String getValue() {
        return VALUE;
    }
}
