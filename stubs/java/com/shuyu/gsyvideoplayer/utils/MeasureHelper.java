// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.MeasureHelper: the video-size callback.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }
}
