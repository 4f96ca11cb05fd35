// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.factory;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** Garbled-name kit helper: xQz1aBf8ZkLm(...) gives the attachment of a message row, message info or message. */
public final class A1B {
    private A1B() {
    }

    public static MsgAttachment xQz1aBf8ZkLm(ChatMessageBean bean) {
        return bean == null ? null : xQz1aBf8ZkLm(bean.getMessageData());
    }

    public static MsgAttachment xQz1aBf8ZkLm(IMMessageInfo info) {
        return info == null ? null : xQz1aBf8ZkLm(info.getMessage());
    }

    public static MsgAttachment xQz1aBf8ZkLm(IMMessage message) {
        return message == null ? null : message.getAttachment();
    }
}
