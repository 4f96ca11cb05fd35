/*
 * Handles photo media for a PhotoView2: single uploads, batch uploads, queries for the unlock
 * state and the profile photo list. A single upload sends the file as a multipart request.
 * ThumbnailUploadCallback then uploads the thumbnail and ImageUrlCallback completes the URL, and
 * all three steps share one MediaItem2. A batch upload sends every file in one request and maps
 * the returned URLs back to the inputs by index. fetchPhotoInfo keeps the unlockPhoto flag in step
 * with the server and broadcasts a PhotoUnlockEvent whenever the flag changes.
 */
package app.media.upload;

import android.text.TextUtils;


import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.ActionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.event.PhotoUnlockEvent;
import app.http.ApiResponse;
import view.PhotoView2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoPresenter extends BasePresenter<PhotoView2> {
    /**
     * Last unlock state seen by fetchPhotoInfo. It starts false, so a first reply of true raises
     * an event and a first reply of false does not.
     */
    public boolean unlockPhoto = false;

    public PhotoPresenter(PhotoView2 view) {
        super(view);
    }

    /**
     * These static accessors read and write unlockPhoto directly, so a value set here decides
     * whether the next fetchPhotoInfo reply counts as a change and fires an event.
     */
    public static boolean isUnlockPhoto(PhotoPresenter presenter) {
        return presenter.unlockPhoto;
    }

    public static void setUnlockPhoto(PhotoPresenter presenter, boolean unlockPhoto) {
        presenter.unlockPhoto = unlockPhoto;
    }

    /**
     * Uploads only the main file; ThumbnailUploadCallback and ImageUrlCallback receive fileInfo
     * and the shared result and carry out the remaining steps.
     */
    public void uploadFile(final MediaItem fileInfo) {

        // ThumbnailUploadCallback later overwrites this URL with the first reply's data, if there
        // is any.
        final MediaItem2 result = new MediaItem2("");

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> params = new HashMap<>();
        String value__o__ = StringTable.textO;
        String value__T__ = StringTable.textT;
        // The map returned by PayloadBuilder.joinEntries is what gets sent, each entry as a plain
        // form part; uploadFiles and the thumbnail step use textQ as the value here instead of
        // textT.
        params.put(value__o__, value__T__);
        HashMap<String, String> map = params;
        Set<Map.Entry<String, String>> entrySet = PayloadBuilder.joinEntries(map).entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            multipartBuilder.addFormDataPart(key, value);
        }

        // OkHttp reads a file-backed body when it writes the request, not here; the file's name
        // becomes the part's filename under StringTable.textP.
        File file = new File(fileInfo.getPath());

        byte[] bytes17 = new byte[]{};
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode(bytes17, new byte[]{})));

        String name = file.getName();
        multipartBuilder.addFormDataPart(StringTable.textP, name, requestBody);

        MultipartBody multipartBody = multipartBuilder.build();
        // Only the parts list is handed to uploadMedia; the built body itself is not used further.
        List<MultipartBody.Part> parts2 = multipartBody.parts();

        // The callback receives this presenter and the shared result so that the later steps can
        // reach the view and fill in the URL.
        subscribe2(ApiClient.getDefaultInstance().uploadMedia(parts2), new ThumbnailUploadCallback(this, view, fileInfo, result));
    }

    /**
     * As in FormPresenter.submitForm, this posts through postForm and writes the credentials into
     * the caller's map.
     */
    public void fetchPhotoInfo(HashMap<String, String> params) {
        String userid = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(userid)) {
            params.put(StringTable.text16, userid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }

        RequestBody formBody = ApiClient.createFormBody(params);
        this.subscribe2(ApiClient.getDefaultInstance().postForm(formBody),
                new ApiObserver<JsonElement>(this.view, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        // Result code 103 adds an ActionHelper.report call after the base
                        // handling; every other code gets only the base handling.
                        if (code == 103) {
                            byte[] bytes9 = new byte[]{};
                            ActionHelper.report(DecoderHolder.Messages.decode(bytes9, new byte[]{}),
                                    null, null, null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        UnlockPhotoPopBean data = null;
                        // When the reply has no data, data stays null; the unlock check is skipped
                        // but onUnlockPhotoInfo still receives null. Gson's getAsJsonObject throws
                        // IllegalStateException if the data is not a JSON object.
                        if (response.getData() != null) {
                            data = JsonUtils.getInstance().fromJsonElement(
                                    response.getData().getAsJsonObject(), UnlockPhotoPopBean.class
                            );
                        }

                        if (data != null) {
                            boolean needUnLockPhoto = data.isNeedUnLockPhoto();
                            // The event fires only when the value changes. For example, with
                            // unlockPhoto false, a reply of true sends PhotoUnlockEvent(0, true)
                            // and stores true, and a second reply of true sends nothing.
                            if (PhotoPresenter.this.unlockPhoto != needUnLockPhoto) {
                                EventBus.sendEventGlobal(new PhotoUnlockEvent(0, needUnLockPhoto));
                                PhotoPresenter.this.unlockPhoto = needUnLockPhoto;
                            }
                        }

                        if (PhotoPresenter.this.view != null) {
                            ((PhotoView2) PhotoPresenter.this.view).onUnlockPhotoInfo(data);
                        }
                    }

                    @Override
                    public void notifyError(String msg) {
                        // The base error handling runs first, and then the view is told through
                        // onFetchError.
                        super.notifyError(msg);
                        if (PhotoPresenter.this.view != null) {
                            ((PhotoView2) PhotoPresenter.this.view).onFetchError(msg);
                        }
                    }
                });
    }

    /**
     * Sends all files in one multipart request, in list order and under the same StringTable.textP
     * field name.
     */
    public void uploadFiles(final List<MediaItem> files) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> params = new HashMap<>();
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

        // An empty list still sends a request that carries only the type fields.
        for (MediaItem fileInfo : files) {
            File file = new File(fileInfo.getPath());
            byte[] bytes36 = new byte[]{};
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode(bytes36, new byte[]{})));

            String name = file.getName();

            multipartBuilder.addFormDataPart(StringTable.textP, name, requestBody);
        }

        MultipartBody multipartBody = multipartBuilder.build();
        List<MultipartBody.Part> parts2 = multipartBody.parts();

        this.subscribe2(ApiClient.getDefaultInstance().uploadMediaList(parts2), new ApiObserver<List<String>>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                if (PhotoPresenter.this.view != null && response.getData() != null) {
                    List<MediaItem2> result = new ArrayList<>();
                    // URLs are matched to files by position, so URL i takes the burn flag of
                    // files.get(i). For example, with two files and three URLs, the third photo
                    // gets no burn setting from the input and no suffix.
                    for (int i = 0; i < response.getData().size(); i++) {
                        String url = response.getData().get(i);
                        MediaItem2 photo = new MediaItem2(url);
                        if (i < files.size()) {
                            photo.setBurn(files.get(i).isBurn());
                            if (photo.isBurn()) {
                                photo.setUrl(new StringBuilder(String.valueOf(url)).append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Every returned photo is given audit status 1, whatever its position.
                        photo.setAuditStatus(1);
                        result.add(photo);
                    }

                    ((PhotoView2) PhotoPresenter.this.view).onPhotosUploaded(result);
                }
            }
        });
    }

    public void fetchPhotoList() {
        HashMap<String, String> params = new HashMap<>();
        String userid = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(userid)) {
            params.put(StringTable.text16, userid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        // Unlike the other requests in this class, this body is built by ApiClient.buildFormBody
        // with true as the second argument.
        RequestBody formBody = ApiClient.buildFormBody(params, true);

        this.subscribe2(ApiClient.getDefaultInstance().fetchPhotoList(formBody), new ApiObserver<UserProfile2>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<UserProfile2> response) {
                // The profile data is forwarded even when it is null.
                if (PhotoPresenter.this.view != null) {
                    ((PhotoView2) PhotoPresenter.this.view).onUserProfile(response.getData());
                }
            }
        });
    }
}
