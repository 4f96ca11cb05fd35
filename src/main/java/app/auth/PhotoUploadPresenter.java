/*
 * Sends profile and photo data to the server and passes each result to an UploadView. uploadFiles
 * posts local media as multipart parts. On success it puts the given url in front of the returned
 * URLs, joins them, and hands the string to updatePhotos, which posts it as a form field.
 * updatePhotos, updateProfile and loadUserInfo each build a string map that may start with two
 * location values read from the default KeyValueStore. Every callback checks the presenter's
 * current view for null, because the view may be gone when the response arrives.
 */
package app.auth;

import android.text.TextUtils;

import app.http.ApiResponse;
import app.http.RetryWithDelay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.MemberInfo;

import api.ApiClient;
import app.config3.StringTable;
import app.view2.UploadView;
import decoding.DecoderHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All network calls go through BasePresenter.subscribe. Results reach the view only through the
 * UploadView callbacks named in each observer.
 */
public class PhotoUploadPresenter extends BasePresenter<UploadView> {

    /**
     * Stores the view in BasePresenter, which the callbacks read back as
     * PhotoUploadPresenter.this.view.
     */
    public PhotoUploadPresenter(UploadView view) {
        super(view);
    }

    // Static entry point for triggering a photo update on the given presenter
    public static void accessUpdatePhotos(PhotoUploadPresenter presenter, String profileImageUrls) {
        presenter.updatePhotos(profileImageUrls);
    }

