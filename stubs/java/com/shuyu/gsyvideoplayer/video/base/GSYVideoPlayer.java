// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer: starting a video.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * This sets up at once and drops mapHeadData, while the library defers setup until playback
     * starts.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath,
            java.util.Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
    }
}
