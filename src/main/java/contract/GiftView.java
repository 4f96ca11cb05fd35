/*
 * Each of the presenter's three results fans out to several empty hooks in a fixed order, so a
 * screen overrides only the hook names it uses. A screen overriding more than one hook hears the
 * same result more than once.
 */
package contract;

import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.mvp.MvpView;

/**
 * View of GiftPresenter (gift panels in chat, gift dialogs). The presenter's three results are handed on to the
 * names the screens implement.
 */
public interface GiftView extends MvpView {

    /**
     * showGifts is overloaded: the GiftList version runs here, the GiftPanelData version from
     * showGiftPanel.
     */
    default void showGiftList(GiftList list) {
        onDataReceived(list);
        showGifts(list);
        onDataLoaded(list);
        onInfoLoaded(list);
    }

    default void showGiftPanel(GiftPanelData data) {
        onBalanceUpdated(data);
        bindGiftData(data);
        onWalletLoaded(data);
        showGifts(data);
    }

    /**
     * The code and gift reach all three hooks unchanged.
     */
    default void showSendGiftResult(int code, GiftItem gift) {
        onGiftActionResult(code, gift);
        onGiftSelected(code, gift);
        onGiftAction(code, gift);
    }

    default void onDataReceived(GiftList list) {
    }

    default void showGifts(GiftList list) {
    }

    default void onDataLoaded(GiftList list) {
    }

    default void onInfoLoaded(GiftList list) {
    }

    default void onBalanceUpdated(GiftPanelData data) {
    }

    default void bindGiftData(GiftPanelData data) {
    }

    default void onWalletLoaded(GiftPanelData data) {
    }

    default void showGifts(GiftPanelData data) {
    }

    default void onGiftActionResult(int code, GiftItem gift) {
    }

    default void onGiftSelected(int code, GiftItem gift) {
    }

    default void onGiftAction(int code, GiftItem gift) {
    }
}
