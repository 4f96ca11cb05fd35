/*
 * Receives the outcome of a payment-order check: onOrderResult and showError forward to
 * onPayResult and onPayError, whose empty defaults let an implementer override only what it needs.
 */
package views;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.GiftConfig;

import app.http.ApiResponse;

/** View of OrderPresenter: the result of checking a payment order. */
public interface OrderView extends MvpView {

    default void onOrderResult(ApiResponse<GiftConfig> response, boolean touched) {
        onPayResult(response, touched);
    }

    default void showError(Throwable error) {
        onPayError(error);
    }

    default void onPayResult(ApiResponse<GiftConfig> response, boolean touched) {
    }

    default void onPayError(Throwable error) {
    }
}
