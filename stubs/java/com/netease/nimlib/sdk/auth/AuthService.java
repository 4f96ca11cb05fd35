// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
