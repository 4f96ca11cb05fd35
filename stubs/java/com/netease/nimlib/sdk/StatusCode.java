// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, VER_ERROR, PWD_ERROR;

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == VER_ERROR || this == PWD_ERROR;
    }
}
