/*
 * Passes MediaPlayer errors and their what and extra codes to MediaPlayerHost.onPlayerError for
 * its stored host.
 */
package picture;

import android.media.MediaPlayer;

import player.MediaPlayerHost;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerHost errorHandler;

    public MediaErrorListener(MediaPlayerHost errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayerHost.onPlayerError(errorHandler, mediaPlayer, what, extra);
        // Returning true marks the error as handled, so the player does not call its completion
        // listener.
        return true;
    }
}
