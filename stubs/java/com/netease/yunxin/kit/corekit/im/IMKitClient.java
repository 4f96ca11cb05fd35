// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.common.utils.XKitUtils;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import java.util.ArrayList;
import java.util.List;

/** Kit front of the IM: sets it up (then runs the chat kit's and the registered init services), logs in and out. */
public class IMKitClient {
    private static final List<IIMKitInitService> initServices = new ArrayList<>();
    private static boolean notificationEnabled = true;

    public static void registerInitService(IIMKitInitService service) {
        initServices.add(service);
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        XKitUtils.init(context);
        NIMClient.init(context, loginInfo, options);
        new com.netease.yunxin.kit.chatkit.ui.ChatUIInitService().onInit(context);
        for (IIMKitInitService service : new ArrayList<>(initServices)) {
            service.onInit(context);
        }
    }

    public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onError(code, "login failed");
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onError(-1, String.valueOf(exception));
            }
        });
    }

    public static void logoutIM() {
        NIMClient.getService(AuthService.class).logout();
    }

    public static String account() {
        return NIMClient.getCurrentAccount();
    }

    public static void toggleNotification(boolean enabled) {
        notificationEnabled = enabled;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }
}
