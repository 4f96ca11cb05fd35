// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import java.util.ArrayList;
import java.util.List;

/** The long-press menu of a message; the page fills its quick-emoji entries. */
public class ChatPopMenu {
    private final List<ChatPopMenuAction> emojiActions = new ArrayList<>();
    private final List<ChatPopMenuAction> actions = new ArrayList<>();

    public void updatePopEmojiMenuActions(List<ChatPopMenuAction> list) {
        emojiActions.clear();
        if (list != null) emojiActions.addAll(list);
    }

    public List<ChatPopMenuAction> getEmojiActions() { return emojiActions; }

    public void setActions(List<ChatPopMenuAction> list) {
        actions.clear();
        if (list != null) actions.addAll(list);
    }

    public List<ChatPopMenuAction> getActions() { return actions; }
}
