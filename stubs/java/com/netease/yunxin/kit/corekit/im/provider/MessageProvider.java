// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.HashSet;
import java.util.Set;

public class MessageProvider {
    private static final Set<String> stickSessions = new HashSet<>();

    public static synchronized boolean isStickSession(String sessionId, SessionTypeEnum sessionType) {
        return stickSessions.contains(sessionType + "|" + sessionId);
    }

    public static synchronized void setStickSession(String sessionId, SessionTypeEnum sessionType, boolean stick) {
        if (stick) stickSessions.add(sessionType + "|" + sessionId);
        else stickSessions.remove(sessionType + "|" + sessionId);
    }
}
