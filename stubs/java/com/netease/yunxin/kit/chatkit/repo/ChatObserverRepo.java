// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public class ChatObserverRepo {
    public static void registerRevokeMessageObserve(Observer<RevokeMsgNotification> observer) {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(observer, true);
    }

    public static void unregisterRevokeMessageObserve(Observer<RevokeMsgNotification> observer) {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(observer, false);
    }
}
