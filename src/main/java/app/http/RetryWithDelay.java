package app.http;

import reactive.PermissionRequest;

import functions.ApplyFunction;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.http2.StreamResetException;

public class RetryWithDelay implements ApplyFunction<PermissionRequest<Throwable>, PermissionRequest<Throwable>> {

    public int maxRetries;
    public int delayMillis;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public PermissionRequest<Throwable> apply(final PermissionRequest<Throwable> fe) throws Exception {
        return fe.concatMap(e -> {
            if (maxRetries > 0 && !(e instanceof StreamResetException)) {
                maxRetries--;
                return PermissionRequest.just(e).delay(delayMillis, TimeUnit.MILLISECONDS);
            }
            return PermissionRequest.error(e);
        });
    }
}
