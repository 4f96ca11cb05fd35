// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.custom;

public class ChatConfigManager {
    /** Whether a withdrawn message leaves a local tip in the chat. */
    public static boolean enableInsertLocalMsgWhenRevoke = true;
}
