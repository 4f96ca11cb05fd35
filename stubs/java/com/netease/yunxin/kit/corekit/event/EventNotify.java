// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.event;

public interface EventNotify<T> {
    void onNotify(T event);

    String getEventType();
}
