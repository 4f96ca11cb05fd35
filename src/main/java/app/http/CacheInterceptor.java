/*
 * Adjusts OkHttp caching by connectivity: while offline the request is forced to use the cache,
 * and after the response returns its headers are rewritten depending on whether the network is
 * available. Network state is checked twice, before and after proceeding, so the two branches can
 * disagree if connectivity changes in between.
 */
package app.http;

import decoding.StringLookup;

import com.calvodor.nayo.lib.http.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetworkUtils.isNetworkAvailable()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }


        Response originalResponse = chain.proceed(request);
        if (NetworkUtils.isNetworkAvailable()) {
            // The request's cache-control text is copied onto the response under a looked-up
            // header name. That text is the forced-cache rule only if the earlier check saw no
            // network. A second header is set to a looked-up prefix plus "0", and another header
            // is removed.
            String cacheRule = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header(StringLookup.decode("", ""), cacheRule)
                    .header(StringLookup.decode("", ""), StringLookup.decode("", "") + "0")
                    .removeHeader(StringLookup.decode("", ""))
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header(StringLookup.decode("", ""), StringLookup.decode("", ""))
                    .header(StringLookup.decode("", ""), StringLookup.decode("", "") + "")
                    .removeHeader(StringLookup.decode("", ""))
                    .build();
        }
    }
}
