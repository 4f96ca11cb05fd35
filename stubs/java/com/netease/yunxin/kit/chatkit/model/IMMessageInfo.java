// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import java.io.Serializable;

/** A message with what the kit knows about its sender. */
public class IMMessageInfo implements Serializable {
    private IMMessage message;
    private UserInfo fromUser;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() { return message; }
    public void setMessage(IMMessage message) { this.message = message; }

    public UserInfo getFromUser() {
        if (fromUser == null && message != null) fromUser = UserInfoProvider.getUserInfo(message.getFromAccount(), true);
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) { this.fromUser = fromUser; }
}
