/*
 * Uploads a file and then submits the resulting media URL as a task result, reporting success or
 * errors to a QuestView. uploadFile sends the file as multipart form data with the default upload
 * type, keeps the loading indicator up on success and calls submitTaskResult with the URL from the
 * response. submitTaskResult posts a form of the stored client and device ids, each included only
 * when non-empty, plus the media type and URL. On success, it hands the media type back to the
 * view.
 */
package app.presenter2;

import android.text.TextUtils;

import api.ApiClient;
import decoding.DecoderHolder;
import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import app.config3.StringTable;
import contract.QuestView;
import app.http.ApiResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestPresenter extends BasePresenter<QuestView> {

    public QuestPresenter(QuestView view) {
        super(view);
    }

    // Uploads the file first, then submits the returned media URL
    public void uploadFile(String from, String mediaType, String duration, String accountId,
            File file) {
        // The file becomes one form-data part with a decoded media type. Unlike
        // MessagePresenter.uploadMediaFile, this method always uses the default upload type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody requestFile = RequestBody.create(file,
                MediaType.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        builder.addFormDataPart(StringTable.filePartName, file.getName(), requestFile);
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put(StringTable.uploadTypeParam, StringTable.defaultUploadType);
        // joinEntries builds the extra form fields from the upload-type map, and each entry is
        // added as a plain part next to the file.
        Map<String, String> headMapNew = PayloadBuilder.joinEntries(headMap);
        Set<Map.Entry<String, String>> headEtry = headMapNew.entrySet();
        for (Map.Entry<String, String> entry : headEtry) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        subscribe2(ApiClient.getDefaultInstance().uploadPartsG(builder.build().parts()),
                new ApiObserver<String>(view, true) {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // The response data is taken as the uploaded file's URL and becomes the mediaUrl
                // of the submission.
                submitTaskResult(from, accountId, response.getData(), mediaType, duration);
            }

            @Override
            public boolean shouldDismissLoading() {
                return false;
            }

            @Override
            public void notifyError(String message) {
                super.notifyError(message);
                MvpView presenterView = QuestPresenter.this.view;
                if (presenterView != null) {
                    ((QuestView) presenterView).hideLoading();
                }
            }
        });
    }

    public final void submitTaskResult(String from, String accountId, String mediaUrl, String mediaType,
            String duration) {
        HashMap<String, String> params = new HashMap<>();
        // Stored ids are included only when non-empty, the same way as in MessagePresenter.
        String client_id = KeyValueStore.getDefaultInstance().getString(StringTable.clientIdKey);
        String device_id = KeyValueStore.getDefaultInstance().getString(StringTable.deviceIdKey);
        if (!TextUtils.isEmpty(client_id)) {
            params.put(StringTable.clientIdParam, client_id);
        }
        if (!TextUtils.isEmpty(device_id)) {
            params.put(StringTable.deviceIdParam, device_id);
        }
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaType);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaUrl);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe2(ApiClient.getDefaultInstance().postSubmitTask(requestBody),
                new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                // The view is told which media type was submitted, so one success callback can
                // serve different media types.
                MvpView presenterView = QuestPresenter.this.view;
                if (presenterView != null) {
                    ((QuestView) presenterView).onSubmitSuccess(mediaType);
                }
            }
        });
    }

    /**
     * Casts the given MvpView, so the argument must be a QuestView or the cast throws
     * ClassCastException.
     */
    public QuestPresenter(MvpView view) {
        super((QuestView) view);
    }

}
