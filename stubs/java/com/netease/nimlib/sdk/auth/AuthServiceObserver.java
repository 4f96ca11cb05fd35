// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
