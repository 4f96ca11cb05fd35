/*
 * Receives the result of a CameraX file capture started by PhotoChallengeActivity.takePhoto and
 * switches that activity's layout between live preview and review of the captured photo.
 */
package app.pelnovel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import decoding.DecoderHolder;

import image.ImageLoader;

public class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {

    public final PhotoChallengeActivity activity;

    public PhotoCaptureCallback(PhotoChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
        String msg = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + output.getSavedUri();
        activity.hideLoading();
        // CameraX calls this on the executor passed to takePicture, so the view changes are posted
        // to the UI thread; the saved photoFile is shown, and the send and retake controls replace
        // the capture controls.
        activity.runOnUiThread(() -> {
            ImageLoader.load(activity.binding.ivPicture, activity.photoFile, 0, 0);
            activity.binding.preview.setVisibility(View.INVISIBLE);
            activity.binding.ivPicture.setVisibility(View.VISIBLE);
            activity.binding.tvSend.setVisibility(View.VISIBLE);
            activity.binding.clCapture.setVisibility(View.GONE);
            activity.binding.titleLayout.retakeText.setVisibility(View.VISIBLE);
            activity.binding.titleLayout.closeText.setVisibility(View.INVISIBLE);
            activity.binding.tvChange.setVisibility(View.GONE);
        });
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        String msg = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + exception;
        // On failure only the loading state ends; the preview stays visible, so the user can
        // capture again.
        activity.hideLoading();
    }
}
