// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Given in SDKOptions.userInfoProvider: tells the IM the names and avatars it does not hold itself. */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);

    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);
}
