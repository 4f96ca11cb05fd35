/*
 * Ties the reward dialog to its PAG animation's playback. The start callback plays the dialog's
 * reward sound. Frame updates reveal the content, the button and the opt-out row once playback
 * reaches frame 20. The dialog's rewardShown flag makes that reveal happen a single time.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import org.libpag.PAGView;

public class RewardAnimationListener implements PAGView.PAGViewListener {

    /**
     * The listener reads and writes this dialog's public fields directly: rewardSound,
     * rewardShown, taskModel and binding.
     */
    private final TaskRewardDialog taskDialog;
    public RewardAnimationListener(final TaskRewardDialog taskDialog) {
        this.taskDialog = taskDialog;
    }

    @Override
    public void onAnimationStart(PAGView pagView) {
        // rewardSound is null when MediaPlayer.create could not create a player, so the sound is
        // simply skipped.
        if (taskDialog.rewardSound != null) {
            taskDialog.rewardSound.start();
        }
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
        // Reveal the dialog content once, when the animation reaches frame 20
        if(pagView.currentFrame() >= 20 && !taskDialog.rewardShown) {
            taskDialog.rewardShown = true;
            // The view changes are posted to the PAGView's queue so they run on the UI thread.
            pagView.post(() -> {
                taskDialog.binding.tvContent.setVisibility(View.VISIBLE);
                if (taskDialog.taskModel != null && !TextUtils.isEmpty(taskDialog.taskModel.getButton())) {
                    taskDialog.binding.tvBtn.setVisibility(View.VISIBLE);
                }
                taskDialog.binding.tvBtn.setVisibility(View.VISIBLE);

                // The "don't show again" row appears only when the config asks for the default
                // check box.
                if (taskDialog.taskModel != null && taskDialog.taskModel.isShowDefaultCheckBox()) {
                    taskDialog.binding.llNoPop.setVisibility(View.VISIBLE);

                }
            });
        }
    }
}
