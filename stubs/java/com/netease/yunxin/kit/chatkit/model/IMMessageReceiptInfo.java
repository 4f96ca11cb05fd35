// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.MessageReceipt;

public class IMMessageReceiptInfo {
    private final MessageReceipt messageReceipt;

    public IMMessageReceiptInfo(MessageReceipt messageReceipt) {
        this.messageReceipt = messageReceipt;
    }

    public MessageReceipt getMessageReceipt() { return messageReceipt; }
}
