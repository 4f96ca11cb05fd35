// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.i;

/** Garbled-name SDK result listener: b(code, message) records an error and hands back itself; o() ends it. */
public class l_2 {
    private int code;
    private String message;
    private boolean done;

    public l_2 b(int code, String message) {
        this.code = code;
        this.message = message;
        return this;
    }

    public void o() {
        done = true;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isDone() { return done; }
}
