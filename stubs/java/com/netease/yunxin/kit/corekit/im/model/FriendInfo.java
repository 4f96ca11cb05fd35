// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {
    private final String account;
    private String alias;

    public FriendInfo(String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getAccount() { return account; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
}
