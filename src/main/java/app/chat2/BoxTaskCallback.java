/*
 * Handles the gift popup response for the P2P chat fragment and stores the result on it. With
 * data, it refreshes the bottom bar and the gift popup; with none, it may open the box task by
 * clicking its button. It also supplies the predicate that EnabledTaskTypeFilter uses.
 */
package app.chat2;

import android.text.TextUtils;

import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftPopMessage;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;

import app.http.ApiResponse;
import decoding.DecoderHolder;

public class BoxTaskCallback extends ApiObserver<GiftPopMessage> {
    public final P2PChatFragment owner;

    public BoxTaskCallback(final P2PChatFragment owner, MvpView mvpView) {
        super(mvpView, true);
        this.owner = owner;
    }

    /**
     * True only when the action's type equals a decoded type string and its status is enable; a
     * null quickAction throws NullPointerException.
     */
    public static Boolean isEnabledTaskType(QuickAction quickAction) {
        return Boolean.valueOf(TextUtils.equals(quickAction.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) && quickAction.getStatus() == QuickAction.Status.enable);
    }

    @Override
    public void onSuccess(ApiResponse<GiftPopMessage> apiResponse) {
        // Assigned before the null check, so an empty response also clears any earlier gift info.
        this.owner.giftInfo = apiResponse.getData();
        if (apiResponse.getData() != null) {
            this.owner.getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
            this.owner.getMessageBottomLayout().setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), false);
            this.owner.refreshGiftPopup();
            return;
        }
        ChatMessage chatMessage = this.owner.chatConfig;
        // Checking chatConfig for null first stops the later calls from hitting null. The click
        // happens only when an enabled task action exists, the button is not already selected, and
        // the config allows the box task.
        if (chatMessage != null && chatMessage.getQuickActionsObj() != null && kotlin.collections.CollectionsKt.any(this.owner.chatConfig.getQuickActionsObj(), new EnabledTaskTypeFilter(0)) && !this.owner.getMessageBottomLayout().getViewBinding().tvBoxTask.isSelected() && this.owner.chatConfig.isShowBoxTask()) {
            this.owner.getMessageBottomLayout().getViewBinding().tvBoxTask.performClick();
        }
    }
}
