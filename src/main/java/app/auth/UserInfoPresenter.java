/*
 * Loads and updates the member profile for a MediaView through ApiClient requests run with
 * subscribe2. Most requests add the stored language and currency from KeyValueStore when they are
 * present, plus fields keyed by Messages.DECODER. Image upload chains into a second request: when
 * the multipart upload returns a non-null string, that string is passed to updateInfo, and its
 * result goes back to the view together with that string. submitProfile reads the MemberInfo
 * singleton and sends only the fields that are set. Each callback checks the presenter's current
 * view for null before calling it.
 */
package app.auth;

import android.text.TextUtils;

import api.ApiClient;
import decoding.StringDecoder;
import app.config3.StringTable;
import app.http.ApiResponse;
import app.http.RetryWithDelay;
import decoding.Messages;
import app.view2.MediaView;

import com.google.gson.JsonElement;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.FaceAttributes;
import com.calvodor.nayo.model.MemberInfo;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<MediaView> {
    public UserInfoPresenter(MediaView baseView) {
        super(baseView);
    }

    /**
     * Language and currency are added only when stored and non-empty. The decoded key/value pair
     * below is sent on every call, so when neither setting is stored that pair is the whole form.
     */
    public void loadUserInfo() {
        byte[] buffer = new byte[0];
        HashMap<String, String> params = new HashMap<>();
        String strLang = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LANGUAGE);
        String strCurrency = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CURRENCY);
        if (!StringUtils.isEmpty(strLang)) {
            params.put(StringTable.PARAM_LANGUAGE, strLang);
        }
        if (!StringUtils.isEmpty(strCurrency)) {
            params.put(StringTable.PARAM_CURRENCY, strCurrency);
        }
        StringDecoder decoder = Messages.DECODER;
        params.put(decoder.decode(buffer, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(params);
        MvpView view = this.view;
        subscribe2(ApiClient.getApi().fetchUserInfo(body),
                new ApiObserver<UserInfo2>(view, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserInfo2> response) {
                        if (UserInfoPresenter.this.view != null) {
                            ((MediaView) UserInfoPresenter.this.view).showMessage(response.getData());
                        }
                    }
                });
    }

    /**
     * retryWhen resubscribes the upload under RetryWithDelay, built from retryCount and 1000. The
     * same parts list is captured for the failure callbacks below.
     */
    public void uploadImages(final List<MultipartBody.Part> parts, final int retryCount) {
        MvpView view = this.view;
        subscribe2(ApiClient.getApi()
                        .uploadParts(parts)
                        .retryWhen(new RetryWithDelay(retryCount, 1000)),
                new ApiObserver<String>(view, true) {

                    @Override
                    public boolean shouldDismissLoading() {
                        return false;
                    }

                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        if (UserInfoPresenter.this.view != null)
                            ((MediaView) UserInfoPresenter.this.view).hideLoading();
                        // Only code 106 is reported as an upload failure. The original parts are
                        // passed back with a null throwable; other codes just hide loading after
                        // the base handling.
                        if (code == 106) {
                            if (UserInfoPresenter.this.view != null)
                                ((MediaView) UserInfoPresenter.this.view)
                                        .onUploadFailed(code, parts, null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        if (response.getData() != null) {
                            if (UserInfoPresenter.this.view != null) {
                                MediaView mediaView = (MediaView) UserInfoPresenter.this.view;
                                String data = response.getData();
                            }
                            // The string returned by the upload becomes the url field of the
                            // follow-up request. A null result stops the chain here.
                            updateInfo(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // retryWhen lets an error through only once its handler stops retrying.
                        // The view then gets -1 and the throwable, which tells this case apart
                        // from the 106 result-code path.
                        super.onError(e);
                        if (UserInfoPresenter.this.view != null)
                            ((MediaView) UserInfoPresenter.this.view).onUploadFailed(-1, parts, e);
                    }
                });
    }

    /**
     * Sends url under one decoded key, together with the optional language and currency, to the
     * member-field update.
     */
    public void updateInfo(String url) {
        HashMap<String, String> params = new HashMap<>();
        String strLang = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LANGUAGE);
        String strCurrency = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CURRENCY);
        if (!TextUtils.isEmpty(strLang)) {
            params.put(StringTable.PARAM_LANGUAGE, strLang);
        }
        if (!TextUtils.isEmpty(strCurrency)) {
            params.put(StringTable.PARAM_CURRENCY, strCurrency);
        }
        params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), url);
        RequestBody body = ApiClient.createFormBody(params);
        MvpView view = this.view;
        subscribe2(ApiClient.getApi().updateMemberField(body),
                new ApiObserver<FaceAttributes>(view, true) {

                    @Override
                    public void handleResultCode(int code, String msg) {
                        // -500 goes to the view's showError and skips the base handling; every
                        // other code takes the default path.
                        if (code == -500) {
                            if (UserInfoPresenter.this.view != null) {
                                ((MediaView) UserInfoPresenter.this.view).showError(code, msg);
                            }
                        } else {
                            super.handleResultCode(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<FaceAttributes> response) {
                        if (UserInfoPresenter.this.view != null) {
                            ((MediaView) UserInfoPresenter.this.view).onMessageSent(url, response.getData());
                        }
                    }
                });
    }

    /**
     * Each MemberInfo value and imageUrl is added only when non-empty, so unset fields are left
     * out rather than sent blank.
     */
    public void submitProfile(String imageUrl) {
        HashMap<String, String> params = new HashMap<>();
        MemberInfo memberInfo = MemberInfo.getInstance();
        String strLang = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LANGUAGE);
        String strCurrency = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CURRENCY);
        if (!TextUtils.isEmpty(strLang)) {
            params.put(StringTable.PARAM_LANGUAGE, strLang);
        }
        if (!TextUtils.isEmpty(strCurrency)) {
            params.put(StringTable.PARAM_CURRENCY, strCurrency);
        }
        if (!TextUtils.isEmpty(memberInfo.getNickName())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getNickName());
        }
        if (!TextUtils.isEmpty(memberInfo.getSex())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getSex());
        }
        if (!TextUtils.isEmpty(memberInfo.getBirthday())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getBirthday());
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), imageUrl);
        }
        if (!TextUtils.isEmpty(memberInfo.getInterestSex())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getInterestSex());
        }
        if (!TextUtils.isEmpty(memberInfo.getInterestRelationShip())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getInterestRelationShip());
        }
        // Weight is sent only when sex equals SexType.FEMALE.name(), and income only when it
        // equals SexType.MALE.name(). For example, sex "MALE" with both values set sends income
        // but not weight, and an empty sex sends neither.
        if (!TextUtils.isEmpty(memberInfo.getWeight())
                && TextUtils.equals(memberInfo.getSex(), SexType.FEMALE.name())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getWeight());
        }
        if (!TextUtils.isEmpty(memberInfo.getHeight())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getHeight());
        }
        if (!TextUtils.isEmpty(memberInfo.getIncome())
                && TextUtils.equals(memberInfo.getSex(), SexType.MALE.name())) {
            params.put(Messages.DECODER.decode(new byte[]{}, new byte[]{}), memberInfo.getIncome());
        }
        RequestBody body = ApiClient.createFormBody(params);
        MvpView view = this.view;
        subscribe2(ApiClient.getApi().updateMemberInfo(body),
                new ApiObserver<JsonElement>(view, true) {
                    // Only success is handled here, where the view hides its loading through
                    // hideLoading2; failures take the base ApiObserver path.
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        if (UserInfoPresenter.this.view != null) {
                            ((MediaView) UserInfoPresenter.this.view).hideLoading2();
                        }
                    }
                });
    }

    /**
     * Accepts any MvpView and casts it; a view that is not a MediaView throws ClassCastException.
     */
    public UserInfoPresenter(MvpView view) {
        super((MediaView) view);
    }
}
