/*
 * OkHttp interceptor that delegates to NetworkInterceptors.addHeaders, which adds a version-name
 * header and a current-time header before proceeding.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        return NetworkInterceptors.addHeaders(chain);
    }
}
