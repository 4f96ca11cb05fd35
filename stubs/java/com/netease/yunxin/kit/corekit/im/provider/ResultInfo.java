// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.provider;

/** A value and whether it was found. */
public class ResultInfo<T> {
    private final T value;

    public ResultInfo(T value) {
        this.value = value;
    }

    public T getValue() { return value; }
    public boolean getSuccess() { return value != null; }
}
