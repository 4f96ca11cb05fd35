// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatPopEmojiMenuItemLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.util.ArrayList;
import java.util.List;

/** The long-press menu of a message; the page fills its quick-emoji entries. */
public class ChatPopMenu {
    private PopupWindow window;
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

    /** Shows the entries by the message; a tap closes the menu and runs the entry. False when there is none. */
    public boolean show(View anchor, ChatMessageBean message) {
        List<ChatPopMenuAction> all = new ArrayList<>(emojiActions);
        all.addAll(actions);
        if (all.isEmpty()) return false;
        LinearLayout row = new LinearLayout(anchor.getContext());
        for (ChatPopMenuAction action : all) {
            ChatPopEmojiMenuItemLayoutBinding item = ChatPopEmojiMenuItemLayoutBinding.inflate(LayoutInflater.from(anchor.getContext()), row, false);
            item.menuTitle.setText(action.getTitle());
            item.getRoot().setOnClickListener(v -> {
                window.dismiss();
                action.click(v, message);
            });
            row.addView(item.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.showAsDropDown(anchor);
        return true;
    }
}
