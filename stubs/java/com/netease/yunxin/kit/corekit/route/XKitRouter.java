// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.route;

import android.content.Context;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

/** Path-to-activity table of the kit. */
public class XKitRouter {
    private static final Map<String, Class<?>> routes = new HashMap<>();

    public static void registerRouter(String path, Class<?> target) {
        routes.put(path, target);
    }

    public static Class<?> getRouter(String path) {
        return routes.get(path);
    }

    public static boolean open(Context context, String path, Intent extras) {
        Class<?> target = routes.get(path);
        if (target == null) return false;
        Intent intent = extras == null ? new Intent() : new Intent(extras);
        intent.setClass(context, target);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
