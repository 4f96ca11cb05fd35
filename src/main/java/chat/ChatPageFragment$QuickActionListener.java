package chat;

import com.calvodor.nayo.enums.ChatQuickActionType;
import com.calvodor.nayo.lib.util.KeyboardUtils2;

import app.event.QuickActionEvent;

import secure.StringPool;

public class ChatPageFragment$QuickActionListener implements com.calvodor.nayo.lib.event.EventHandler<QuickActionEvent> {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$QuickActionListener(ChatPageFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onEvent(QuickActionEvent event) {
        if (event != null) {
            if (event.getActionType() == ChatQuickActionType.CHAT) {
                // 聊天
                ChatPageFragment.bindingForInputReset(chatFragment).chatView.getInputView().resetInputMode();
                ChatPageFragment.bindingForDelayedPost(chatFragment).chatView.postDelayed(() -> KeyboardUtils2.showKeyboard(this.chatFragment.getContext(), ChatPageFragment.bindingForKeyboard(this.chatFragment).chatView.getInputView().getViewBinding().chatMessageInputEt), 300);
            } else if (event.getActionType() == ChatQuickActionType.IMAGE) {
                // 图片
                chatFragment.showQuickActionDialog();
            } else if (event.getActionType() == ChatQuickActionType.VIDEO) {
                // 视频
                chatFragment.showQuickActionDialog();
            } else if (event.getActionType() == ChatQuickActionType.LOCATION) {
                // 位置
                chatFragment.getMessageBottomLayout().showLocationPanel();
            }
        }
    }

    @Override
    public String getEventType() {
        return StringPool.decoder.decode(new byte[]{}, new byte[]{});
    }
}
