/*
 * Forwards the inherited ui.SpicyBoxView calls to this page's own names. Every target except
 * onBoxInfoLoaded has an empty default, so an implementer overrides only the callbacks it uses,
 * and the status call is ignored here.
 */
package app.contract;

import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;

/** Preview pages under their own names for media.upload.UploadPresenter's calls (banner, exchange, status). */
public interface SpicyBoxView extends ui.SpicyBoxView {
    void onBoxInfoLoaded(BoxInfo info, String boxId);

    default void onGiftBannerLoaded(BoxPlayBanner banner) {
    }

    default void onBannerLoaded(BoxPlayBanner banner) {
    }

    default void onAccountSelected(String origin, String url, String boxId) {
    }

    default void onExchangeDone(String accountId, String imageUrl, String boxId) {
    }

    default void onUnlockFailed(String boxId) {
    }

    default void onBoxCancelled(String boxId) {
    }

    @Override
    default void showBanner(BoxPlayBanner banner) {
        // One banner reaches both banner callbacks, the gift-banner one first.
        onGiftBannerLoaded(banner);
        onBannerLoaded(banner);
    }

    @Override
    default void showResult(BoxInfo info, String otherBoxId) {
        onBoxInfoLoaded(info, otherBoxId);
    }

    @Override
    default void showStatus(String boxId) {
    }
}
