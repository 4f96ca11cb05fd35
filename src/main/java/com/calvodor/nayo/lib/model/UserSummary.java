/*
 * Minimal mutable holder of three strings, accountId, avatarGif and nickName, each null on a new
 * instance until set; any other behaviour comes from EmptyModel.
 */
package com.calvodor.nayo.lib.model;

public class UserSummary extends EmptyModel {
    /**
     * Setters store whatever string they get, null included, with no trimming or check.
     */
    private String accountId;
    private String avatarGif;
    private String nickName;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
