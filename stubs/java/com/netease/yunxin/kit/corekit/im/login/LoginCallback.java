// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.login;

public interface LoginCallback<T> {
    void onError(int errorCode, String errorMsg);

    void onSuccess(T data);
}
