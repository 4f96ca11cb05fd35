/*
 * Drives the friends screen: it fetches the friend list and the blocked list, and deletes or
 * blocks one contact. Each call reads the member id and token from the default KeyValueStore,
 * builds a form body with ApiClient.createFormBody, and subscribes to the matching ApiClient
 * request. On success it reports to the FriendListView only while a view is attached. Delete and
 * block return the account and list position they were given, so the view can update that entry.
 */
package app.media.upload;

import android.text.TextUtils;

import api.ApiClient;
import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.UserSummary;
import com.calvodor.nayo.lib.model.PostItem2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.config3.StringTable;
import contract.FriendListView;
import app.http.ApiResponse;
import decoding.DecoderHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class FriendListPresenter extends BasePresenter<FriendListView> {
    public FriendListPresenter(FriendListView view){
        super(view);
    }

    public void loadFriends() {
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        // TextUtils.isEmpty treats null and zero-length strings the same, so a missing credential
        // is left out of the form rather than sent as an empty value.
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        // The friends arrive as PostItem2 entries and are handed to showFriends unchanged.
        subscribe(ApiClient.getDefaultInstance().getFriends(body), new ApiObserver<List<PostItem2>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<List<PostItem2>> data) {
                MvpView view = FriendListPresenter.this.view;
                if(view != null) {
                    ((FriendListView) view).showFriends(data.getData());
                }
            }

            // On failure the view still gets showFriends, with an immutable empty list, so the
            // screen is always given a list. The view must not add to that list.
            @Override
            public void notifyError(String message) {
                MvpView view = FriendListPresenter.this.view;
                if(view != null) {
                    ((FriendListView) view).showFriends(Collections.emptyList());
                }
            }
        });
    }

    /**
     * account and position are final so the success callback can capture them; both go back
     * unchanged to onContactDeleted.
     */
    public void deleteContact(final String account,final int position){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        // Only the account is sent, under a key produced by DecoderHolder.Messages.decode. The
        // position is used only in the callback.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),account);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().deleteContact(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = FriendListPresenter.this.view;
                if(view != null) {
                    ((FriendListView) view).onContactDeleted(account,position);
                }
            }
        });
    }

    /**
     * Blocked users come back as UserSummary entries. There is no error override here, so a failed
     * request never calls showBlockedList.
     */
    public void loadBlockedList(){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getBlockedList(body), new ApiObserver<List<UserSummary>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<List<UserSummary>> data) {
                MvpView view = FriendListPresenter.this.view;
                if(view != null) {
                    ((FriendListView) view).showBlockedList(data.getData());
                }
            }
        });
    }

    /**
     * Builds the same request as deleteContact but sends it to blockContact; on success the
     * account and position go back through onContactBlocked.
     */
    public void blockContact(final String account,final int position){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),account);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().blockContact(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = FriendListPresenter.this.view;
                if(view != null) {
                    ((FriendListView) view).onContactBlocked(account,position);
                }
            }
        });
    }

    /**
     * Casts the plain MvpView to FriendListView, so passing any other view type throws
     * ClassCastException when the presenter is built.
     */
    public FriendListPresenter(MvpView view){
        super((FriendListView) view);
    }
}
