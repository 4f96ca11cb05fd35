/*
 * Turns a stream of errors into retry signals: each error is re-emitted after delayMillis until
 * maxRetries is used up. A StreamResetException is never retried and is passed on as an error at
 * once.
 */
package app.http;

import io.reactivex.rxjava3.core.Observable;

import functions.ApplyFunction;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.http2.StreamResetException;

public class RetryWithDelay implements ApplyFunction<Observable<Throwable>, Observable<Throwable>> {

    public int maxRetries;
    public int delayMillis;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<Throwable> apply(final Observable<Throwable> fe) throws Exception {
        return fe.concatMap(e -> {
            // maxRetries is decremented in place, so one instance's budget is shared by every
            // stream that uses it; with maxRetries 2, the third error is propagated.
            if (maxRetries > 0 && !(e instanceof StreamResetException)) {
                maxRetries--;
                return Observable.just(e).delay(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(e);
        });
    }
}
