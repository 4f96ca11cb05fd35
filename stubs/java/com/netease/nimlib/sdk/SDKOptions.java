// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public MessageNotifierCustomization messageNotifierCustomization;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean enableFcs;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public boolean notifyStickTopSession;
    public MixPushConfig mixPushConfig;
    public ServerAddresses serverConfig;
    public boolean disableAwake;
}
