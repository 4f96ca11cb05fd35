/*
 * Reacts to playback events of the photo card view in PagAnimActivity. Start, end and cancel are
 * ignored, and each frame update may switch the activity's shared backgroundColor field from black
 * to the brand color.
 */
package app.pelnovel;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public class FrameColorListener implements PAGView.PAGViewListener {
    public final PagAnimActivity activity;

    public FrameColorListener(final PagAnimActivity activity) {this.activity = activity;}

    @Override
    public void onAnimationStart(PAGView pagView) {

    }

    @Override
    public void onAnimationEnd(PAGView pagView) {

    }

    @Override
    public void onAnimationCancel(PAGView pagView) {

    }

    // Repeats restart from the middle of the animation
    @Override
    public void onAnimationRepeat(PAGView pagView) {
        pagView.setProgress(0.5);
    }

    // Switches the background color once frame 25 is reached
    @Override
    public void onAnimationUpdate(PAGView pagView) {
        if (pagView.currentFrame() >= 25L && activity.backgroundColor == R.color.black) {
            activity.backgroundColor = R.color.theme_brand6;
            // The view change goes through runOnUiThread so it runs on the UI thread whichever
            // thread delivers the update. Once the field is no longer black, later frames skip
            // this branch, so the switch happens once.
            activity.runOnUiThread(() -> activity.binding.flRoot.setBackgroundResource(activity.backgroundColor));
        }
    }
}
