// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.session;

/** Garbled-name SDK record: a read receipt of a session (session id, receipt time, message time). */
public class f_2 {
    public final String sessionId;
    public final long time;
    public final long messageTime;

    public f_2(String sessionId, long time, long messageTime) {
        this.sessionId = sessionId;
        this.time = time;
        this.messageTime = messageTime;
    }
}
