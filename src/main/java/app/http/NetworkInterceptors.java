/*
 * Static helpers behind the app's OkHttp interceptors. addQueryParams reads a parameter map from
 * the CacheConfig singleton's HeaderProvider and appends it to the request URL. addHeaders stamps
 * version and timestamp headers, and the factory methods build the logging, cache, param and
 * header interceptors. A provider must be set on CacheConfig before requests are made, or no
 * parameters are added.
 */
package app.http;

import android.text.TextUtils;

import decoding.StringLookup;

import com.calvodor.nayo.lib.util.AppUtils2;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkInterceptors {

    /**
     * With needLog false the logger is still installed, but Level.NONE makes it log nothing.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor(boolean needLog) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new JsonLogger());
        if (needLog) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }

    /**
     * 设置缓存的拦截器
     */
    public static Interceptor cacheInterceptor() {
        return new CacheInterceptor();
    }

    public static Interceptor paramInterceptor() {
        return new ParamInterceptor();
    }

    public static Interceptor headerInterceptor() {
        return new HeaderInterceptor();
    }

    /**
     * Returns null when no provider has been set, and otherwise whatever the provider returns; the
     * map is fetched again for every request.
     */
    public static Map<String, String> getExtraParams() {
        CacheConfig.HeaderProvider headerProvider = CacheConfig.getInstance().getHeaderProvider();
        if (headerProvider != null) {
            return headerProvider.getHeaders();
        }
        return null;
    }

    public static Response addQueryParams(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl httpUrl = request.url();

        //添加url参数
        HttpUrl.Builder authorizedUrlBuilder = httpUrl.newBuilder();

        Map<String, String> extras = getExtraParams();

        if (extras != null) {//公共参数
            // Three looked-up parameter names are checked on the incoming URL; a parameter counts
            // as present only if it has a non-empty value.
            boolean hasFirstParam = !TextUtils.isEmpty(httpUrl.queryParameter(StringLookup.decode("", "")));
            boolean hasSecondParam = !TextUtils.isEmpty(httpUrl.queryParameter(StringLookup.decode("", "")));
            boolean hasThirdParam = !TextUtils.isEmpty(httpUrl.queryParameter(StringLookup.decode("", "")));

            for (Map.Entry<String, String> entry : extras.entrySet()) {
                String entryKey = entry.getKey();
                String entryValue = entry.getValue();

                // Two of the provider's keys are conditional: the first is added only when neither
                // the first nor the third name is already on the URL, and the second only when
                // neither the second nor the third is. All other keys are always added, even if
                // the URL already has them, which produces repeated parameters rather than
                // replacing them.
                if (TextUtils.equals(entryKey, StringLookup.decode("", "")) && (!hasFirstParam) && (!hasThirdParam)) {
                    authorizedUrlBuilder.addQueryParameter(entryKey, entryValue);
                } else if (TextUtils.equals(entryKey, StringLookup.decode("", "")) && (!hasSecondParam) && (!hasThirdParam)) {
                    authorizedUrlBuilder.addQueryParameter(entryKey, entryValue);
                } else if (!TextUtils.equals(entryKey, StringLookup.decode("", "")) && !TextUtils.equals(entryKey, StringLookup.decode("", ""))) {
                    authorizedUrlBuilder.addQueryParameter(entryKey, entryValue);
                }
            }
        }

        StringLookup.decode("", "");

        // logRequest receives the original request, so its text shows the URL as it was before the
        // parameters were added.
        logRequest(request, extras);//RequestLog
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(authorizedUrlBuilder.build());
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Builds a multi-line text from a header line, the request, one key/value line per extra
     * parameter (or a placeholder line when the map is null) and a footer, and returns it.
     */
    public static String logRequest(Request request, Map<String, String> extras) {
        StringBuilder output = new StringBuilder();
        output.append(StringLookup.decode("", ""));
        output.append("\n");
        output.append(request.toString());
        output.append("\n");
        if (extras == null) {
            output.append(StringLookup.decode("", ""));
            output.append("\n");
        } else {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                output.append(entry.getKey()).append(StringLookup.decode("", "")).append(entry.getValue());
                output.append("\n");
            }
        }
        output.append(StringLookup.decode("", ""));
        StringLookup.decode("", "");
        StringLookup.decode("", "");
        request.toString();
        String result = String.valueOf(output);
        return result;
    }

    public static Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        builder.addHeader(StringLookup.decode("", ""), AppUtils2.getVersionName());
        builder.addHeader(StringLookup.decode("", ""), String.valueOf(System.currentTimeMillis()));
        // Reapplying the original method and body leaves the request unchanged apart from the two
        // added headers; addHeader appends, so an existing header of the same name gains a second
        // value.
        Request newRequest = builder.method(request.method(), request.body()).build();
        return chain.proceed(newRequest);
    }
}
