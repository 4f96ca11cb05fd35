/*
 * Renames the calls of the inherited view.AccountView2 onto this page's own callbacks. Each
 * override forwards its arguments unchanged, and the account string is passed on as the box id.
 */
package app.contract;

import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.PeekQuota;

/** Preview pages under their own names for media.upload.AccountPresenter's calls (peek quota, peek, exchange). */
public interface AccountView2 extends view.AccountView2 {
    void onPeekQuotaLoaded(PeekQuota quota, String boxId);

    void onBoxInfoLoaded(BoxInfo info, String boxId);

    default void onUnlockSuccess(String boxId) {
    }

    default void onBoxUnlocked(String boxId) {
    }

    @Override
    default void onAccountInfoLoaded(PeekQuota quota, String account) {
        onPeekQuotaLoaded(quota, account);
    }

    @Override
    default void onAccountChecked(String account) {
        // Unlock success is reported before the box-unlocked callback. Both default to doing
        // nothing, so an implementer overrides whichever one it needs.
        onUnlockSuccess(account);
        onBoxUnlocked(account);
    }

    @Override
    default void onBindResult(BoxInfo info, String account) {
        onBoxInfoLoaded(info, account);
    }
}
