/*
 * The show... defaults forward to showGuardInfo, onError and onPurchaseSuccess, whose defaults do
 * nothing, so an implementer overrides just those three and still receives every call.
 */
package view;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.model.DuelInfo;

/** View of ProductPresenter (guard / privilege purchase). */
public interface ProductView extends MvpView {

    default void showProductInfo(DuelInfo info) {
        showGuardInfo(info);
    }

    default void showPurchaseError(int code, String msg) {
        onError(code, msg);
    }

    default void showPurchaseResult(int code) {
        onPurchaseSuccess(code);
    }

    default void showGuardInfo(DuelInfo info) {
    }

    default void onError(int code, String msg) {
    }

    default void onPurchaseSuccess(int code) {
    }
}
