// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

/** What an app sets on a chat page: a listener of session changes and the look of the message rows. */
public class ChatUIConfig {
    public IChatListener chatListener;
    public MessageProperties messageProperties;
}
