package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Tells the IM the names and avatars of the users the app has already met (the UI kit's user cache). */
public class ContextUserInfoProvider implements UserInfoProvider {

    private final Context context;

    public ContextUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        return com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider.getUserInfo(account, false);
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        UserInfo info = getUserInfo(account);
        return info == null ? null : info.getName();
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        return null;
    }
}
