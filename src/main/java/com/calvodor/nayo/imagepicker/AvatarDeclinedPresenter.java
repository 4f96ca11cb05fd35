/*
 * Handles the picker's completion for a declined avatar by uploading the first picked image, then
 * saving its returned URL as the first avatar. Control runs from interceptPickerCompleteClick to
 * uploadAvatarFile, whose upload success calls submitAvatarUrl. That method changes the avatars
 * list the presenter keeps and posts every avatar URL as one joined string. The loading dialog
 * opens when the upload starts and closes on any error, when the joined string is empty, or when
 * the submission succeeds. On success the verify status is stored as WATING, an ImageEvent is
 * sent, the activity finishes, and an InfoEvent follows 150 ms later.
 */
package com.calvodor.nayo.imagepicker;

import android.app.Activity;
import android.text.TextUtils;

import app.http.ApiResponse;
import app.http.RetryWithDelay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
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
import com.calvodor.nayo.model.AvatarBean;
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

import app.event.ImageEvent;
import app.event.InfoEvent;

import api.ApiClient;

import app.config3.StringTable;

public class AvatarDeclinedPresenter extends RedBookPresenter {
    /**
     * Presenter-owned list; submitAvatarUrl overwrites index 0 on each call and joins every
     * entry's image URL into the request.
     */
    private final ArrayList<AvatarBean> avatars = new ArrayList<>();

    /** The avatar upload's observer: the loading dialog stays up until the avatar is submitted. */
    public abstract static class AvatarDeclinedObserver<T> extends ApiObserver<T> {
        public AvatarDeclinedObserver(MvpView view, boolean showLoading) {
            super(view, showLoading);
        }
    }

    /**
     * addAll copies the caller's elements into this list, so removals here leave the caller's list
     * alone, though both share the same AvatarBean objects; a null list throws from addAll.
     */
    public AvatarDeclinedPresenter(List<AvatarBean> avatars) {
        super(false);
        this.avatars.addAll(avatars);
    }

    /**
     * Only the first picked image is uploaded; an empty list starts nothing, and true is returned
     * in both cases.
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> images, BaseSelectConfig config) {
        if (CollectionUtils2.isNotEmpty(images)) {
            ImageItem imageItem = images.get(0);
            String cropUrl = imageItem.getCropUrl();
            // A null or empty crop URL counts as missing, so an uncropped pick sends its original
            // path.
            uploadAvatarFile(activity, TextUtils.isEmpty(cropUrl) ? images.get(0).getPath() : cropUrl);
        }
        return true;
    }

    /**
     * Shows the loading dialog, then builds a multipart form: first the file part under
     * UPLOAD_FILE_FIELD with the file's own name, then one plain field per entry PayloadBuilder
     * returns.
     */
    public final void uploadAvatarFile(Activity activity, String path) {
        LoadingDialog.showDialog(activity, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), true, false);

        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(file,
                MediaType.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
        builder.addFormDataPart(StringTable.UPLOAD_FILE_FIELD, file.getName(), body);

        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.UPLOAD_PARAM_KEY, StringTable.UPLOAD_PARAM_VALUE);
        map.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // Each entry of the returned map is added as a text field after the file part.
        Map<String, String> data = PayloadBuilder.joinEntries(map);
        for (Map.Entry<String, String> stringEntry : data.entrySet()) {
            builder.addFormDataPart(stringEntry.getKey(), stringEntry.getValue());
        }

        // The built body is used only for its parts list, which the upload call takes.
        List<MultipartBody.Part> parts = builder.build().parts();
        // retryWhen hands each upstream error to RetryWithDelay(10, 1000) before the observer sees
        // it; work runs on the io scheduler, and callbacks run on the main thread so they can
        // touch the dialog, toast and activity.
        ApiClient.getDefaultInstance().uploadImage(parts)
                .retryWhen(new RetryWithDelay(10, 1000))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new AvatarDeclinedObserver<String>(null, true) {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The dialog is left open here; submitAvatarUrl's request closes it.
                        submitAvatarUrl(activity, response.getData());
                    }

                    @Override
                    public void notifyError(String error) {
                        // Shows the server's error as a toast and closes the dialog, since no
                        // submission will follow.
                        super.notifyError(error);
                        ToastUtils.showToast(activity, error, 0);
                        LoadingDialog.dismiss2();
                    }
                });
    }

    /**
     * Replaces the first avatar with the new URL, joins all URLs and posts them along with the
     * stored domain and area. For example, with [a, b, c] and new URL x, the list becomes [x, b,
     * c] and the joined string is x, b and c with the decoded separator between them. An empty
     * list just becomes [x].
     */
    public final void submitAvatarUrl(Activity activity, String avatarUrl) {
        // The uploaded avatar takes the place of the first one
        if (!avatars.isEmpty()) {
            avatars.remove(0);
        }
        AvatarBean avatar = new AvatarBean();
        avatar.setImgUrl(avatarUrl);
        avatars.add(0, avatar);

        // joinToString arguments: decoded separator, no prefix or postfix, -1 for no element
        // limit, an unused truncation text, and each bean's image URL as the element text.
        String avatarStr = CollectionsKt.joinToString(avatars,
                DecoderHolder.DECODER.decode(new byte[]{-16}, new byte[]{}), "", "", -1, "",
                bean -> bean.getImgUrl());

        HashMap<String, String> map = new HashMap<>();
        // Domain and area come from the key-value store and are sent only when non-empty, so a
        // missing value sends no key at all rather than an empty one.
        String domain = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_DOMAIN);
        String area = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_AREA);
        if (!TextUtils.isEmpty(domain)) {
            map.put(StringTable.PARAM_DOMAIN, domain);

        }
        if (!TextUtils.isEmpty(area)) {
            map.put(StringTable.PARAM_AREA, area);

        }

        // The MvpView found for this activity is given to the submit observer.
        MvpView mvpView = ChatNavigator.getMvpView(activity);
        if (!TextUtils.isEmpty(avatarStr)) {
            map.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), avatarStr);

            RequestBody formBody = ApiClient.createFormBody(map);
            ApiClient.getDefaultInstance().postAvatarUrl(formBody)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                        @Override
                        public void onSuccess(ApiResponse<JsonElement> response) {
                            // Closes the dialog first, then marks the avatar as awaiting
                            // verification in the store before listeners receive the ImageEvent.
                            LoadingDialog.dismiss2();
                            KeyValueStore.getDefaultInstance().putString(StringTable.KEY_AVATAR_VERIFY_STATUS, AvatarVerifyStatus.WATING.name());
                            //上传成功头像完成刷新
                            EventBus.sendEventGlobal(new ImageEvent(0));
                            // When the response has no data the bean stays null, and the InfoEvent
                            // is still sent carrying null.
                            UnlockPhotoPopBean unlockPhotoPopBean = null;
                            if (response.getData() != null) {
                                JsonObject jsonObject = response.getData().getAsJsonObject();
                                unlockPhotoPopBean = JsonUtils.getInstance().fromJsonElement(jsonObject, UnlockPhotoPopBean.class);
                            }
                            // finish is requested before the InfoEvent, which is posted 150 ms
                            // later.
                            if (activity != null) {
                                activity.finish();
                            }
                            EventBus.sendEventDelay(new InfoEvent(unlockPhotoPopBean), 150L);
                        }

                        @Override
                        public void notifyError(String error) {
                            // On failure the avatars list keeps the new first entry, so a retry
                            // through submitAvatarUrl overwrites it again.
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
