/*
 * Completes the result URL after the thumbnail upload succeeds and delivers the item to the
 * PhotoView2. If the reply has data, it appends a string from DecoderHolder.Messages.decode and
 * then the returned data to the URL set by the first step. For items marked burn it appends a
 * further decoded string. All the state it works on is held by the ThumbnailUploadCallback it
 * keeps, including the MediaItem2 it edits.
 */
package app.media.upload;


import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.Collections;

import decoding.DecoderHolder;
import app.http.ApiResponse;
import view.PhotoView2;

/**
 * Observer of the thumbnail upload started by ThumbnailUploadCallback; completes the result URL and hands it to the view.
 */
public class ImageUrlCallback extends ApiObserver<String> {
    /**
     * Gives access to the presenter, the original MediaItem and the MediaItem2 that this callback
     * finishes.
     */
    public final ThumbnailUploadCallback thumbnailCallback;

    public ImageUrlCallback(ThumbnailUploadCallback thumbnailCallback, MvpView view) {
        super(view, true);
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (thumbnailCallback.photoPresenter.view != null) {
            // When the thumbnail reply has no data, the URL keeps only the value set from the
            // first upload.
            if (response.getData() != null) {
                thumbnailCallback.result.setUrl(new StringBuilder(String.valueOf(
                        thumbnailCallback.result.getUrl())).append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        .append(response.getData()).toString());
            }
            // The burn suffix is added whether or not the thumbnail step returned data, and the
            // view receives a one-element list.
            if (thumbnailCallback.fileInfo.isBurn()) {
                thumbnailCallback.result.setUrl(thumbnailCallback.result.getUrl()
                        + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            ((PhotoView2) thumbnailCallback.photoPresenter.view)
                    .onPhotosUploaded(Collections.singletonList(thumbnailCallback.result));
        }
    }
}
