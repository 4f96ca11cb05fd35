/*
 * Abstract OkHttp interceptor that lets a subclass inspect or replace a response after reading its
 * whole body as text. intercept proceeds the chain, buffers the body, and gunzips a copy when a
 * header matches a looked-up value. It then picks a charset and hands the response, URL and body
 * string to onBody, whose return value replaces the response.
 */
package app.http;

import androidx.annotation.NonNull;

import decoding.StringLookup;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public abstract class BodyInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        // A response with no body passes through unchanged.
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            // Encoded body
            BufferedSource source = responseBody.source();
            //noinspection ResultOfMethodCallIgnored
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Decoded body
            if (StringLookup.decode("", "").equals(response.headers().get(StringLookup.decode("", "")))) {
                GzipSource gzippedResponseBody = null;//Okay to call buffer.clone() here, because we've finished reading the response.
                // A clone is decompressed, so the original compressed bytes remain untouched in
                // the body's buffer.
                gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            }

            MediaType contentType = responseBody.contentType();
            Charset charset;
            if (contentType != null && contentType.charset(StandardCharsets.UTF_8) != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            } else {
                charset = StandardCharsets.UTF_8;
            }
            // contentLength is -1 when unknown, so only a declared zero-length body skips onBody;
            // charset is never null here because UTF-8 is the fallback.
            if (charset != null && contentLength != 0) {
                String bodyString = buffer.clone().readString(charset);
                return onBody(response, url, bodyString);
            }
        }
        return response;
    }

    /**
     * Implementations return the response to continue with; returning the given response keeps it
     * as it is.
     */
    public abstract Response onBody(@NonNull Response response, String url, String bodyString);
}
