/*
 * Turns the callbacks of ui.SpicyBoxView into page hooks that do nothing by default. The banner
 * and the unlock status each reach two hooks with the same argument, in a fixed order, so either
 * page can listen under its own name. A page overrides only the hooks it needs.
 */
package contract;

import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;

/**
 * Pages of UploadPresenter (EditSpicyBoxActivity, PreviewActivity2). Each page overrides its own names;
 * the presenter's calls hand on to them.
 */
public interface SpicyBoxView extends ui.SpicyBoxView {
    default void onBoxesLoaded(BoxPlayBanner resp) {
    }

    default void onBannerLoaded(BoxPlayBanner banner) {
    }

    default void onBoxInfo(BoxInfo data, String otherBoxId) {
    }

    default void onBoxUnlocked(String boxId) {
    }

    default void onUnlockSuccess(String boxId) {
    }

    default void onBoxOpened(String boxId, String url, String otherBoxId) {
    }

    @Override
    default void showBanner(BoxPlayBanner banner) {
        onBoxesLoaded(banner);
        onBannerLoaded(banner);
    }

    /**
     * Only onBoxInfo gets the result, and it receives both arguments unchanged.
     */
    @Override
    default void showResult(BoxInfo info, String otherBoxId) {
        onBoxInfo(info, otherBoxId);
    }

    /**
     * Both hooks get the same box id, with onBoxUnlocked called first.
     */
    @Override
    default void showStatus(String boxId) {
        onBoxUnlocked(boxId);
        onUnlockSuccess(boxId);
    }
}
