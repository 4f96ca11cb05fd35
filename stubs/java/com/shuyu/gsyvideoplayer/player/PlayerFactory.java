// Stand-in for GSYVideoPlayer's player factory com.shuyu.gsyvideoplayer.player.PlayerFactory:
// setPlayManager(class) sets the player-manager class to use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }
}
