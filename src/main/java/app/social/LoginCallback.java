package app.social;

import com.facebook.FacebookException;

/** What a Facebook log-in answers: a result, a cancel or an error. */
public interface LoginCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
