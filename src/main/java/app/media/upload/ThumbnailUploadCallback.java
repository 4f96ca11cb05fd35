/*
 * Runs the second step of a single photo upload. Once the main file upload succeeds, it stores the
 * returned URL in the shared result and uploads the thumbnail of fileInfo. The reply to that
 * upload goes to ImageUrlCallback. Loading is not dismissed when this step completes, and this
 * class hides it itself only when an error occurs.
 */
package app.media.upload;

import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.model.MediaItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import view.PhotoView2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Observer of the file upload started by PhotoPresenter.uploadFile; uploads the thumbnail next.
 */
public class ThumbnailUploadCallback extends ApiObserver<String> {

    /**
     * fileInfo supplies the thumbnail path and the burn flag. result is the MediaItem2 shared with
     * PhotoPresenter.uploadFile and ImageUrlCallback. photoPresenter provides the view and
     * subscribe2 for the next request.
     */
    public final MediaItem fileInfo;
    public final MediaItem2 result;
    public final PhotoPresenter photoPresenter;

    public ThumbnailUploadCallback(PhotoPresenter photoPresenter, MvpView view, final MediaItem fileInfo, final MediaItem2 result) {
        super(view, true);
        this.photoPresenter = photoPresenter;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    /**
     * Returning false stops the base observer from dismissing loading when this step completes,
     * since the thumbnail upload still follows.
     */
    @Override
    public boolean shouldDismissLoading() {
        return false;
    }

    /**
     * Since loading is not dismissed automatically here, a failure has to hide it explicitly or it
     * would stay on screen.
     */
    @Override
    public void notifyError(String msg) {
        super.notifyError(msg);
        if (photoPresenter.view != null) {
            ((PhotoView2) photoPresenter.view).hideLoading();
        }
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        HashMap<String, String> params = new HashMap<>();
        // Uses textQ as the type value, as uploadFiles does, rather than the textT of the first
        // step.
        String value__o__ = StringTable.textO;
        String value__T__ = StringTable.textQ;
        params.put(value__o__, value__T__);
        HashMap<String, String> map = params;
        Set<Map.Entry<String, String>> entrySet = PayloadBuilder.joinEntries(map).entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            multipartBuilder.addFormDataPart(key, value);
        }

        // The thumbnail request is built and sent even when the first reply had no data.
        File file = new File(fileInfo.getThumbnailPath());

        byte[] bytes17 = new byte[]{};
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode(bytes17, new byte[]{})));

        String name = file.getName();

        multipartBuilder.addFormDataPart(StringTable.textP, name, requestBody);

        // A null reply leaves the URL as it was when uploadFile constructed result, and
        // ImageUrlCallback still appends to it.
        if (response.getData() != null) {
            result.setUrl(response.getData());
        }
        MultipartBody multipartBody = multipartBuilder.build();
        List<MultipartBody.Part> parts2 = multipartBody.parts();

        // The next observer receives this callback and reaches fileInfo, result and the presenter
        // through it.
        photoPresenter.subscribe2(ApiClient.getDefaultInstance().uploadMedia(parts2), new ImageUrlCallback(this, photoPresenter.view));
    }
}
