// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IPlayerManager (the decoder behind the manager).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void release();
}
