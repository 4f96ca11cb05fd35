// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;

/** What a message row tells the page. */
public interface IItemClickListener {
    boolean onMessageClick(View view, int position, ChatMessageBean message);

    boolean onMessageLongClick(View view, int position, ChatMessageBean message);

    void onUserIconClick(View view, int position, ChatMessageBean message);

    boolean onEmojiClick(View view, QuickEmojiActionItem item, ChatMessageBean message);
}
