/*
 * Uploads every picked image in one multipart request, then posts the returned URL list joined
 * into one string. The presenter has no fields; data moves only through arguments from
 * interceptPickerCompleteClick to uploadImages to submitAvatars. The upload observer keeps the
 * loading dialog open, so it spans both requests and closes on an error, an empty URL list, or the
 * submit response. On a successful submit it parses UnlockPhotoPopBean, posts an InfoEvent at 150
 * ms and a PhotoUnlockEvent at 200 ms, and finishes the activity.
 */
package com.calvodor.nayo.imagepicker;

import android.app.Activity;
import android.text.TextUtils;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.event.InfoEvent;
import app.event.PhotoUnlockEvent;

import api.ApiClient;

import app.config3.StringTable;

public class PhotoUploadPresenter extends RedBookPresenter {

    /**
     * All picked images are uploaded; an empty list starts nothing, and true is returned in both
     * cases.
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> images, BaseSelectConfig config) {
        if (CollectionUtils2.isNotEmpty(images)) {
            uploadImages(activity, images);
        }
        return true;
    }

    /**
     * Shows the dialog and adds the PayloadBuilder fields before the files. Every image goes in
     * its own part under the same UPLOAD_FILE_FIELD name, so the server receives that field
     * repeated once per image.
     */
    public final void uploadImages(Activity activity, ArrayList<ImageItem> images) {
        LoadingDialog.showDialog(activity, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), true, false);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.UPLOAD_PARAM_KEY, StringTable.UPLOAD_PARAM_VALUE);

        Map<String, String> data = PayloadBuilder.joinEntries(map);
        for (Map.Entry<String, String> stringEntry : data.entrySet()) {
            builder.addFormDataPart(stringEntry.getKey(), stringEntry.getValue());
        }
        for (ImageItem imageItem : images) {
            String url = imageItem.getCropUrl();
            // Only a null crop URL falls back to the path; an empty crop URL is used as it is.
            if (url == null) {
                url = imageItem.getPath();
            }
            File file = new File(url);
            RequestBody body = RequestBody.create(file,
                    MediaType.parse(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            builder.addFormDataPart(StringTable.UPLOAD_FILE_FIELD, file.getName(), body);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // Unlike the avatar upload, this request has no retry.
        ApiClient.getDefaultInstance().uploadImageList(parts)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<List<String>>(null, true) {
                    @Override
                    public boolean shouldDismissLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<String>> response) {
                        submitAvatars(activity, response.getData());
                    }

                    @Override
                    public void notifyError(String error) {
                        super.notifyError(error);
                        ToastUtils.showToast(activity, error, 0);
                        LoadingDialog.dismiss2();
                    }
                });
    }

    /**
     * Joins the uploaded URLs with the decoded separator, using each string as it is. For example,
     * ["u1", "u2"] gives u1 and u2 with the separator between them. An empty list gives an empty
     * string, which only closes the dialog and leaves the activity open.
     */
    public final void submitAvatars(Activity activity, List<String> data) {
        String photoStr = CollectionsKt.joinToString(data,
                DecoderHolder.DECODER.decode(new byte[]{17}, new byte[]{}), "", "", -1, "",
                photo -> photo);

        HashMap<String, String> map = new HashMap<>();
        // Domain and area are added only when non-empty.
        String domain = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_DOMAIN);
        String area = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_AREA);
        if (!TextUtils.isEmpty(domain)) {
            map.put(StringTable.PARAM_DOMAIN, domain);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put(StringTable.PARAM_AREA, area);
        }
        MvpView mvpView = ChatNavigator.getMvpView(activity);
        if (!TextUtils.isEmpty(photoStr)) {
            map.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), photoStr);
            RequestBody formBody = ApiClient.createFormBody(map);
            ApiClient.getDefaultInstance().postAvatarInfo(formBody)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                        @Override
                        public void onSuccess(ApiResponse<JsonElement> response) {
                            LoadingDialog.dismiss2();
                            // Without data, or when the bean fails to parse, these defaults of
                            // false and 0 stay in place.
                            boolean needUnLockPhoto = false;
                            int photoNum = 0;
                            if (response.getData() != null) {
                                JsonObject jsonObject = response.getData().getAsJsonObject();
                                UnlockPhotoPopBean unlockPhotoPopBean = JsonUtils.getInstance().fromJsonElement(jsonObject, UnlockPhotoPopBean.class);
                                if (unlockPhotoPopBean != null) {
                                    needUnLockPhoto = unlockPhotoPopBean.isNeedUnLockPhoto();
                                    photoNum = unlockPhotoPopBean.getPhotoNum();
                                }
                                // Both events are posted only when data is present; their 150 ms
                                // and 200 ms delays make InfoEvent go first. The activity finishes
                                // in either case.
                                EventBus.sendEventDelay(new InfoEvent(unlockPhotoPopBean), 150L);
                                EventBus.sendEventDelay(new PhotoUnlockEvent(photoNum, needUnLockPhoto), 200L);
                            }
                            if (activity != null) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void notifyError(String error) {
                            // Shows the error as a toast and closes the dialog that the upload
                            // left open.
                            super.notifyError(error);
                            ToastUtils.showToast(activity, error, 0);
                            LoadingDialog.dismiss2();
                        }
                    });
        } else {
            LoadingDialog.dismiss2();
        }
    }

}
