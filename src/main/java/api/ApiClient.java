/*
 * Builds OkHttp request bodies and sends them through a Retrofit-created ChatApi proxy, with one
 * method per server path, each returning an RxJava Observable of the raw ResponseBody. Callers get
 * a shared client from getInstance or getDefaultInstance, which create it on first use. They then
 * build a body with createDeviceBody, createJsonBody, createFormBody or createMergedFormBody and
 * pass it to a numbered request method or to one of the named methods at the end that forward to
 * one. Form bodies all end in buildFormBody, which may first run the map through
 * PayloadBuilder.joinEntries and then joins entries into one string using separators from
 * TextPairHelper. Every path and field key is produced by a TextPairHelper.encodePair call where
 * it is used.
 */
package api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.http.RetrofitWrapper;

import app.bootstrap.TextPairHelper;

import app.config3.ConfigFlags;

import com.calvodor.nayo.lib.util.DeviceIds;
import com.calvodor.nayo.lib.util.DeviceInfo;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

/**
 * 封装的API客户端
 */
public class ApiClient {

    /**
     * Computed once when the class loads, then reused by every createJsonBody call. It is handed
     * to MediaType.parse on each call, and that result becomes the body's content type.
     */
    public static final String jsonMediaType = TextPairHelper.encodePair("","");

    /**
     * Shared content type for both return branches of buildFormBody. Every form body built here
     * carries it, including an empty one.
     */
    public static final String formMediaType = TextPairHelper.encodePair("","");

    /**
     * Lazily filled by getInstance and then kept for the life of the process. Nothing in this
     * class resets it. After the first call, every later call returns this same object, whatever
     * endpoint it is given.
     */
    public static ApiClient instance;

    /**
     * Retrofit proxy built once per ApiClient in the endpoint constructor. Every request method,
     * form helper and upload method below goes through it.
     */
    public final ChatApi service;

    /**
     * Delegates to the endpoint constructor, using the value from TextPairHelper as the endpoint.
     * A client made this way is not stored in the static instance field.
     */
    public ApiClient() {
        this(TextPairHelper.encodePair("",""));
    }

    /**
     * RetrofitWrapper.Companion.create receives ConfigFlags.label together with the endpoint, and
     * its createService turns the ChatApi interface into the callable proxy. Each constructor call
     * goes through this step again, so only the shared instance avoids repeating the setup.
     */
    public ApiClient(String endpoint) {
        service = RetrofitWrapper.Companion.create(ConfigFlags.label, endpoint).createService(ChatApi.class);
    }

    /**
     * Wraps getInstance with the endpoint from TextPairHelper. If another caller already created
     * the instance with a different endpoint, that earlier client is returned instead.
     */
    public static ApiClient getDefaultInstance() {
        return getInstance(TextPairHelper.encodePair("",""));
    }

    /**
     * Check-then-create singleton: the endpoint argument only matters on the first call that finds
     * instance null. Example: getInstance(A) followed by getInstance(B) returns the client built
     * for A both times.
     */
    public static ApiClient getInstance(String endpoint) {
        if (instance == null) {
            instance = new ApiClient(endpoint);
        }
        return instance;
    }

