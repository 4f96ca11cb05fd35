// Stand-in for GSYVideoPlayer's player factory (com.shuyu.gsyvideoplayer.player.PlayerFactory),
// under the garbled name the app uses: xQz1aBf8ZkLm is the player-manager class to use.
package com.shuyu.gsyvideoplayer.player;

public class I5J {
    public static Class<? extends IPlayerManager> xQz1aBf8ZkLm;
}
