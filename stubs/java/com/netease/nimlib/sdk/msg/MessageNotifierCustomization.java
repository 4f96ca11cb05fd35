// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);

    String makeRevokeMsgTip(String revokeAccount, IMMessage item);

    String makeCategory(IMMessage message);
}