    /**
     * Posts the joined photo URL string. If the response has no data, the bean stays null and
     * showChatList is still called with null.
     */
    public final void updatePhotos(String profileImageUrls) {
        HashMap<String, String> formData = new HashMap<>();
        String country = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String nation = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // A null or empty stored value leaves the field out of the form rather than sending a
        // blank one.
        if (!TextUtils.isEmpty(country)) {
            formData.put(StringTable.text16, country);
        }
        if (!TextUtils.isEmpty(nation)) {
            formData.put(StringTable.text17, nation);
        }
        // The key is decoded at run time. Because formData is a HashMap, a later put with an equal
        // key would replace this value.
        formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), profileImageUrls);
        RequestBody body = ApiClient.createFormBody(formData);
        // getAsJsonObject throws if the data is not a JSON object, so this request expects an
        // object or nothing.
        subscribe(ApiClient.getDefaultInstance().postForm(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                UnlockPhotoPopBean bean = null;
                if (response.getData() != null) {
                    JsonObject photoObj = response.getData().getAsJsonObject();
                    bean = JsonUtils.getInstance().fromJsonElement(photoObj, UnlockPhotoPopBean.class);
                }

                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).showChatList(bean);
                }
            }
        });
    }

    //上传头像图片
    public void uploadFiles(List<MediaItem> profileImageUrls, final String url) {
        // FORM type makes the body multipart/form-data, so text fields and file parts can travel
        // together.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> joinEntries = new HashMap<>();
        joinEntries.put(StringTable.textO,StringTable.textQ);
        // One fixed entry goes through PayloadBuilder.joinEntries. Every pair it returns becomes a
        // text part placed before the file parts.
        for (Map.Entry<String, String> entry : PayloadBuilder.joinEntries(joinEntries).entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Each item becomes one file part under the same field name, with the file's own name as
        // filename. An empty list sends only the text parts. A null path makes new File throw
        // before anything is sent.
        for (MediaItem mediaItem : profileImageUrls) {
            File file = new File(mediaItem.getPath());
            // Every file part uses one media type, parsed from a decoded string, whatever the real
            // file type is.
            RequestBody multipartFile = RequestBody.create(file, MediaType.parse(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            builder.addFormDataPart(StringTable.textP, file.getName(), multipartFile);
        }
        // Only the built parts are kept. uploadPartsH receives them as a list and adds no body
        // type of its own.
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(ApiClient.getDefaultInstance().uploadPartsH(parts), new ApiObserver<List<String>>(view, true) {

            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                // Nothing is chained if the view is gone or the response carries no URL list.
                if (PhotoUploadPresenter.this.view != null) {
                    if (response.getData() != null) {
                        List<String> list = response.getData();
                        List<String> urls = new ArrayList<>();
                        // The caller's url always comes first. For url "a" and returned ["b","c"],
                        // urls becomes ["a","b","c"] and is joined with the decoded separator
                        // before updatePhotos posts it.
                        urls.add(url);
                        urls.addAll(list);
                        String s = TextUtils.join(DecoderHolder.decoder.decode(new byte[]{ 81, }, new byte[]{}), urls);
                        PhotoUploadPresenter.this.updatePhotos(s);
                    }
                }
            }

            // Returning false keeps the loading indicator up after this response, so it stays
            // visible through the chained updatePhotos request.
            @Override
            public boolean shouldDismissLoading() {
                return false;
            }

            // Because the indicator is not dismissed automatically, an error must hide it here
            // after the base handling runs.
            @Override
            public void notifyError(String message) {
                super.notifyError(message);
                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).hideLoading();
                }
            }
        });
    }

    /**
     * Sends whichever MemberInfo fields are non-empty, plus imageUrl when one is given. The
     * server's parsed reply goes to showHistory, or null if there is no data.
     */
    public void updateProfile(String imageUrl) {
        HashMap<String, String> formData = new HashMap<>();
        MemberInfo memberInfo = MemberInfo.getInstance();
        String country = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String nation = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(country)) {
            formData.put(StringTable.text16, country);
        }
        if (!TextUtils.isEmpty(nation)) {
            formData.put(StringTable.text17, nation);
        }
        // Every optional field follows the same rule: it is put only when non-empty, so the server
        // receives only the values actually known.
        if (!TextUtils.isEmpty(memberInfo.getNickName())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getNickName());
        }
        if (!TextUtils.isEmpty(memberInfo.getSex())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getSex());
        }
        if (!TextUtils.isEmpty(memberInfo.getBirthday())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getBirthday());
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), imageUrl);
        }
        if (!TextUtils.isEmpty(memberInfo.getInterestSex())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getInterestSex());
        }
        if (!TextUtils.isEmpty(memberInfo.getInterestRelationShip())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getInterestRelationShip());
        }
        // Weight is only sent for female profiles
        if (!TextUtils.isEmpty(memberInfo.getWeight()) && TextUtils.equals(memberInfo.getSex(), SexType.FEMALE.name())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getWeight());
        }
        if (!TextUtils.isEmpty(memberInfo.getHeight())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getHeight());
        }
        // Income is only sent for male profiles
        if (!TextUtils.isEmpty(memberInfo.getIncome()) && TextUtils.equals(memberInfo.getSex(), SexType.MALE.name())) {
            formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), memberInfo.getIncome());
        }
        // The request is built from whatever entries survived the checks. It may hold only the
        // location values, or nothing at all.
        RequestBody body = ApiClient.createFormBody(formData);
        subscribe(ApiClient.getDefaultInstance().postForm(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                UnlockPhotoPopBean bean = null;
                if (response.getData() != null) {
                    JsonObject profileObj = response.getData().getAsJsonObject();
                    bean = JsonUtils.getInstance().fromJsonElement(profileObj, UnlockPhotoPopBean.class);
                }

                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).showHistory(bean);
                }
            }
        });
    }

    /**
     * Uploads prebuilt parts. RetryWithDelay with retryCount and 1000 decides when to resubscribe,
     * and each retry resends this same parts list. The outcome reaches the view as onFileUploaded
     * with the returned string, or as onUploadFailed.
     */
    public void uploadParts(final List<MultipartBody.Part> parts, int retryCount) {
        subscribe(ApiClient.getDefaultInstance().uploadMultipart(parts).retryWhen(new RetryWithDelay(retryCount, 1000)),
                new ApiObserver<String>(view, true) {
            @Override
            public void handleResultCode(int code, String message) {
                super.handleResultCode(code, message);
                // Result code 106 is passed to the view with the original parts, so the caller has
                // what it needs to resend them.
                if (code == 106) {
                    MvpView view = PhotoUploadPresenter.this.view;
                    if (view != null) {
                        ((UploadView) view).onUploadFailed(code, parts, null);
                    }
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).onFileUploaded(response.getData());
                }
            }

            // Failures that reach onError after any retries report code -1 along with the
            // throwable, which separates them from server result codes.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).onUploadFailed(-1, parts, e);
                }
            }
        });
    }

    //获取用户信息
    public void loadUserInfo() {
        // Fetches the user's info into UserInfo2 and hands it to showMessage. The location fields
        // follow the same rule as in the other requests, here checked with StringUtils.isEmpty.
        HashMap<String, String> formData = new HashMap<>();
        String country = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String nation = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!StringUtils.isEmpty(country)) {
            formData.put(StringTable.text16, country);
        }
        if (!StringUtils.isEmpty(nation)) {
            formData.put(StringTable.text17, nation);
        }

        // Both the key and the value of this fixed field are decoded at run time.
        formData.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
        RequestBody body = ApiClient.createFormBody(formData);
        subscribe(ApiClient.getDefaultInstance().fetchUserInfo(body), new ApiObserver<UserInfo2>(view, true) {

            // Adds nothing beyond the base handling, so no result code is treated specially here.
            @Override
            public void handleResultCode(int code, String message) {
                super.handleResultCode(code, message);
            }

            @Override
            public void onSuccess(ApiResponse<UserInfo2> response) {
                MvpView view = PhotoUploadPresenter.this.view;
                if (view != null) {
                    ((UploadView) view).showMessage(response.getData());
                }
            }

        });
    }

    /**
     * Accepts any MvpView and casts it. Passing a view that is not an UploadView throws
     * ClassCastException at construction.
     */
    public PhotoUploadPresenter(MvpView view) {
        super((UploadView) view);
    }
}
