// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
