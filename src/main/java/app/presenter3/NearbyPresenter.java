/*
 * Builds form requests for the nearby list, an account detail and a pre-burn action, sends them
 * through ApiClient and reports the results back through ApiObserver callbacks registered with
 * subscribe. Each method first reads the two stored preference strings from KeyValueStore and adds
 * them under the StringTable parameter keys only when they are non-empty. The other keys come from
 * DecoderHolder.decoder. Each callback checks view for null before use, so a result that arrives
 * after the view is gone is dropped. The pre-burn result updates the MediaEntry itself instead of
 * the view.
 */
package app.presenter3;

import android.location.Location;
import android.text.TextUtils;

import api.ApiClient;
import app.main2.NayoApplication;
import app.config3.StringTable;
import contract.NearbyView;
import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.AccountDetail;
import com.calvodor.nayo.lib.model.HomeBoxData;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;

import decoding.DecoderHolder;

import java.util.HashMap;

import okhttp3.RequestBody;

public class NearbyPresenter extends BasePresenter<NearbyView> {

    public NearbyPresenter(NearbyView v) {
        super(v);
    }

    /**
     * Loads one page of the nearby list; lastId and lastScore act as a cursor, and location adds
     * coordinates when available.
     */
    public void fetchNearbyList(Location location, String lastId, String lastScore) {
        HashMap<String, String> data = new HashMap<>();
        String country = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeyPrimary);
        String language = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeySecondary);

        if (!TextUtils.isEmpty(country)) data.put(StringTable.paramKeyPrimary, country);
        if (!TextUtils.isEmpty(language)) data.put(StringTable.paramKeySecondary, language);
        // The cursor is sent only as a pair: a first call with null or empty values, or with
        // lastId "42" and an empty lastScore, adds neither key.
        if (!TextUtils.isEmpty(lastId) && !TextUtils.isEmpty(lastScore)) {
            data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), lastId);
            data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), lastScore);
        }
        // This key is always present, as the string "true" or "false" from the network check.
        data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(AppUtils2.hasActiveNetworkInterface()));
        if (location != null) {
            // Longitude and latitude are added together only when a Location was given, so a null
            // location sends no coordinates.
            data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(location.getLongitude()));
            data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(location.getLatitude()));
        }
        // Unlike the other two requests, which use createFormBody, this body is built with
        // buildFormBody and the flag true.
        subscribe(ApiClient.getDefaultInstance().getNearbyList(ApiClient.buildFormBody(data, true)), new ApiObserver<HomeBoxData>(view, true) {
            @Override
            public void onSuccess(ApiResponse<HomeBoxData> response) {
                if (view != null) {
                    view.showNearbyList(response.getData());
                }
            }

            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                if (view != null) {
                    view.showError(code, msg, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    // Failures without a server result use the fixed code -1000, an empty message
                    // and the Throwable, so the view can tell them apart from codes passed through
                    // handleResultCode.
                    view.showError(-1000, "", e);
                }
            }
        });
    }

    public void fetchAccountDetail(UserProfile3 userProfile) {
        // While the guide is shown, the method returns before any request, and the view gets no
        // showAccountDetail call at all.
        if (NayoApplication.getInstance().isGuideShown()) return;

        HashMap<String, String> data = new HashMap<>();

        // userProfile must not be null, because its account id is read here.
        data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), userProfile.getAccountId());
        data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

        String country = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeyPrimary);
        String language = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeySecondary);

        if (!TextUtils.isEmpty(country)) data.put(StringTable.paramKeyPrimary, country);
        if (!TextUtils.isEmpty(language)) data.put(StringTable.paramKeySecondary, language);

        RequestBody body = ApiClient.createFormBody(data);
        subscribe(ApiClient.getDefaultInstance().getAccountDetail(body), new ApiObserver<AccountDetail>(view, true) {
            @Override
            public void onSuccess(ApiResponse<AccountDetail> response) {
                if (view != null) {
                    // The response code and the requested profile are passed along so the view can
                    // match the result to the profile it asked about.
                    view.showAccountDetail(response.getCode(), userProfile, response.getData());
                }
            }

            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                if (view != null) {
                    // A non-success result code still reaches the view, with the same profile and
                    // null data.
                    view.showAccountDetail(code, userProfile, null);
                }
            }
        });
    }

    /**
     * Sends a pre-burn request for otherId; media must not be null, and its image URL is added
     * only when non-empty.
     */
    public void requestPreBurn(String otherId, MediaEntry media) {
        HashMap<String, String> data = new HashMap<>();
        String country = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeyPrimary);
        String language = KeyValueStore.getDefaultInstance().getString(StringTable.prefKeySecondary);
        if (!TextUtils.isEmpty(country)) data.put(StringTable.paramKeyPrimary, country);
        if (!TextUtils.isEmpty(language)) data.put(StringTable.paramKeySecondary, language);
        data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), otherId);
        if (!TextUtils.isEmpty(media.getImageUrl()))
            data.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), media.getImageUrl());
        RequestBody body = ApiClient.createFormBody(data);
        subscribe(ApiClient.getDefaultInstance().preBurn(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                // Only a successful response marks the entry as pre-burned; failures leave the
                // flag unchanged and nothing is shown to the view.
                media.setPreBurned(true);
            }
        });
    }

    /**
     * Second constructor that accepts any MvpView rather than a NearbyView.
     */
    public NearbyPresenter(MvpView mvpView) {
        super(mvpView);
    }
}
