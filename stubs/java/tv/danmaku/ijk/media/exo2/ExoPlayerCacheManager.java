// Stand-in for GSYVideoPlayer's exo2 module tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager (video cache);
// the app only names the class.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
