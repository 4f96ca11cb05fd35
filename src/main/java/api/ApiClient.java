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

import permission.PermissionRequest;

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

    public static final String jsonMediaType = TextPairHelper.encodePair("","");

    public static final String formMediaType = TextPairHelper.encodePair("","");

    public static ApiClient instance;

    public final ChatApi service;

    public ApiClient() {
        this(TextPairHelper.encodePair("",""));
    }

    public ApiClient(String endpoint) {
        service = RetrofitWrapper.Companion.create(ConfigFlags.label, endpoint).createService(ChatApi.class);
    }

    public static ApiClient getDefaultInstance() {
        return getInstance(TextPairHelper.encodePair("",""));
    }

    public static ApiClient getInstance(String endpoint) {
        if (instance == null) {
            instance = new ApiClient(endpoint);
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public static RequestBody createDeviceBody(Context context, String customDeviceId) {
        HashMap<String, String> params = new HashMap<>();
        String androidId = Settings.Global.getString(context.getContentResolver(), TextPairHelper.encodePair("",""));
        int sdkVersion = Build.VERSION.SDK_INT;
        String resolution = DeviceInfo.getScreenWidthDp() + TextPairHelper.encodePair("","") + DeviceInfo.getScreenHeightDp();
        String customId = DeviceInfo.getUniqueId();
        String uniqueId = DeviceInfo.getDeviceModel();
        String deviceId = DeviceIds.getDeviceIdentifier(context);
        String model = Build.BRAND;
        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        params.put(TextPairHelper.encodePair("",""), androidId);
        params.put(TextPairHelper.encodePair("",""), String.valueOf(sdkVersion));
        params.put(TextPairHelper.encodePair("",""), resolution);
        params.put(TextPairHelper.encodePair("",""), customId);
        params.put(TextPairHelper.encodePair("",""), uniqueId);
        params.put(TextPairHelper.encodePair("",""), deviceId);
        params.put(TextPairHelper.encodePair("",""), model);
        if (!TextUtils.isEmpty(customDeviceId)) {
            params.put(TextPairHelper.encodePair("",""), customDeviceId);
        }
        if (!TextUtils.isEmpty(guildId)) {
            params.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            params.put(TextPairHelper.encodePair("",""), safeEnv);
        }
        return buildFormBody(params, true);
    }

    public static RequestBody createJsonBody(HashMap<String, Object> params, boolean useAdvanced) {
        String payload = JsonUtils.getInstance().toJson(params);
        if (useAdvanced) {
            payload = params.isEmpty() ? payload : JsonUtils.getInstance().toJson(PayloadBuilder.wrapValue(payload));
        }
        return RequestBody.create(payload == null ? "" : payload, MediaType.parse(jsonMediaType));
    }

    public static RequestBody createFormBody(HashMap<String, String> params) {
        return buildFormBody(params, true);
    }

    public static RequestBody buildFormBody(HashMap<String, String> params, boolean useAdvanced) {
        params = useAdvanced ? PayloadBuilder.joinEntries(params) : params;
        StringBuilder paramsBuilder = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                paramsBuilder.append(key).append(TextPairHelper.encodePair("","")).append(value).append(TextPairHelper.encodePair("",""));
            }
        }
        // the last appended separator is cut off
        return paramsBuilder.length() >= 1 ? RequestBody.create(paramsBuilder.substring(0, paramsBuilder.length() - 1), MediaType.parse(formMediaType)) :
                RequestBody.create(paramsBuilder.toString(), MediaType.parse(formMediaType));
    }

    public static RequestBody createEncryptedJsonBody(HashMap<String, Object> params) {
        return createJsonBody(params, true);
    }

    public static RequestBody createMergedFormBody(HashMap<String, String> commonData, HashMap<String, String> additionalParams) {
        commonData.putAll(PayloadBuilder.joinEntries(additionalParams));
        return buildFormBody(commonData, false);
    }

    public PermissionRequest<ResponseBody> request1(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request2(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request3(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request4(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request5(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request6(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> requestMultipart1(List<MultipartBody.Part> parts) {
        return service.postParts(TextPairHelper.encodePair("",""), parts);
    }

    public PermissionRequest<ResponseBody> requestMultipart2(List<MultipartBody.Part> parts) {
        return service.postMultipart(TextPairHelper.encodePair("",""), parts);
    }

    public PermissionRequest<ResponseBody> request7(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request8(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request9(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request10(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request11(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request12(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request13(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request14(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request15(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request16(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request17(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request18(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request19(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request20(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request21(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request22(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request23(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request24(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request25(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> requestForm(String url) {
        HashMap<String, String> data = new HashMap<>();
        data.put(TextPairHelper.encodePair("",""), url);

        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        if (!TextUtils.isEmpty(guildId)) {
            data.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            data.put(TextPairHelper.encodePair("",""), safeEnv);
        }

        RequestBody body = buildFormBody(data, true);
        return service.postUrl(TextPairHelper.encodePair("",""), body);

    }

    public PermissionRequest<ResponseBody> request26(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request27(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request28(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request29(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request30(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request31(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request32(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request33(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request34(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request35(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request36(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request37(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request38(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request39(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request40(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request41(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request42(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request43(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request44(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request45(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request46(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request47(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request48(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request49(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request50(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request51(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request52(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request53(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request54(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request55(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request56(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request57(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request58(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request59(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request60(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request61(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request62(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request63(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request64(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request65(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request66(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request67(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request68(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request69(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request70(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request71(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request72(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request73(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request74(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request75(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request76(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request77(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request78(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request79(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request80(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request81(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request82(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request83(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request84(@Body RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request85(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request86(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request87(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request88(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request89(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request90(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request91(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request92(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request93(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request94(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request95(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> requestFormValue(String value) {
        HashMap<String, String> data = new HashMap<>();
        data.put(TextPairHelper.encodePair("",""), String.valueOf(value));

        String guildId = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        String safeEnv = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("",""), "");
        if (!TextUtils.isEmpty(guildId)) {
            data.put(TextPairHelper.encodePair("",""), guildId);
        }
        if (!TextUtils.isEmpty(safeEnv)) {
            data.put(TextPairHelper.encodePair("",""), safeEnv);
        }

        RequestBody body = buildFormBody(data, true);
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request96(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> requestMultipart3(List<MultipartBody.Part> parts) {
        return service.postParts(TextPairHelper.encodePair("",""), parts);
    }

    public PermissionRequest<ResponseBody> request97(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request98(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request99(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request100(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request101(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request102(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request103(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request104(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request105(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request106(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request107(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request108(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request109(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request110(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request111(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request112(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request113(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request114(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request115(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request116(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request117(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request118(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request119(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request120(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request121(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request122(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request123(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request124(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request125(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request126(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

    public PermissionRequest<ResponseBody> request127(RequestBody body) {
        return service.postUrl(TextPairHelper.encodePair("",""), body);
    }

}
