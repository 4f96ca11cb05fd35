// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.input;

public enum InputState {
    none, input, voice, emoji, more
}
