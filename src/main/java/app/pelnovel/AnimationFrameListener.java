/*
 * Listens to a PAG view's frame updates (BoxTaskActivity attaches it to pagFourth) and switches
 * the activity's background once playback reaches frame 25.
 */
package app.pelnovel;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public class AnimationFrameListener implements PAGView.PAGViewListener {
    private final BoxTaskActivity activity;

    public AnimationFrameListener(final BoxTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(PAGView pagView) {

    }

    @Override
    public void onAnimationEnd(PAGView pagView) {
    }

    @Override
    public void onAnimationCancel(PAGView pagView) {

    }

    @Override
    public void onAnimationRepeat(PAGView pagView) {

    }

    @Override
    public void onAnimationUpdate(PAGView pagView) {
        // Requiring bgColor to still be black makes the switch happen at most once, and not at all
        // when the activity has already set R.color.color_871dd6 itself.
        if (pagView.currentFrame() >= 25 && activity.bgColor == R.color.black) {
            activity.bgColor = R.color.color_871dd6;
            activity.runOnUiThread(() -> activity.binding
                    .innerFrame.setBackgroundResource(activity.bgColor));
        }
    }
}
