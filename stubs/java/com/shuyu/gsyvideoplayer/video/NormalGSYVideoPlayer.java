// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer (the standard player view).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class NormalGSYVideoPlayer extends GSYVideoPlayer {
    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** The library's own layout is not here; the controls are made in code. */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
