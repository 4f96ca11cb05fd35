// Stand-in for Facebook's com.facebook.login.LoginManager under the garbled names the app uses (no
// Facebook sign-in service is reachable here): dGm1yHv9oLp2() / tGp8aNk0yWm3.pTk9rQy4nHb6() = getInstance(),
// tWz9oPv7dKc4(callbackManager, callback) = registerCallback, rLk3uPj9yNz6(activity, permissions) = logIn,
// uPq3nTz7mLs2() = logOut. A log-in reaches no service, so the registered callback is told it was cancelled.
package com.facebook.login;

import android.app.Activity;

import app.social.CallbackRegistry;
import app.social.LoginCallback;

import java.util.Collection;

public class SH8 {
    private static final SH8 INSTANCE = new SH8();

    /** LoginManager.Companion. */
    public static final Companion tGp8aNk0yWm3 = new Companion();

    private LoginCallback<QJ0> callback;

    public static SH8 dGm1yHv9oLp2() {
        return INSTANCE;
    }

    public void tWz9oPv7dKc4(CallbackRegistry callbackManager, LoginCallback<QJ0> callback) {
        this.callback = callback;
    }

    public void rLk3uPj9yNz6(Activity activity, Collection<String> permissions) {
        if (callback != null) callback.onCancel();
    }

    public void uPq3nTz7mLs2() {
    }

    public static class Companion {
        public SH8 pTk9rQy4nHb6() {
            return INSTANCE;
        }
    }
}
