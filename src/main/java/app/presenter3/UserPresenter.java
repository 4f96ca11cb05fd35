/*
 * Drives a user screen through form-encoded requests, each adding the stored key and secret when
 * present and routing results to a UserView. validateAccount checks an account and, on success,
 * shows loading and chains into loadUserDetail for the same account. The other methods load
 * profile info or a keyed item list, send a topic request, or clear an account. Several calls set
 * the shared AppUtils.busyFlag before sending and reset it in onSuccess or notifyError. Every
 * callback reads the view field into a local and skips the update when it is null.
 */
package app.presenter3;

import android.text.TextUtils;
import android.view.View;

import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import app.view.UserView;

import api.ApiClient;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.AccountValidation;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserView> {
    public UserPresenter(UserView baseView) {
        super(baseView);
    }

    /**
     * A null or empty account returns before any request is built, with no view callback. The busy
     * flag set below stays set through the chained loadUserDetail, whose onSuccess or notifyError
     * resets it; this observer resets it only in notifyError.
     */
    public void validateAccount(final String userAccount) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(userAccount)) {
            return;
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), userAccount);
        // Adds a fixed field whose name and value are both decoded constants, alongside the
        // account.
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }),
                DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }));
        String key = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(key)) {
            params.put(StringTable.paramKey, key);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        AppUtils.busyFlag.set(true);
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().checkAccount(formBody), new ApiObserver<AccountValidation>(view, true) {
            // Codes handled here go to showResult with null data, the same shape loadUserDetail
            // reports, so both steps reach the view through one result path.
            @Override
            public void handleResultCode(int code, String errMsg) {
                super.handleResultCode(code, errMsg);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showResult(code, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<AccountValidation> v) {
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showLoading();
                }
                UserPresenter.this.loadUserDetail(userAccount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showError(e);
                }
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                AppUtils.busyFlag.set(false);
            }
        });
    }

    /**
     * Credentials are collected before the id check, but an empty id only hides the loading
     * indicator and returns, which balances the showLoading from validateAccount. On success the
     * response code and UserProfile3 go to showResult.
     */
    public void loadUserDetail(final String otherId) {
        HashMap<String, String> params = new HashMap<>();
        String key = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(key)) {
            params.put(StringTable.paramKey, key);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        if (TextUtils.isEmpty(otherId)) {
            MvpView currentView = this.view;
            if (currentView != null) {
                ((UserView) currentView).hideLoading();
            }
            return;
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), otherId);
        AppUtils.busyFlag.set(true);
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().loadUserDetail(formBody), new ApiObserver<UserProfile3>(this.view, true) {
            @Override
            public void handleResultCode(int code, String errMsg) {
                super.handleResultCode(code, errMsg);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showResult(code, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<UserProfile3> v) {
                // Cleared before the view update, so a view that starts another request from
                // showResult can set it again without this line undoing it.
                AppUtils.busyFlag.set(false);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showResult(v.getCode(), v.getData());
                }
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                AppUtils.busyFlag.set(false);
            }
        });
    }

    /**
     * otherId must be non-empty, but key is sent whenever it is non-null, so an empty string is
     * still put. key is also passed back unchanged in every showItems call, so each result carries
     * the key it was requested with.
     */
    public void loadItemsFor(final String otherId, final String key) {
        HashMap<String, String> params = new HashMap<>();
        String apiKey = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(apiKey)) {
            params.put(StringTable.paramKey, apiKey);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        if (TextUtils.isEmpty(otherId)) {
            MvpView currentView = this.view;
            if (currentView != null) {
                ((UserView) currentView).hideLoading();
            }
            return;
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), otherId);
        if (key != null) {
            params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), key);
        }
        AppUtils.busyFlag.set(true);
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().loadItems(formBody), new ApiObserver<List<MediaPost>>(this.view, true) {
            @Override
            public void handleResultCode(int code, String errMsg) {
                super.handleResultCode(code, errMsg);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showItems(key, code, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<MediaPost>> v) {
                AppUtils.busyFlag.set(false);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showItems(key, v.getCode(), v.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showItems(key, -1000, null);
                }
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                AppUtils.busyFlag.set(false);
            }
        });
    }

    /**
     * Same request shape as loadUserDetail but sent to a different endpoint. It leaves
     * AppUtils.busyFlag untouched and adds no notifyError override.
     */
    public void loadUserInfo(final String otherId) {
        HashMap<String, String> params = new HashMap<>();
        String key = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(key)) {
            params.put(StringTable.paramKey, key);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        if (TextUtils.isEmpty(otherId)) {
            MvpView currentView = this.view;
            if (currentView != null) {
                ((UserView) currentView).hideLoading();
            }
            return;
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), otherId);
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().loadUserInfo(formBody), new ApiObserver<UserProfile3>(this.view, true) {
            @Override
            public void handleResultCode(int code, String errMsg) {
                super.handleResultCode(code, errMsg);
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showResult(code, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<UserProfile3> v) {
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).showResult(v.getCode(), v.getData());
                }
            }
        });
    }

    /**
     * Only topicId and the credentials are sent; post, pos and view2 stay local and are returned
     * to onTopicSent on success. topicId is put without an emptiness check. A parameter named view
     * would shadow the inherited view field that the observer constructor reads, hence view2.
     */
    public void sendTopicRequest(final String topicId, final MediaPost post, final int pos, final View view2) {
        HashMap<String, String> params = new HashMap<>();
        String apiKey = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(apiKey)) {
            params.put(StringTable.paramKey, apiKey);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), topicId);
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().sendTopic(formBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> v) {
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).onTopicSent(post, pos, view2);
                }
            }
        });
    }

    /**
     * Unlike validateAccount, userAccount is put without an emptiness check. Only a success
     * reaches the view, through onAccountCleared; other outcomes are left to ApiObserver's base
     * handling.
     */
    public void clearAccount(final String userAccount) {
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), userAccount);
        String key = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(key)) {
            params.put(StringTable.paramKey, key);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().clearAccount(formBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> v) {
                MvpView currentView = UserPresenter.this.view;
                if (currentView != null) {
                    ((UserView) currentView).onAccountCleared();
                }
            }
        });
    }

    /**
     * Accepts any MvpView, but every callback casts the view to UserView, so a view of another
     * type throws ClassCastException when a callback reaches it.
     */
    public UserPresenter(MvpView mvpView) {
        super(mvpView);
    }
}
