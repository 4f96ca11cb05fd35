// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager statics, under the garbled
// name the app uses: pXz8uRq5cWt1() = instance(), gMq6oPr3xWk9() = onPause(), rVz5cXj2nLb8() = onResume().
package com.shuyu.gsyvideoplayer;

public class E3F {
    public static GSYVideoManager pXz8uRq5cWt1() {
        return GSYVideoManager.instance();
    }

    public static void gMq6oPr3xWk9() {
        GSYVideoManager.onPause();
    }

    public static void rVz5cXj2nLb8() {
        GSYVideoManager.onResume();
    }
}
