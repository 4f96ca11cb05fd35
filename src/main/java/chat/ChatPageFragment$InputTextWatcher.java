package chat;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.utils.SimpleTextWatcher;

public class ChatPageFragment$InputTextWatcher extends SimpleTextWatcher {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$InputTextWatcher(ChatPageFragment chatFragment) {
        super(0);
        this.chatFragment = chatFragment;
    }

    public static Boolean isVoiceAction(QuickAction quickAction) {
        return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
    }

    public static Boolean isVoiceEnabledAction(QuickAction quickAction) {
        return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            chatFragment.closeIcon.setVisibility(View.VISIBLE);
            if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                QuickAction quickAction = kotlin.collections.QJ4.N0(chatFragment.chatConfig.getQuickActionsObj(), ChatPageFragment$InputTextWatcher::isVoiceAction);
                if (quickAction != null && quickAction.getStatus() == QuickAction.Status.enable) {
                    chatFragment.voiceButton.setVisibility(View.GONE);
                }
            }
        } else {
            chatFragment.closeIcon.setVisibility(View.GONE);
            if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                QuickAction quickAction = kotlin.collections.QJ4.N0(chatFragment.chatConfig.getQuickActionsObj(), ChatPageFragment$InputTextWatcher::isVoiceEnabledAction);
                if (quickAction != null && quickAction.getStatus() == QuickAction.Status.enable) {
                    chatFragment.voiceButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