    /**
     * Gathers the Android settings value, SDK level, screen size in dp, two DeviceInfo values, the
     * DeviceIds identifier and the build brand, always under seven keys. It adds up to three
     * optional fields and encodes the map through buildFormBody with the joinEntries step on.
     */
    @SuppressLint("CheckResult")
    public static RequestBody createDeviceBody(Context context, String customDeviceId) {
        HashMap<String, String> params = new HashMap<>();
        // Settings.Global.getString returns null when the setting is absent, so this entry can
        // carry a null value. How that null ends up in the body depends on
        // PayloadBuilder.joinEntries, which runs first.
        String androidId = Settings.Global.getString(context.getContentResolver(), TextPairHelper.encodePair("",""));
        // Stored as a string further down. For example, SDK level 33 is sent as the text "33".
        int sdkVersion = Build.VERSION.SDK_INT;
        // Width and height in dp are concatenated around a separator from TextPairHelper. For
        // example, 360 and 780 give "360", then the separator, then "780".
        String resolution = DeviceInfo.getScreenWidthDp() + TextPairHelper.encodePair("","") + DeviceInfo.getScreenHeightDp();
        // Holds the result of DeviceInfo.getUniqueId, despite the variable name, and is sent under
        // its own key.
        String customId = DeviceInfo.getUniqueId();
        // Holds DeviceInfo.getDeviceModel, not a unique id. The variable name and its content
        // differ, so go by the call when changing it.
        String uniqueId = DeviceInfo.getDeviceModel();
        // Needs the Context, unlike the DeviceInfo calls above, which take no arguments.
        String deviceId = DeviceIds.getDeviceIdentifier(context);
        // Build.BRAND is the brand string, not the model, even though it is stored in a variable
        // called model.
        String model = Build.BRAND;
        // Both stored values are read with "" as the default. The isEmpty checks below then treat
        // missing, null and empty values alike and skip them.
        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        // Entries go into a HashMap, so if two encodePair calls produce the same key, the later
        // put replaces the earlier value. The body also lists entries in hash order, not in the
        // order they are put.
        params.put(TextPairHelper.encodePair("",""), androidId);
        params.put(TextPairHelper.encodePair("",""), String.valueOf(sdkVersion));
        params.put(TextPairHelper.encodePair("",""), resolution);
        params.put(TextPairHelper.encodePair("",""), customId);
        params.put(TextPairHelper.encodePair("",""), uniqueId);
        params.put(TextPairHelper.encodePair("",""), deviceId);
        params.put(TextPairHelper.encodePair("",""), model);
        // TextUtils.isEmpty is true for both null and "", so a caller may pass null here to leave
        // the custom id out of the body entirely.
        if (!TextUtils.isEmpty(customDeviceId)) {
            params.put(TextPairHelper.encodePair("",""), customDeviceId);
        }
        // guildId and safeEnv are only sent when the KeyValueStore default instance holds a
        // non-empty value. requestForm and requestFormValue repeat the same two checks.
        if (!TextUtils.isEmpty(guildId)) {
            params.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            params.put(TextPairHelper.encodePair("",""), safeEnv);
        }
        // Passing true makes buildFormBody replace the map with PayloadBuilder.joinEntries(params)
        // before joining. The device fields are therefore sent in whatever shape joinEntries
        // returns, not as the raw map.
        return buildFormBody(params, true);
    }

    /**
     * Serialises the map once with JsonUtils. When useAdvanced is true and the map has entries, it
     * wraps that JSON text with PayloadBuilder.wrapValue and serialises the wrapper again. The
     * result is sent with the jsonMediaType content type.
     */
    public static RequestBody createJsonBody(HashMap<String, Object> params, boolean useAdvanced) {
        // This first serialisation always happens, even when it is about to be wrapped. The
        // wrapped form is built from this string, not from the map.
        String payload = JsonUtils.getInstance().toJson(params);
        if (useAdvanced) {
            // An empty map skips the wrap, so its plain serialisation is sent unchanged. With
            // useAdvanced true, params must not be null, because isEmpty is called on it here.
            payload = params.isEmpty() ? payload : JsonUtils.getInstance().toJson(PayloadBuilder.wrapValue(payload));
        }
        // A null result from toJson is turned into "", so the request still carries a body of
        // length zero rather than failing on a null string.
        return RequestBody.create(payload == null ? "" : payload, MediaType.parse(jsonMediaType));
    }

    /**
     * Always turns joinEntries on. buildFormBody with false is reached only through
     * createMergedFormBody or by calling it directly.
     */
    public static RequestBody createFormBody(HashMap<String, String> params) {
        return buildFormBody(params, true);
    }

