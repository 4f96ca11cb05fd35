// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** An entry of a message's long-press menu: action name, title, icon and what a tap does. */
public class ChatPopMenuAction {
    public interface OnClickListener {
        void onClick(View view, ChatPopMenuAction action, ChatMessageBean data);
    }

    private final String action;
    private final String title;
    private final int imageRes;
    private final OnClickListener listener;

    public ChatPopMenuAction(String action, String title, int imageRes, OnClickListener listener) {
        this.action = action;
        this.title = title;
        this.imageRes = imageRes;
        this.listener = listener;
    }

    public String getAction() { return action; }
    public String getTitle() { return title; }
    public int getImageRes() { return imageRes; }
    public OnClickListener getListener() { return listener; }

    public void click(View view, ChatMessageBean data) {
        if (listener != null) listener.onClick(view, this, data);
    }
}
