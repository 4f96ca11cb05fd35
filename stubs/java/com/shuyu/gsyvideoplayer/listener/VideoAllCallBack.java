// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (the player's callbacks).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
