// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The one-to-one chat page. */
public class ChatP2PFragment extends ChatBaseFragment {
    public ChatP2PFragment() {
        sessionType = SessionTypeEnum.P2P;
    }
}
