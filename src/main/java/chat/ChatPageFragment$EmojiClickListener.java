package chat;

import android.text.TextUtils;
import android.view.View;

import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.utils.ChatNavigator;

public class ChatPageFragment$EmojiClickListener implements View.OnClickListener {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$EmojiClickListener(ChatPageFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    public static Boolean isEmojiAction(QuickAction quickAction) {
        return TextUtils.equals(quickAction.getType(), QuickAction.Type.emoji.name());
    }

    @Override
    public void onClick(View view) {
        QuickAction qa = null;
        if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
            qa = kotlin.collections.QJ4.N0(chatFragment.chatConfig.getQuickActionsObj(), ChatPageFragment$EmojiClickListener::isEmojiAction);
        }
        if (qa != null) {
            if (!TextUtils.isEmpty(qa.getGotoUrl())) {
                ChatNavigator.openUrl(chatFragment.getContext(), qa.getGotoUrl(), false);
                return;
            }
            view.setSelected(!view.isSelected());
            chatFragment.getMessageBottomLayout().showEmojiPanel();
            if (!view.isSelected()) {
                chatFragment.getMessageBottomLayout().resetInputMode();
            }
        }
    }
}
