/*
 * Receives CameraX's save result for ChallengeCameraActivity.takePhoto on the activity's capture
 * executor. On success, it hides loading and switches to the UI thread to show the saved file in
 * place of the live preview. On failure, it only hides loading, leaving the preview active so
 * another photo can be taken.
 */
package app.boxpreview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import decoding.DecoderHolder;
import image.ImageLoader;

import java.util.Objects;

public class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final ChallengeCameraActivity activity;
    public PhotoCaptureCallback(final ChallengeCameraActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // results are not used
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        Objects.toString(outputFileResults.getSavedUri());
        activity.hideLoading();
        // Needed because this callback runs on the single-thread capture executor, not the UI
        // thread, and views may only change on the UI thread.
        activity.runOnUiThread(PhotoCaptureCallback.this::showPreviewAnimation);
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // results are not used
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        Objects.toString(exception);
        activity.hideLoading();
    }

    /**
     * Enters review state. The close button becomes invisible, which onBackPressed uses to route
     * back to resetToInitial, and send is shown in place of the capture controls.
     */
    private void showPreviewAnimation() {
        ImageLoader.loadFile(activity.binding.picture, activity.photoFile, 0, 0);

        activity.binding.preview.setVisibility(View.INVISIBLE);
        activity.binding.picture.setVisibility(View.VISIBLE);
        activity.binding.sendText.setVisibility(View.VISIBLE);
        activity.binding.captureLayout.setVisibility(View.GONE);
        activity.binding.titleLayout.tipText.setVisibility(View.VISIBLE);
        activity.binding.titleLayout.closeButton.setVisibility(View.INVISIBLE);
        activity.binding.changeText.setVisibility(View.GONE);
    }
}
