// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** A user as the kit knows it; it also serves as the SDK's user (UserInfoProvider hands it out for both). */
public class UserInfo implements NimUserInfo {
    private final String account;
    private String name;
    private String avatar;
    private String extension;
    private GenderEnum gender = GenderEnum.UNKNOWN;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    @Override public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    @Override public GenderEnum getGenderEnum() { return gender; }
    public void setGenderEnum(GenderEnum gender) { this.gender = gender; }
}
