// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.provider;

/** A FetchCallback that does nothing unless overridden. */
public class FetchCallbackImpl<T> implements FetchCallback<T> {
    @Override
    public void onSuccess(T param) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
