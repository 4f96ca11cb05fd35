/*
 * Shows the match dialog's title and bottom buttons once the follow-up animation reaches frame 23,
 * and lets the dialog be cancelled again from then on. Frame changes arrive in onAnimationUpdate,
 * and the view changes go through the dialog's main-thread handler.
 */
package guide;

import android.view.View;

import org.libpag.PAGView;

public class AnimationFrameListener implements PAGView.PAGViewListener {
    /**
     * This is the dialog whose binding, handler and Dialog are changed. The reference is kept
     * until the listener is dropped.
     */
    public final MatchDialogFragment matchDialog;
    public AnimationFrameListener(final MatchDialogFragment matchDialog){
        this.matchDialog=matchDialog;
    }

    @Override
    public void onAnimationStart(PAGView view) {

    }

    @Override
    public void onAnimationEnd(PAGView view) {

    }

    @Override
    public void onAnimationCancel(PAGView view) {

    }

    @Override
    public void onAnimationRepeat(PAGView view) {

    }

    @Override
    public void onAnimationUpdate(PAGView view) {
        // 动画播放到第23多帧时显示“关闭”按钮
        if (view.currentFrame() >= 23) {
            // Every frame from 23 onward posts a task. The visibility check inside the task means
            // only the first task to run changes anything. onDismiss clears any task still
            // waiting.
            matchDialog.mainHandler.post(() -> {
                if (matchDialog.binding.llBottomActions.getVisibility() != View.VISIBLE) {
                    matchDialog.binding.rlTitle.setVisibility(View.VISIBLE);
                    matchDialog.binding.llBottomActions.setVisibility(View.VISIBLE);
                    // setupWindow starts the dialog as non-cancelable, so this is the point where
                    // the back key works again. It is skipped when there is no Dialog.
                    if (matchDialog.getDialog() != null)
                        matchDialog.getDialog().setCancelable(true);
                }
            });
        }
    }
}
