/*
 * Submits a completed payment order and reports the outcome to the OrderView. An AtomicBoolean
 * lets only one submission run at a time. Each call claims the flag, builds a form body from the
 * credentials and order fields, and subscribes. Three observer callbacks clear the flag again and
 * report to the view.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftConfig;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import decoding.StringDecoder;
import decoding.DecoderHolder;
import views.OrderView;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

/**
 * 提交订单接口
 *
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * This flag is cleared only in the three observer callbacks below. Until one of them runs,
     * every further submitOrder call returns at once without sending anything.
     */
    public final AtomicBoolean submitting = new AtomicBoolean(false);

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * Gives outside code access to the same flag instance, so clearing it there also unblocks
     * submitOrder.
     */
    public static AtomicBoolean getSubmitting(OrderPresenter presenter) {
        return presenter.submitting;
    }

    public void submitOrder(final String productId, final String orderId, final String thirdOrder, final String thirdToken,
                            final String payType, final boolean payResult) {
        // Ignore the call while a previous submission is still in flight
        if (!submitting.compareAndSet(false, true)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        StringDecoder decoder = DecoderHolder.decoder;
        // productId, orderId and payType are always put, even when null or empty. thirdOrder and
        // thirdToken are put only when non-empty.
        params.put(decoder.decode(new byte[]{}, new byte[]{}), productId);
        params.put(decoder.decode(new byte[]{}, new byte[]{}), orderId);
        if (!TextUtils.isEmpty(thirdOrder)) {
            params.put(decoder.decode(new byte[]{}, new byte[]{}), thirdOrder);
        }
        if (!TextUtils.isEmpty(thirdToken)) {
            params.put(decoder.decode(new byte[]{}, new byte[]{}), thirdToken);
        }
        params.put(decoder.decode(new byte[]{}, new byte[]{}), payType);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().submitOrder(body), new ApiObserver<GiftConfig>(view, true) {
            @Override
            public void handleResultCode(int code, String msg) {
                // The flag is cleared before the view is notified, so the view may start a new
                // submission from within onOrderResult. The code and message are wrapped in an
                // ApiResponse with null data, so the view has one entry point for success and
                // result-code failures alike.
                submitting.set(false);
                OrderPresenter.this.view.onOrderResult(new ApiResponse<GiftConfig>(code, msg, null), payResult);
            }

            @Override
            public void onSuccess(ApiResponse<GiftConfig> response) {
                submitting.set(false);
                // payResult is not sent to the server. It is only echoed back so the view knows
                // the payment outcome that led to this submission.
                OrderPresenter.this.view.onOrderResult(response, payResult);
            }

            @Override
            public void notifyError(String message) {
                // Here the view is told first and the flag is cleared after, the reverse of the
                // other two callbacks.
                OrderPresenter.this.view.showError(new Throwable(message));
                submitting.set(false);
            }
        });
    }
}