    /**
     * Optionally transforms the map with joinEntries, then appends each entry as key, separator,
     * value, separator. It drops exactly one trailing character and wraps the text with
     * formMediaType. A null or empty map, or a null joinEntries result, yields an empty body.
     */
    public static RequestBody buildFormBody(HashMap<String, String> params, boolean useAdvanced) {
        // The parameter is reassigned, so from here on the loop only sees the joinEntries result.
        // The caller's map is not iterated when useAdvanced is true.
        params = useAdvanced ? PayloadBuilder.joinEntries(params) : params;
        StringBuilder paramsBuilder = new StringBuilder();
        // Guards against null as well as empty. With nothing appended, the builder stays at length
        // 0 and the second return branch sends "".
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                // Declared as Object, so StringBuilder.append(Object) writes a null value as the
                // text "null".
                Object value = entry.getValue();
                // Two separators come from TextPairHelper: one between key and value, and one
                // after every pair. The trim after the loop removes one character, which equals
                // the whole trailing separator only when that separator is one character long.
                // Example: if the joined text is 12 characters, the body is its first 11.
                paramsBuilder.append(key).append(TextPairHelper.encodePair("","")).append(value).append(TextPairHelper.encodePair("",""));
            }
        }
        // the last appended separator is cut off
        return paramsBuilder.length() >= 1 ? RequestBody.create(paramsBuilder.substring(0, paramsBuilder.length() - 1), MediaType.parse(formMediaType)) :
                RequestBody.create(paramsBuilder.toString(), MediaType.parse(formMediaType));
    }

    /**
     * Same as createJsonBody(params, true). The empty-map rule and the null-params precondition
     * apply here unchanged.
     */
    public static RequestBody createEncryptedJsonBody(HashMap<String, Object> params) {
        return createJsonBody(params, true);
    }

    /**
     * Writes into commonData itself, so the caller's map is changed and still holds the merged
     * entries after the call.
     */
    public static RequestBody createMergedFormBody(HashMap<String, String> commonData, HashMap<String, String> additionalParams) {
        // Only additionalParams goes through joinEntries. putAll lets any key it shares with
        // commonData overwrite the common value.
        commonData.putAll(PayloadBuilder.joinEntries(additionalParams));
        // false is passed so the merged map is not run through joinEntries a second time. A second
        // pass would also transform commonData's own entries.
        return buildFormBody(commonData, false);
    }

    /**
     * Each numbered request method sends the caller's body unchanged to its own path through
     * service.postUrl and returns that call's Observable. The body is usually built with one of
     * the static helpers above.
     */
    public Observable<ResponseBody> request1(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request2(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request3(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request4(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request5(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request6(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    /**
     * Sends the parts list to service.uploadMultipartFiles under its own path. requestMultipart3
     * and several upload methods at the end use the same interface method with other paths.
     */
    public Observable<ResponseBody> requestMultipart1(List<MultipartBody.Part> parts) {
        return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts);
    }

    public Observable<ResponseBody> requestMultipart2(List<MultipartBody.Part> parts) {
        // Unlike the other two numbered multipart methods, this one calls service.uploadMultipart.
        // It is reached from uploadPartsH.
        return service.uploadMultipart(TextPairHelper.encodePair("",""), parts);
    }

    public Observable<ResponseBody> request7(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request8(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request9(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request10(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request11(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request12(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request13(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request14(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request15(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request16(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request17(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request18(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request19(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request20(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request21(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request22(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request23(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request24(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request25(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    /**
     * Builds its own form body instead of taking one: the url argument goes under one key, the two
     * stored values are added when non-empty, and the map is encoded with joinEntries on.
     */
    public Observable<ResponseBody> requestForm(String url) {
        // A fresh map per call, so the entries below never carry over between requests.
        HashMap<String, String> data = new HashMap<>();
        data.put(TextPairHelper.encodePair("",""), url);

        // Read on every call, not cached, so a value stored in KeyValueStore is sent on the next
        // request after it changes.
        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        if (!TextUtils.isEmpty(guildId)) {
            data.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            data.put(TextPairHelper.encodePair("",""), safeEnv);
        }

        // Uses the same true path as createFormBody, so this body's format matches the one the
        // device and generic form builders produce.
        RequestBody body = buildFormBody(data, true);
        // The finished body goes to this method's own path through postUrl.
        return service.postUrl(TextPairHelper.encodePair("",""), body);

    }

    public Observable<ResponseBody> request26(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request27(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request28(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request29(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request30(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request31(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request32(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request33(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request34(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request35(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request36(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request37(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request38(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request39(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request40(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request41(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request42(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request43(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request44(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request45(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request46(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request47(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request48(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request49(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request50(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request51(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request52(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request53(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request54(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request55(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request56(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request57(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request58(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request59(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request60(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request61(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request62(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request63(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request64(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request65(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request66(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request67(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request68(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request69(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request70(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request71(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request72(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request73(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request74(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request75(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request76(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request77(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request78(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request79(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request80(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request81(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request82(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request83(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request84(@Body RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request85(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request86(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request87(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request88(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request89(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request90(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request91(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request92(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request93(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request94(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request95(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    /**
     * Same steps as requestForm, but the argument goes under its own key through String.valueOf.
     * The two stored values are added when non-empty before encoding with joinEntries.
     */
    public Observable<ResponseBody> requestFormValue(String value) {
        HashMap<String, String> data = new HashMap<>();
        // String.valueOf of a null String argument gives the text "null", so a null value is sent
        // as that word rather than being dropped.
        data.put(TextPairHelper.encodePair("",""), String.valueOf(value));

        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        if (!TextUtils.isEmpty(guildId)) {
            data.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            data.put(TextPairHelper.encodePair("",""), safeEnv);
        }

        // Encoded with joinEntries on, as in requestForm.
        RequestBody body = buildFormBody(data, true);
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request96(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    /**
     * Same interface call as requestMultipart1 but with its own path. uploadParts forwards here.
     */
    public Observable<ResponseBody> requestMultipart3(List<MultipartBody.Part> parts) {
        return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts);
    }

    public Observable<ResponseBody> request97(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request98(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request99(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request100(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request101(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request102(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request103(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request104(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request105(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request106(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request107(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request108(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request109(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request110(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request111(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request112(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request113(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request114(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request115(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request116(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request117(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request118(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request119(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request120(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request121(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request122(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request123(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request124(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request125(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public Observable<ResponseBody> request126(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    /**
     * Last numbered method. The methods after it either forward to one of these or call the
     * service directly with their own path.
     */
    public Observable<ResponseBody> request127(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    // Named forms the callers use; each hands on to the request above that carries its path (or builds its own the same way).
    public static ApiClient api() { return getDefaultInstance(); }
    /**
     * Both this and getService return getDefaultInstance, so they share the singleton and its
     * first-endpoint rule.
     */
    public static ApiClient getApi() { return getDefaultInstance(); }
    public static ApiClient getService() { return getDefaultInstance(); }
    /**
     * Same as createFormBody, so joinEntries is always applied.
     */
    public static RequestBody createBody(HashMap<String, String> params) { return createFormBody(params); }
    /**
     * Only forwards to requestFormValue. The body holds the value and the two stored fields, and
     * none of the createDeviceBody fields.
     */
    public Observable<ResponseBody> sendWithDeviceInfo(String value) { return requestFormValue(value); }
    /**
     * Reaches uploadMultipartFiles through requestMultipart1's path.
     */
    public Observable<ResponseBody> uploadMultipart(List<MultipartBody.Part> parts) { return requestMultipart1(parts); }
    /**
     * The only named upload that ends in service.uploadMultipart rather than uploadMultipartFiles.
     */
    public Observable<ResponseBody> uploadPartsH(List<MultipartBody.Part> parts) { return requestMultipart2(parts); }
    public Observable<ResponseBody> uploadParts(List<MultipartBody.Part> parts) { return requestMultipart3(parts); }
    /**
     * From here to uploadImageList, each method calls uploadMultipartFiles directly with its own
     * path from TextPairHelper. A path changed in a numbered method does not affect them.
     */
    public Observable<ResponseBody> uploadPartsG(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    public Observable<ResponseBody> uploadMedia(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    public Observable<ResponseBody> uploadMediaList(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    public Observable<ResponseBody> uploadImage(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    public Observable<ResponseBody> uploadFiles(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    public Observable<ResponseBody> uploadImageList(List<MultipartBody.Part> parts) { return service.uploadMultipartFiles(TextPairHelper.encodePair("",""), parts); }
    /**
     * From here to getBlockedList, each named method only forwards to the numbered request of the
     * same position. To change where one of them posts, edit the matching numbered method.
     */
    public Observable<ResponseBody> fetchAppConfig(RequestBody body) { return request1(body); }
    public Observable<ResponseBody> sendGift(RequestBody body) { return request2(body); }
    public Observable<ResponseBody> getResourceConfig(RequestBody body) { return request3(body); }
    public Observable<ResponseBody> submitSession(RequestBody body) { return request4(body); }
    public Observable<ResponseBody> reportTimeZone(RequestBody body) { return request5(body); }
    public Observable<ResponseBody> reportLocation(RequestBody body) { return request6(body); }
    public Observable<ResponseBody> reportAdvertisingId(RequestBody body) { return request7(body); }
    public Observable<ResponseBody> getUserInfo(RequestBody body) { return request8(body); }
    public Observable<ResponseBody> loginWithPhone(RequestBody body) { return request9(body); }
    public Observable<ResponseBody> bindPhone(RequestBody body) { return request10(body); }
    public Observable<ResponseBody> unbindUser(RequestBody body) { return request11(body); }
    public Observable<ResponseBody> bindUser(RequestBody body) { return request12(body); }
    public Observable<ResponseBody> fetchUserInfo(RequestBody body) { return request13(body); }
    public Observable<ResponseBody> postForm(RequestBody body) { return request14(body); }
    public Observable<ResponseBody> updateMemberField(RequestBody body) { return request15(body); }
    public Observable<ResponseBody> updateMemberInfo(RequestBody body) { return request16(body); }
    public Observable<ResponseBody> getNearbyList(RequestBody body) { return request17(body); }
    public Observable<ResponseBody> getAccountDetail(RequestBody body) { return request18(body); }
    public Observable<ResponseBody> preBurn(RequestBody body) { return request19(body); }
    public Observable<ResponseBody> getSettings(RequestBody body) { return request20(body); }
    public Observable<ResponseBody> getUserProfile(RequestBody body) { return request21(body); }
    public Observable<ResponseBody> getBalance(RequestBody body) { return request22(body); }
    public Observable<ResponseBody> checkAccount(RequestBody body) { return request23(body); }
    public Observable<ResponseBody> loadUserDetail(RequestBody body) { return request24(body); }
    public Observable<ResponseBody> loadItems(RequestBody body) { return request25(body); }
    public Observable<ResponseBody> loadUserInfo(RequestBody body) { return request26(body); }
    public Observable<ResponseBody> sendTopic(RequestBody body) { return request27(body); }
    public Observable<ResponseBody> clearAccount(RequestBody body) { return request28(body); }
    public Observable<ResponseBody> unlockGift(RequestBody body) { return request29(body); }
    public Observable<ResponseBody> post(RequestBody body) { return request30(body); }
    public Observable<ResponseBody> getWordListInfo(RequestBody body) { return request31(body); }
    public Observable<ResponseBody> exportWords(RequestBody body) { return request32(body); }
    public Observable<ResponseBody> share(RequestBody body) { return request33(body); }
    public Observable<ResponseBody> addFriend(RequestBody body) { return request34(body); }
    public Observable<ResponseBody> requestTrialTimes(RequestBody body) { return request35(body); }
    public Observable<ResponseBody> requestReward(RequestBody body) { return request36(body); }
    public Observable<ResponseBody> getVisitors(RequestBody body) { return request37(body); }
    public Observable<ResponseBody> getTypeInfo(RequestBody body) { return request38(body); }
    public Observable<ResponseBody> checkSend(RequestBody body) { return request39(body); }
    public Observable<ResponseBody> sendToAccounts(RequestBody body) { return request40(body); }
    public Observable<ResponseBody> checkMessage(RequestBody body) { return request41(body); }
    public Observable<ResponseBody> sendMessage(RequestBody body) { return request42(body); }
    public Observable<ResponseBody> fetchUsers(RequestBody body) { return request43(body); }
    public Observable<ResponseBody> getBoxData(RequestBody body) { return request44(body); }
    public Observable<ResponseBody> sendTopicAction(RequestBody body) { return request45(body); }
    public Observable<ResponseBody> reportTopic(RequestBody body) { return request46(body); }
    public Observable<ResponseBody> unlockTopic(RequestBody body) { return request47(body); }
    public Observable<ResponseBody> getAccountInfo(RequestBody body) { return request48(body); }
    public Observable<ResponseBody> bindAccount(RequestBody body) { return request49(body); }
    public Observable<ResponseBody> getSubjects(RequestBody body) { return request50(body); }
    public Observable<ResponseBody> getBoxes(RequestBody body) { return request51(body); }
    public Observable<ResponseBody> getClazzInfo(RequestBody body) { return request52(body); }
    public Observable<ResponseBody> fetchContentList(RequestBody body) { return request53(body); }
    public Observable<ResponseBody> getBoxConfig(RequestBody body) { return request54(body); }
    public Observable<ResponseBody> getChallengeList(RequestBody body) { return request55(body); }
    public Observable<ResponseBody> fetchBoostInfo(RequestBody body) { return request56(body); }
    public Observable<ResponseBody> fetchChallengeContents(RequestBody body) { return request57(body); }
    public Observable<ResponseBody> postSubmitTask(RequestBody body) { return request58(body); }
    public Observable<ResponseBody> postChat(RequestBody body) { return request59(body); }
    public Observable<ResponseBody> postBody(RequestBody body) { return request60(body); }
    public Observable<ResponseBody> fetchChatInfo(RequestBody body) { return request61(body); }
    public Observable<ResponseBody> queryContentList(RequestBody body) { return request62(body); }
    public Observable<ResponseBody> checkSendMessage(RequestBody body) { return request63(body); }
    public Observable<ResponseBody> postBurnStatus(RequestBody body) { return request64(body); }
    public Observable<ResponseBody> loadContactList(RequestBody body) { return request65(body); }
    public Observable<ResponseBody> fetchMessageTarget(RequestBody body) { return request66(body); }
    public Observable<ResponseBody> sendMessageToContact(RequestBody body) { return request67(body); }
    public Observable<ResponseBody> updateContactType(RequestBody body) { return request68(body); }
    public Observable<ResponseBody> updateContact(RequestBody body) { return request69(body); }
    public Observable<ResponseBody> removeFriendNow(RequestBody body) { return request70(body); }
    public Observable<ResponseBody> reportContactNow(RequestBody body) { return request71(body); }
    public Observable<ResponseBody> loadContactInfo(RequestBody body) { return request72(body); }
    public Observable<ResponseBody> sendReport(RequestBody body) { return request73(body); }
    public Observable<ResponseBody> getContactList(RequestBody body) { return request74(body); }
    public Observable<ResponseBody> postSendTaskRequest(RequestBody body) { return request75(body); }
    public Observable<ResponseBody> postMessageStatus(RequestBody body) { return request76(body); }
    public Observable<ResponseBody> postReportLog(RequestBody body) { return request77(body); }
    public Observable<ResponseBody> postPayment(RequestBody body) { return request78(body); }
    public Observable<ResponseBody> checkPrivacy(RequestBody body) { return request79(body); }
    public Observable<ResponseBody> accountStatus(RequestBody body) { return request80(body); }
    public Observable<ResponseBody> submit(RequestBody body) { return request81(body); }
    public Observable<ResponseBody> save(RequestBody body) { return request82(body); }
    public Observable<ResponseBody> submitReasons(RequestBody body) { return request83(body); }
    public Observable<ResponseBody> report(RequestBody body) { return request84(body); }
    public Observable<ResponseBody> getPopupDialog(RequestBody body) { return request85(body); }
    public Observable<ResponseBody> unlockChat(RequestBody body) { return request86(body); }
    public Observable<ResponseBody> postGiftToUser(RequestBody body) { return request87(body); }
    public Observable<ResponseBody> checkTransfer(RequestBody body) { return request88(body); }
    public Observable<ResponseBody> postSendGift(RequestBody body) { return request89(body); }
    public Observable<ResponseBody> sendFreeGift(RequestBody body) { return request90(body); }
    public Observable<ResponseBody> getGiftGuide(RequestBody body) { return request91(body); }
    public Observable<ResponseBody> confirmGuideGift(RequestBody body) { return request92(body); }
    public Observable<ResponseBody> reportGiftCount(RequestBody body) { return request93(body); }
    public Observable<ResponseBody> getGiftCount(RequestBody body) { return request94(body); }
    public Observable<ResponseBody> fetchDuelInfo(RequestBody body) { return request95(body); }
    public Observable<ResponseBody> getCoinWalletInfo(RequestBody body) { return request96(body); }
    public Observable<ResponseBody> getInfo(RequestBody body) { return request97(body); }
    public Observable<ResponseBody> getPayItems(RequestBody body) { return request98(body); }
    public Observable<ResponseBody> createOrder(RequestBody body) { return request99(body); }
    public Observable<ResponseBody> createPayOrder(RequestBody body) { return request100(body); }
    public Observable<ResponseBody> submitOrder(RequestBody body) { return request101(body); }
    public Observable<ResponseBody> getVipPage(RequestBody body) { return request102(body); }
    public Observable<ResponseBody> fetchAuthority(RequestBody body) { return request103(body); }
    public Observable<ResponseBody> fetchCoupons(RequestBody body) { return request104(body); }
    public Observable<ResponseBody> getBuyTimesPopup(RequestBody body) { return request105(body); }
    public Observable<ResponseBody> buyTimes(RequestBody body) { return request106(body); }
    public Observable<ResponseBody> postPurchase(RequestBody body) { return request107(body); }
    public Observable<ResponseBody> buyBoom(RequestBody body) { return request108(body); }
    public Observable<ResponseBody> getPurchasePrompt(RequestBody body) { return request109(body); }
    public Observable<ResponseBody> getPurchaseStatus(RequestBody body) { return request110(body); }
    public Observable<ResponseBody> getActionCard(RequestBody body) { return request111(body); }
    public Observable<ResponseBody> requestContentDialog(RequestBody body) { return request112(body); }
    public Observable<ResponseBody> getUnlockPhotoPop(RequestBody body) { return request113(body); }
    public Observable<ResponseBody> checkUpdate(RequestBody body) { return request114(body); }
    public Observable<ResponseBody> getNotices(RequestBody body) { return request115(body); }
    public Observable<ResponseBody> saveSettings(RequestBody body) { return request116(body); }
    public Observable<ResponseBody> fetchPhotoList(RequestBody body) { return request117(body); }
    public Observable<ResponseBody> requestPopupData(RequestBody body) { return request118(body); }
    public Observable<ResponseBody> postAvatarUrl(RequestBody body) { return request119(body); }
    public Observable<ResponseBody> checkAccountStatus(RequestBody body) { return request120(body); }
    public Observable<ResponseBody> fetchServerInfo(RequestBody body) { return request121(body); }
    public Observable<ResponseBody> postResult(RequestBody body) { return request122(body); }
    public Observable<ResponseBody> fetchStatus(RequestBody body) { return request123(body); }
    public Observable<ResponseBody> getAvatarStatus(RequestBody body) { return request124(body); }
    public Observable<ResponseBody> submitForm(RequestBody body) { return request125(body); }
    public Observable<ResponseBody> logout(RequestBody body) { return request126(body); }
    public Observable<ResponseBody> getBlockedList(RequestBody body) { return request127(body); }
    /**
     * From here to the end, each method posts directly through service.postUrl with its own path
     * instead of going through a numbered method.
     */
    public Observable<ResponseBody> blockContact(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getFriends(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> deleteContact(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> fetchDialogInfo(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> checkVisited(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getGuide(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getGuideDetail(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getMessageConfig(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getSemBanner(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    public Observable<ResponseBody> getVisitedPage(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
    /**
     * Like the methods just above, it takes a ready-made body and only picks the path.
     */
    public Observable<ResponseBody> postAvatarInfo(RequestBody body) { return service.postUrl(TextPairHelper.encodePair("",""), body); }
}
