// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: the one shared player state
// (which tag/position plays); no decoder runs here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    GSYVideoView listener;
    String playTag = "";
    int playPosition = -22;
    private IPlayerManager player;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public String getPlayTag() {
        return playTag;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    /** The player manager of the video that plays, if any. */
    public IPlayerManager getPlayer() {
        return player;
    }

    /** Pauses the video that plays. */
    public static void onPause() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoPause();
    }

    /** Resumes the paused video. */
    public static void onResume() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoResume();
    }

    /** Deletes the cached copy of a url (the cache directory given, or none). */
    public void clearCache(Context context, File cacheDir, String url) {
        if (cacheDir != null && url != null) {
            File cached = new File(cacheDir, String.valueOf(url.hashCode()));
            cached.delete();
        }
    }

    public void setListener(GSYVideoView view) {
        listener = view;
        if (view != null) {
            playTag = view.getPlayTag();
            playPosition = view.getPlayPosition();
        }
    }

    public void releaseFor(GSYVideoView view) {
        if (listener == view) {
            listener = null;
            player = null;
        }
    }
}
