// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

/** Lets the page name the avatar and nickname shown for an account (null: the kit's own). */
public interface IChatUserInfoHandler {
    String getUserAvatar(String account);

    String getUserNick(String account);
}
