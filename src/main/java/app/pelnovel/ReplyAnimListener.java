/*
 * Reacts to pagView2's playback for ReplyAnimActivity by changing the activity's public views and
 * bgColor. The start event retires the intro, the repeat event rewinds to half, and frame updates
 * switch the background once.
 */
package app.pelnovel;

import android.view.View;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public class ReplyAnimListener implements PAGView.PAGViewListener {
    /**
     * Registered on pagView2 in initView.
     */
    private final ReplyAnimActivity activity;

    public ReplyAnimListener(ReplyAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(PAGView pagView) {
        // Hide and stop the intro animation shortly after the avatar animation starts
        activity.binding.pagView.postDelayed(() -> {
            activity.binding.pagView.setVisibility(View.INVISIBLE);
            activity.binding.pagView.stop();
        }, 300);
    }

    @Override
    public void onAnimationEnd(PAGView pagView) {

    }

    @Override
    public void onAnimationCancel(PAGView pagView) {

    }

    @Override
    public void onAnimationRepeat(PAGView pagView) {
        // Keeps each repeat at the second half of the composition; the change is posted to the
        // main thread.
        activity.runOnUiThread(() -> activity.binding.pagView2.setProgress(.5));
    }

    @Override
    public void onAnimationUpdate(PAGView pagView) {
        // Switch the background colour once, from frame 25 on
        if (pagView.currentFrame() >= 25 && activity.bgColor == R.color.black) {
            // Updating bgColor first makes the check fail on later frames, so only one background
            // change is posted.
            activity.bgColor = R.color.color_7414ff;
            activity.runOnUiThread(() -> activity.binding.flRoot.setBackgroundResource(activity.bgColor));
        }
    }
}
