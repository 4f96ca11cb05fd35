/*
 * Completes the file-type-1 branch of a publish. It observes the thumbnail upload started by
 * ThumbUploadCallback, builds the media URL from the earlier video URL and the thumbnail result,
 * and passes it to the presenter's postTrend.
 */
package app.presenter2;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;

import decoding.DecoderHolder;
import ui.TrendView;

public class ThumbPostCallback extends ApiObserver<String> {
    public final ThumbUploadCallback uploadCallback;
    public final String videoUrl;

    public ThumbPostCallback(final ThumbUploadCallback uploadCallback, MvpView baseView, String videoUrl) {
        super(baseView, true);
        this.uploadCallback = uploadCallback;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSuccess(ApiResponse<String> res) {
        if(res.getData() != null){
            // The media URL is the video URL, then a decoded string, then the thumbnail upload's
            // data, in that order; when the data is null, nothing is posted.
            String mediaUrl = videoUrl + DecoderHolder.Messages.decode(new byte[]{},new byte[]{}) + res.getData();
            uploadCallback.presenter.postTrend(uploadCallback.data, mediaUrl);
        }
    }

    @Override
    public void notifyError(String msg) {
        super.notifyError(msg);
        if(uploadCallback.presenter.view != null){((TrendView) uploadCallback.presenter.view).hideLoading();}
    }

    @Override
    public boolean shouldDismissLoading() {
        return false;
    }
}
