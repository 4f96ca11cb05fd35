// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Told when a chat page opens a session. */
public interface IChatListener {
    void onSessionChange(String sessionId, SessionTypeEnum sessionType);
}
