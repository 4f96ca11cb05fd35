/*
 * Adapts view.AccountView2's callbacks to the names PreviewActivity2 implements, passing the
 * parent's account string on as the box id.
 */
package contract;

import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.PeekQuota;

/** PreviewActivity2 under its own names for media.upload.AccountPresenter's calls (peek quota, peek, box info). */
public interface AccountView2 extends view.AccountView2 {
    void onPeekQuotaLoaded(PeekQuota quota, String boxId);

    void onUnlockSuccess(String boxId);

    void onBoxInfo(BoxInfo info, String boxId);

    /**
     * Exchange results and quota uploads are ignored unless an implementer overrides these.
     */
    default void onExchangeSuccess(String url, String tplId, String boxId) {
    }

    default void onPeekQuotaUploaded(String result) {
    }

    @Override
    default void onAccountInfoLoaded(PeekQuota quota, String account) {
        onPeekQuotaLoaded(quota, account);
    }

    @Override
    default void onAccountChecked(String account) {
        onUnlockSuccess(account);
    }

    @Override
    default void onBindResult(BoxInfo info, String account) {
        onBoxInfo(info, account);
    }
}
