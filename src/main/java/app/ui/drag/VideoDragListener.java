/*
 * Lets a video player be dragged by moving its FrameLayout margins. On down it stores the touch
 * point and the finger's offset from the current left/top margins. On move it applies that offset
 * to each new raw point and clamps the margins to the range 0 to max. On up it reports whether the
 * gesture was a drag, so short taps are not consumed. For example, a down at raw x 300 with
 * leftMargin 100 gives an offset of 200. A move to 350 then gives 150, and a move to 20 gives
 * -180, which is clamped to 0.
 */
package app.ui.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoDragListener implements View.OnTouchListener {

    public int downRawX;
    public int downRawY;
    public int offsetX;
    public int offsetY;

    public int maxX;
    public int maxY;
    public GSYBaseVideoPlayer playerView;

    public VideoDragListener(GSYBaseVideoPlayer playerView, int maxX, int maxY) {
        super();
        this.maxX = maxX;
        this.maxY = maxY;
        this.playerView = playerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        FrameLayout.LayoutParams params;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = rawX;
                downRawY = rawY;
                // The cast requires the player's parent to give it FrameLayout.LayoutParams.
                params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                offsetX = rawX - params.leftMargin;
                offsetY = rawY - params.topMargin;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.leftMargin = rawX - offsetX;
                params.topMargin = rawY - offsetY;
                // The max clamps run before the zero clamps, so a negative max still ends at 0.
                if (params.leftMargin >= maxX) {
                    params.leftMargin = maxX;
                }
                if (params.topMargin >= maxY) {
                    params.topMargin = maxY;
                }
                if (params.leftMargin <= 0) {
                    params.leftMargin = 0;
                }
                if (params.topMargin <= 0) {
                    params.topMargin = 0;
                }
                playerView.setLayoutParams(params);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A movement of 5 or more raw pixels on either axis counts as a drag. Returning
                // true consumes the up event, so no click fires, while a smaller movement returns
                // false as a tap.
                if (Math.abs(downRawY - rawY) >= 5 || Math.abs(downRawX - rawX) >= 5) {
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
