// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
