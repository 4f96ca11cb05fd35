// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;

    public RevokeMsgNotification(IMMessage message, String revokeAccount) {
        this.message = message;
        this.revokeAccount = revokeAccount;
    }

    public IMMessage getMessage() { return message; }
    public String getRevokeAccount() { return revokeAccount; }
}
