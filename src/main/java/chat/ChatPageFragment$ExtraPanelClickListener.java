package chat;

import android.text.TextUtils;
import android.view.View;

import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.utils.ChatNavigator;

import listener.SingleClickListener;

import secure.StringPool;

public class ChatPageFragment$ExtraPanelClickListener extends SingleClickListener {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$ExtraPanelClickListener(ChatPageFragment chatFragment, long interval) {
        super(interval);
        this.chatFragment = chatFragment;
    }

    public static Boolean isBoxTaskAction(QuickAction quickAction) {
        return TextUtils.equals(quickAction.getType(), QuickAction.Type.boxtask.name());
    }

    @Override
    public void onSingleClick(View view) {
        QuickAction qa = null;
        if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
            qa = kotlin.collections.QJ4.N0(chatFragment.chatConfig.getQuickActionsObj(), ChatPageFragment$ExtraPanelClickListener::isBoxTaskAction);
        }
        if (qa != null) {
            if (!TextUtils.isEmpty(qa.getGotoUrl())) {
                ChatNavigator.openUrl(chatFragment.getContext(), qa.getGotoUrl(), false);
                return;
            }
            ChatPageFragment.bindingForBottomLayout(chatFragment).chatView.getChatBodyBottomLayout().setVisibility(View.VISIBLE);
            chatFragment.getMessageBottomLayout().prepareBoxTaskPanel();
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                chatFragment.boxTaskBinding.rootLayout.setVisibility(View.VISIBLE);
                chatFragment.giftBinding2.rootLayout.setVisibility(View.GONE);
                chatFragment.getMessageBottomLayout().setPlaceholder(StringPool.decoder.decode(new byte[]{}, new byte[]{}), false);
                chatFragment.contactBinding.rootLayout.setVisibility(View.GONE);
            } else {
                chatFragment.boxTaskBinding.rootLayout.setVisibility(View.GONE);
                if (chatFragment.giftHintPending) {
                    chatFragment.giftHintPending = false;
                }
                chatFragment.refreshGiftPopup();
            }
            chatFragment.getMessageBottomLayout().setPlaceholder(StringPool.decoder.decode(new byte[]{}, new byte[]{}), chatFragment.contactBinding.rootLayout.getVisibility() == View.VISIBLE);
        }
    }
}
