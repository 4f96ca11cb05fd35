// Stand-in for GSYVideoPlayer's exo2 module tv.danmaku.ijk.media.exo2.Exo2PlayerManager (ExoPlayer decoder);
// no decoder runs here.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    @Override
    public void release() {
    }
}
