// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
