// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.LocalIm;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.util.HashMap;
import java.util.Map;

/** Users known to the IM: those put in here, else those the app's SDKOptions.userInfoProvider tells. */
public class UserInfoProvider {
    private static final Map<String, UserInfo> users = new HashMap<>();

    public static synchronized void putUserInfo(UserInfo info) {
        users.put(info.getAccount(), info);
    }

    public static synchronized UserInfo getUserInfo(String account, boolean fetch) {
        UserInfo info = users.get(account);
        if (info == null && fetch) {
            com.netease.nimlib.sdk.uinfo.model.UserInfo sdk = LocalIm.userInfo(account);
            if (sdk != null) {
                info = new UserInfo(account, sdk.getName(), sdk.getAvatar());
                users.put(account, info);
            }
        }
        return info;
    }
}
