/*
 * Decides whether a user holds a permission type by searching the permissionTypes list of a
 * LevelInfoBean. The bean is stored as JSON in KeyValueStore under a key built from the stored
 * primary preference and the user id. hasPermission reads only that cache, requestPermission falls
 * back to a form POST, and cacheUserLevel writes the entry both read. All three build the key the
 * same way, so a change to key building must be made in each.
 */
package com.calvodor.nayo.utils;

import android.text.TextUtils;

import api.ApiClient;

import com.calvodor.nayo.lib.model.LevelInfoBean;
import com.calvodor.nayo.lib.model.PrivilegeBean;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.config3.StringTable;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import app.http.ApiResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.SchedulerProvider;

import decoding.DecodedAppender;
import decoding.DecodedKeyBuilder;

// Cache + determine permissions using returned LevelInfoBean.
public class PermissionHelper {

    public static boolean hasPermission(String userId, String permissionType) {
        // The stored primary value is appended into builder first, then DecodedKeyBuilder builds
        // the cache key from builder and userId.
        String N = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_PRIMARY);
        StringBuilder builder = new StringBuilder();
        StringDecoder decoder = DecoderHolder.DEFAULT;
        DecodedAppender.append(decoder, new byte[]{}, new byte[]{}, builder, N);
        String key = KeyValueStore.getDefaultInstance().getString(
                DecodedKeyBuilder.build(decoder, new byte[]{}, new byte[]{}, builder, userId));
        // A missing or empty entry, including the empty string cacheUserLevel writes for a null
        // bean, counts as no permission.
        if (TextUtils.isEmpty(key)) return false;
        LevelInfoBean bean = JsonUtils.getInstance().fromJsonClass(key, LevelInfoBean.class);
        if (bean == null || bean.getPermissionTypes() == null) return false;
        // TextUtils.equals compares exactly, so "Chat" does not match "chat"; a null
        // permissionType matches only a null entry in the list.
        return kotlin.collections.CollectionsKt.firstOrNull(bean.getPermissionTypes(), value -> TextUtils.equals(value, permissionType)) != null;
    }

    // Uses the cached level when available; otherwise requests it from the network.
    public static void requestPermission(String userId, String permissionType, PermissionCallback callback) {
        String N = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_PRIMARY);
        StringBuilder builder = new StringBuilder();
        StringDecoder decoder = DecoderHolder.DEFAULT;
        DecodedAppender.append(decoder, new byte[]{}, new byte[]{}, builder, N);
        String key = KeyValueStore.getDefaultInstance().getString(
                DecodedKeyBuilder.build(decoder, new byte[]{}, new byte[]{}, builder, userId));
        // The cache answers only when it holds a bean with a permission list and a callback
        // exists; otherwise control falls through to the network request even with a usable cache.
        if (!TextUtils.isEmpty(key)) {
            LevelInfoBean bean = JsonUtils.getInstance().fromJsonClass(key, LevelInfoBean.class);
            if (bean != null && bean.getPermissionTypes() != null) {
                boolean havePermission = kotlin.collections.CollectionsKt.firstOrNull(
                        bean.getPermissionTypes(),
                        value -> TextUtils.equals(value, permissionType)) != null;
                if (callback != null) {
                    callback.onResult(havePermission);
                    return;
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();

        String em = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SECONDARY);
        // Empty preference values are left out of the form instead of being sent as empty fields.
        if (!TextUtils.isEmpty(N)) map.put(StringTable.PARAM_PRIMARY, N);
        if (!TextUtils.isEmpty(em)) map.put(StringTable.PARAM_SECONDARY, em);
        map.put(decoder.decode(new byte[]{}, new byte[]{}), userId);

        RequestBody body = ApiClient.createFormBody(map);
        ApiClient.getDefaultInstance().postForm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<PrivilegeBean>() {
                    @Override
                    public void onSuccess(ApiResponse<PrivilegeBean> response) {
                        // A null response ends here without invoking the callback.
                        if (response == null) return;
                        // A response without data or intimacy info reports true and writes nothing
                        // to the cache.
                        if (response.getData() == null || response.getData().getUserIntimacy() == null) {
                            if (callback != null) callback.onResult(true);
                            return;
                        }
                        LevelInfoBean levelInfoBean = response.getData().getUserIntimacy().getCurrentLevel();
                        // The level is cached before the null check, so a null level stores an
                        // empty string and the next hasPermission call returns false.
                        cacheUserLevel(userId, levelInfoBean);
                        if (levelInfoBean == null || levelInfoBean.getPermissionTypes() == null) {
                            if (callback != null) callback.onResult(false);
                            return;
                        }
                        boolean havePermission = kotlin.collections.CollectionsKt.firstOrNull(
                                levelInfoBean.getPermissionTypes(),
                                value -> TextUtils.equals(value, permissionType)) != null;
                        if (callback != null) callback.onResult(havePermission);
                    }

                    @Override
                    public void notifyError(String s) {
                        super.notifyError(s);
                        // Any reported error answers false, so the caller still gets a result on
                        // this path.
                        if (callback != null) callback.onResult(false);
                    }
                });
    }

    public static void cacheUserLevel(String userId, LevelInfoBean bean) {
        String N = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_PRIMARY);
        // A null bean becomes an empty string, which both readers treat as no cached level.
        String value = bean != null ? JsonUtils.getInstance().toJson(bean) : "";
        StringBuilder builder = new StringBuilder();
        StringDecoder decoder = DecoderHolder.DEFAULT;
        DecodedAppender.append(decoder, new byte[]{}, new byte[]{}, builder, N);
        KeyValueStore.getDefaultInstance().putString(
                DecodedKeyBuilder.build(decoder, new byte[]{}, new byte[]{}, builder, userId), value);
    }

    public interface PermissionCallback {
        void onResult(boolean hasPermission);
    }
}
