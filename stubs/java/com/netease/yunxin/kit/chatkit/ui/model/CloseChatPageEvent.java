// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.model;

/** Sent through EventCenter to close open chat pages. */
public class CloseChatPageEvent {
    public String getEventType() {
        return "CloseChatPageEvent";
    }
}
