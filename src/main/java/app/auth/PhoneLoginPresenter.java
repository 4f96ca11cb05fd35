/*
 * Sends phone-binding and phone-login requests and passes their results to a SessionView. Each
 * public method builds a string map of form fields whose keys come from Messages.DECODER. It turns
 * the map into a request body through ApiClient and hands the API call to subscribe2 with an
 * ApiObserver. The observers read the presenter's view field when the response arrives and skip
 * the update if it has become null.
 */
package app.auth;

import android.text.TextUtils;

import api.ApiClient;
import decoding.StringDecoder;
import app.http.ApiResponse;
import decoding.Messages;
import app.view2.SessionView;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.utils.ActionHelper;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PhoneLoginPresenter extends BasePresenter<SessionView> {
    public PhoneLoginPresenter(SessionView baseView) {
        super(baseView);
    }

    /**
     * mobile and smsCode are always added even when empty, while code is optional: a null or empty
     * code leaves its field out of the form.
     */
    public void bindPhone(String mobile, String smsCode, String code) {
        HashMap<String, String> params = new HashMap<>();
        StringDecoder decoder = Messages.DECODER;
        params.put(decoder.decode(new byte[]{}, new byte[]{}), mobile);
        params.put(decoder.decode(new byte[]{}, new byte[]{}), smsCode);
        if (!TextUtils.isEmpty(code)) {
            params.put(decoder.decode(new byte[]{}, new byte[]{}), code);
        }
        RequestBody body = ApiClient.createFormBody(params);
        MvpView view = this.view;
        subscribe2(ApiClient.getApi().bindPhone(body),
                new ApiObserver<UserInfo2>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<UserInfo2> response) {
                        // Success and failure each log their own decoded event name before the
                        // view is updated.
                        ActionHelper.logEvent(Messages.DECODER.decode(new byte[]{}, new byte[]{}),
                                null, null, null);
                        // The presenter's view field is read again here, not the local captured
                        // above, so a view cleared during the request is skipped.
                        if (PhoneLoginPresenter.this.view != null) {
                            ((SessionView) PhoneLoginPresenter.this.view).showContact(response.getData());
                        }
                    }

                    @Override
                    public void notifyError(String msg) {
                        // The base error handling runs before the extra logging and the toast.
                        super.notifyError(msg);
                        ActionHelper.logEvent(Messages.DECODER.decode(new byte[]{}, new byte[]{}),
                                null, null, null);
                        if (PhoneLoginPresenter.this.view != null) {
                            ((SessionView) PhoneLoginPresenter.this.view).showToast(msg);
                        }
                    }
                });
    }

    /**
     * Three fields are sent; the middle one has a fixed decoded value, not an argument. Unlike
     * bindPhone, the body is built with buildFormBody(params, true).
     */
    public void loginWithPhone(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        StringDecoder decoder = Messages.DECODER;
        params.put(decoder.decode(new byte[]{}, new byte[]{}), phone);
        params.put(decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}));
        params.put(decoder.decode(new byte[]{}, new byte[]{}), code);
        MvpView view = this.view;
        subscribe2(ApiClient.getApi().loginWithPhone(ApiClient.buildFormBody(params, true)),
                new ApiObserver<Boolean>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<Boolean> response) {
                        if (PhoneLoginPresenter.this.view != null) {
                            ((SessionView) PhoneLoginPresenter.this.view).setLoading(response.getData());
                        }
                    }

                    @Override
                    public void notifyError(String msg) {
                        super.notifyError(msg);
                        if (PhoneLoginPresenter.this.view != null) {
                            ((SessionView) PhoneLoginPresenter.this.view).setLoading(false);
                        }
                    }
                });
    }

    /**
     * Accepts any MvpView but casts it, so a view that is not a SessionView throws
     * ClassCastException here.
     */
    public PhoneLoginPresenter(MvpView view) {
        super((SessionView) view);
    }
}
