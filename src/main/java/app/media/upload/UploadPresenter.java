/*
 * Uploads a local media file as a multipart form, posts the server's reply as a result, and also
 * fetches banner info and queries a status. uploadMedia picks one of two paths. The plain path
 * uploads one file and calls submitResult. The video path chains three requests: video upload,
 * then thumbnail upload through ThumbnailUploadCallback, then UploadResultCallback joins both
 * replies and calls submitResult. The form requests read two optional values from the default
 * KeyValueStore, and every result is sent to the shared view inherited from BasePresenter after a
 * null check.
 */
package app.media.upload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoxPlayBanner;
import com.calvodor.nayo.model.MediaItem;

import api.ApiClient;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import ui.SpicyBoxView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<SpicyBoxView>{

    public UploadPresenter(SpicyBoxView baseView) {
        super(baseView);
    }

    /**
     * The cast throws ClassCastException unless the given MvpView is also a SpicyBoxView.
     */
    public UploadPresenter(MvpView view) {
        super((SpicyBoxView) view);
    }

    /**
     * A fileType of exactly 1 takes the video path, which needs both data.getPath() and
     * data.getThumbnailPath(); any other value uploads only the file at data.getPath().
     */
    public void uploadMedia(String otherAccount, String otherUrl, int fileType, @NonNull MediaItem data, String otherBoxId) {
        if (fileType == 1) {
            uploadVideo(otherAccount, otherUrl, data, otherBoxId);
        } else {
            uploadFile(otherAccount, otherUrl, new File(data.getPath()), otherBoxId);
        }
    }

    public final void uploadVideo(String otherAccount, String otherUrl, @NonNull MediaItem data, String otherBoxId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.uploadTypeKey, StringTable.videoUploadType);
        // The map returned by PayloadBuilder.joinEntries replaces the local one, and whatever
        // entries it holds become plain form fields ahead of the file part.
        map = PayloadBuilder.joinEntries(map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        File file = new File(data.getPath());
        byte[] bytes = {};
        // MediaType.parse returns null for a string it cannot parse, in which case the part is
        // sent without a Content-Type, unlike uploadFile where MediaType.get throws
        // IllegalArgumentException instead.
        RequestBody body = RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode(bytes, new byte[]{})));
        builder.addFormDataPart(StringTable.filePartName, file.getName(), body);
        MultipartBody requestBody = builder.build();
        // The built body only serves to collect its parts; the upload call takes the list, not the
        // body with its boundary.
        List<MultipartBody.Part> parts = requestBody.parts();
        // The callback carries data and the three identifiers forward, since the thumbnail upload
        // and the final submit happen in later responses.
        subscribe2(ApiClient.api().uploadParts(parts), new ThumbnailUploadCallback(this, view, data, otherAccount, otherUrl, otherBoxId));
    }

    public final void uploadFile(String otherAccount, String otherUrl, @NonNull File file, String otherBoxId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        byte[] bytes = {};
        // In this path the file part is added before the form fields, the reverse of the order in
        // uploadVideo.
        RequestBody body = RequestBody.create(file, MediaType.get(DecoderHolder.Messages.decode(bytes, new byte[]{})));
        builder.addFormDataPart(StringTable.filePartName, file.getName(), body);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.uploadTypeKey, StringTable.fileUploadType);
        map = PayloadBuilder.joinEntries(map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();
        subscribe2(ApiClient.api().uploadParts(parts), new ApiObserver<String>(view, true) {
            @Override
            public void onSuccess(ApiResponse<String> result) {
                // The server's returned data is posted unchanged as exchangeUrl, so a null reply
                // is passed on as null.
                submitResult(otherAccount, otherUrl, result.getData(), otherBoxId);
            }

            @Override
            public void notifyError(String error) {
                super.notifyError(error);
                // The view may already be gone when the response arrives, so it is checked before
                // the loading indicator is hidden.
                if (UploadPresenter.this.view != null) {
                    ((SpicyBoxView) UploadPresenter.this.view).hideLoading();
                }
            }

            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
        });
    }

    // After the main upload succeeds, uploads the thumbnail and then submits the combined result.
    class ThumbnailUploadCallback extends ApiObserver<String> {
        /**
         * These fields are what the nested UploadResultCallback reads through parent to reach
         * submitResult after the second upload.
         */
        final UploadPresenter presenter;
        final MediaItem data;
        final String otherAccount;
        final String otherUrl;
        final String otherBoxId;

        ThumbnailUploadCallback(final UploadPresenter presenter, MvpView view, final MediaItem data, final String otherAccount, final String otherUrl, final String otherBoxId) {
            super(view, true);
            this.presenter = presenter;
            this.data = data;
            this.otherAccount = otherAccount;
            this.otherUrl = otherUrl;
            this.otherBoxId = otherBoxId;
        }

        class UploadResultCallback extends ApiObserver<String> {
            final ThumbnailUploadCallback parent;
            /**
             * The data returned by the video upload, held until the thumbnail upload replies.
             */
            final String videoUrl;

            UploadResultCallback(ThumbnailUploadCallback parent, MvpView view, String videoUrl) {
                super(view, true);
                this.parent = parent;
                this.videoUrl = videoUrl;
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // A reply with null data submits nothing, and this method does not hide the
                // loading indicator in that case.
                if (response.getData() != null) {
                    String prefix, decoded, suffix;
                    prefix = videoUrl;
                    byte[] bytes = {};
                    decoded = DecoderHolder.Messages.decode(bytes, new byte[]{});
                    suffix = response.getData();
                    // The combined value is the video reply, then the decoded separator, then the
                    // thumbnail reply; with replies "a.mp4" and "a.jpg" the result is "a.mp4" +
                    // separator + "a.jpg".
                    String value = prefix + decoded + suffix;
                    ThumbnailUploadCallback d = parent;
                    d.presenter.submitResult(d.otherAccount, d.otherUrl, value, d.otherBoxId);
                }
            }

            @Override
            public void notifyError(String error) {
                super.notifyError(error);
                if (parent.presenter.view != null) {
                    ((SpicyBoxView) parent.presenter.view).hideLoading();
                }
            }

            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
        }

        @Override
        public void onSuccess(ApiResponse<String> response) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            HashMap<String, String> map = new HashMap<>();
            map.put(StringTable.uploadTypeKey, StringTable.fileUploadType);
            map = PayloadBuilder.joinEntries(map);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // The thumbnail is sent under the same file part name as the video, but tagged with
            // fileUploadType rather than videoUploadType.
            File file = new File(data.getThumbnailPath());
            byte[] bytes = {};
            RequestBody body = RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode(bytes, new byte[]{})));
            builder.addFormDataPart(StringTable.filePartName, file.getName(), body);
            // If the video reply has null data, Java string concatenation later turns it into the
            // text "null" in the submitted value.
            String videoUrl = response.getData();
            MultipartBody requestBody = builder.build();
            List<MultipartBody.Part> parts = requestBody.parts();
            // subscribe2 is called on the presenter because this observer is a separate object;
            // its view is passed along so the third stage reports to the same screen.
            presenter.subscribe2(ApiClient.api().uploadParts(parts), new UploadResultCallback(this, presenter.view, videoUrl));
        }

        @Override
        public void notifyError(String error) {
            super.notifyError(error);
            if (presenter.view != null) {
                ((SpicyBoxView) presenter.view).hideLoading();
            }
        }

        @Override
        public boolean shouldDismissLoading() {
            return false;
        }
    }

    public void loadServerInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Both stored values are optional; TextUtils.isEmpty is true for null and for "", so only
        // non-empty values become form fields.
        String param1 = KeyValueStore.getDefaultInstance().getString(StringTable.firstPrefKey);
        String param2 = KeyValueStore.getDefaultInstance().getString(StringTable.secondPrefKey);
        if (!TextUtils.isEmpty(param1)) {
            params.put(StringTable.firstParamKey, param1);
        }
        if (!TextUtils.isEmpty(param2)) {
            params.put(StringTable.secondParamKey, param2);
        }
        // Unlike the two stored values, the config flag and the app version name are always
        // included.
        params.put(StringTable.configParamKey, ConfigFlags.configParamValue);
        params.put(StringTable.versionParamKey, AppUtils2.getVersionName());
        RequestBody body = ApiClient.createFormBody(params);
        subscribe2(ApiClient.api().fetchServerInfo(body), new ApiObserver<BoxPlayBanner>(view, true) {
            @Override
            public void onSuccess(ApiResponse<BoxPlayBanner> response) {
                if (UploadPresenter.this.view != null) {
                    ((SpicyBoxView) UploadPresenter.this.view).showBanner(response.getData());
                }
            }
        });
    }

    /**
     * exchangeUrl is either the single upload reply from uploadFile or the joined video and
     * thumbnail value from UploadResultCallback.
     */
    public final void submitResult(String otherAccount, String otherUrl, String exchangeUrl, String otherBoxId) {
        HashMap<String, String> params = new HashMap<>();
        String param1 = KeyValueStore.getDefaultInstance().getString(StringTable.firstPrefKey);
        String param2 = KeyValueStore.getDefaultInstance().getString(StringTable.secondPrefKey);
        if (!TextUtils.isEmpty(param1)) {
            params.put(StringTable.firstParamKey, param1);
        }
        if (!TextUtils.isEmpty(param2)) {
            params.put(StringTable.secondParamKey, param2);
        }
        byte[] bytes = {};
        // The field names for the box id and the URL come from DecoderHolder.Messages.decode,
        // while the shared stored values use names from StringTable.
        params.put(DecoderHolder.Messages.decode(bytes, new byte[]{}), otherBoxId);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), exchangeUrl);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe2(ApiClient.api().postResult(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (UploadPresenter.this.view != null) {
                    ((SpicyBoxView) UploadPresenter.this.view).showResult(null, otherBoxId);
                }
            }
        });
    }

    public void queryStatus(String value) {
        HashMap<String, String> params = new HashMap<>();
        String param1 = KeyValueStore.getDefaultInstance().getString(StringTable.firstPrefKey);
        String param2 = KeyValueStore.getDefaultInstance().getString(StringTable.secondPrefKey);
        if (!TextUtils.isEmpty(param1)) {
            params.put(StringTable.firstParamKey, param1);
        }
        if (!TextUtils.isEmpty(param2)) {
            params.put(StringTable.secondParamKey, param2);
        }
        byte[] bytes = new byte[]{-14, 0};
        // The caller's value is sent under a key produced by DecoderHolder.Messages.decode.
        params.put(DecoderHolder.Messages.decode(bytes, new byte[]{}), value);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe2(ApiClient.api().fetchStatus(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (UploadPresenter.this.view != null) {
                    ((SpicyBoxView) UploadPresenter.this.view).showStatus(value);
                }
            }
        });
    }
}
