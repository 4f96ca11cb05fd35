/*
 * Extends the GSY normal video player with its own layout resource, a progress refresh loop, a
 * click callback, and cleanup on detach and on error. startProgressTimer first cancels any running
 * loop, then sets mPostProgress and posts progressRunnable after 300 ms. The runnable updates text
 * and progress while the state is playing or 5, and reposts itself every 50 ms until
 * cancelProgressTimer clears the flag and removes it. Taps that toggle the UI are forwarded to the
 * listener given to setOnClickUi, and the double-tap override does nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.calvodor.nayo.R;

import decoding.StringDecoder;
import decoding.DecoderHolder;

public class CustomVideoPlayer extends NormalGSYVideoPlayer {

    public View.OnClickListener clickListener;
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // getPlayState and getCurrentState both return mCurrentState, so this tests one state
            // against two values, CURRENT_STATE_PLAYING and 5.
            if (getPlayState(CustomVideoPlayer.this) == CURRENT_STATE_PLAYING
                    || getCurrentState(CustomVideoPlayer.this) == 5) {
                setProgressText(CustomVideoPlayer.this, 0);
            }
            if (isPostingProgress(CustomVideoPlayer.this)) {
                // The loop keeps going only while mPostProgress is true; once it is cleared, the
                // next run does not post itself again.
                postDelayed(this, 50);
            }
        }
    };

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomVideoPlayer(Context context, Boolean bool) {
        super(context, bool);
    }

    public static boolean isPostingProgress(CustomVideoPlayer player) {
        return player.mPostProgress;
    }

    public static void setProgressText(CustomVideoPlayer player, int i) {
        player.setTextAndProgress(i);
    }

    public static int getPlayState(CustomVideoPlayer player) {
        return player.mCurrentState;
    }

    public static int getCurrentState(CustomVideoPlayer player) {
        return player.mCurrentState;
    }

    @Override
    public void cancelProgressTimer() {
        this.mPostProgress = false;
        // Removing the callbacks drops any run already queued, so clearing the flag takes effect
        // at once instead of one run later.
        removeCallbacks(this.progressRunnable);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_no_control;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClickUiToggle(MotionEvent motionEvent) {
        super.onClickUiToggle(motionEvent);
        if (this.clickListener != null) {
            // Runs after the parent has toggled its UI, and passes this player as the clicked
            // view.
            this.clickListener.onClick(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(bs, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        try {
            // Exceptions from release are swallowed, so tearing down the player while the view
            // detaches cannot crash.
            release();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(int i, int i2) {
        super.onError(i, i2);
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(bs, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        // Only for error code -10000 is the cache cleared, for mOriginUrl under mCachePath, so the
        // next attempt does not reuse that cached data.
        if (i == -10000) {
            getGSYVideoManager().clearCache(this.mContext, this.mCachePath, this.mOriginUrl);
        }
    }

    public void setOnClickUi(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void startProgressTimer() {
        // Cancelling first ensures that at most one progressRunnable chain is ever posted.
        cancelProgressTimer();
        this.mPostProgress = true;
        postDelayed(this.progressRunnable, 300);
    }

    @Override
    public void touchDoubleUp(MotionEvent motionEvent) {
    }
}
