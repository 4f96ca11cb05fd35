// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

/** Registered through MsgService.registerIMMessageFilter: an ignored incoming message is stored but leaves the recent contacts alone. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
