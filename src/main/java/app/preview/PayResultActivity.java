/*
 * Shows the outcome of a purchase and polls a presenter for the order's payment status until a
 * result arrives. The order comes from saved state, the launch intent or a later intent.
 * handleIntent and handleDeepLink then decide whether to query at once or just show a waiting or
 * retry screen. Each query goes through queryPayStatus to the presenter. Its callbacks,
 * onPayResult and onPayError, set payState and either render a result or post pollTask again on a
 * main-looper handler. A success sends at most one revenue event per order id; when the activity
 * is finally destroyed after a success, billing listeners are notified and a coin dialog is shown
 * on the top activity.
 */
package app.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftConfig;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.PaymentHelper;

import app.billing.BillingFacade;
import app.binding.ThirdPayStatusBinding;
import app.config3.ConfigStrings;
import app.config3.StringTable;
import views.OrderView;
import app.dialog.PushNoticeDialog;
import app.facecheck.SplashActivity;
import app.http.ApiResponse;
import listener.SingleClickListener;
import app.main.JsScriptBuilder;
import app.media.upload.OrderPresenter;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter callbacks arrive through the OrderView methods onPayResult and onPayError, and every
 * view change goes through renderState.
 */
public class PayResultActivity extends BaseActivity<OrderPresenter> implements OrderView {
    /**
     * Inflated in createContentView and read by initView, renderState and onWindowInsets, so those
     * need it set first.
     */
    public ThirdPayStatusBinding binding;
    // 当前活动中的支付单
    public PurchaseOrder payOrder;
    // 支付结果
    public int payState = -1;
    /**
     * Created lazily by ensureHandler, so it stays null until the first post; queryPayStatus and
     * onDestroy check for null.
     */
    public Handler handler;
    /**
     * Counts consecutive -102 replies to automatic polls; reset on 100, 270, 271, on a tapped -102
     * and after the fifth miss.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Order ids already sent as revenue events by this instance, so repeated success replies for
     * one order report once.
     */
    public final ConcurrentHashMap<String, Boolean> reportedOrderIds = new ConcurrentHashMap<>();

    /**
     * Uses the main looper so pollTask and the presenter call it makes run on the UI thread, where
     * views may be touched.
     */
    private Handler ensureHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public View createContentView() {
        binding = ThirdPayStatusBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the order written by
        // onSaveInstanceState is used.
        if (savedInstanceState != null && savedInstanceState.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            payOrder = (PurchaseOrder) savedInstanceState.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else if (getIntent() != null && getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            payOrder = (PurchaseOrder) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // This animation is only shown in the querying state; renderState plays and stops it.
        binding.pag.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // 动画播放次数为循环播放
        binding.pag.setRepeatCount(-1);
        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                backToHome();
            }
        });
        binding.btnFirst.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (payState == -1) {
                    // 结果未知：有订单信息时手动查询，否则重新支付
                    if (payOrder.getOrderV2() != null) {
                        // click is true, so in onPayResult a 270 or 271 reply starts payment again
                        // and a -102 reply opens the order's redirect URL.
                        queryPayStatus(payOrder.getProductId(), payOrder.getOrderV2().getPayOrderId(), payOrder.getOrderV2().getThirdOrderId(), payOrder.getOrderV2().getThirdToken(), payOrder.getPayType(), true);
                        return;
                    }
                    PaymentHelper.payOrderFromActivity(PayResultActivity.this, payOrder);
                    return;
                }
                // 100 is success, so the only action left is to leave.
                if (payState == 100) {
                    backToHome();
                    return;
                }
                // 270 and 271 both restart payment for the same order.
                if (payState == 270) {
                    PaymentHelper.payOrderFromActivity(PayResultActivity.this, payOrder);
                    return;
                }
                if (payState == 271) {
                    PaymentHelper.payOrderFromActivity(PayResultActivity.this, payOrder);
                    return;
                }
                // -5 comes from handleIntent; the retry passes the order's stored error code
                // along.
                if (payState == -5) {
                    if (payOrder != null) {
                        PaymentHelper.retryPayFromActivity(PayResultActivity.this, payOrder, payOrder.getErrorCode());
                    }
                    return;
                }
            }
        });
        binding.btnSecond.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // btnSecond is only visible in state 6, and a re-query needs the order's V2 ids.
                if (payOrder == null || payOrder.getOrderV2() == null) {
                    return;
                }
                // State 0 falls through to the querying branch of renderState, showing the
                // animation while the reply is pending.
                showState(0);
                queryPayStatus(payOrder.getProductId(), payOrder.getOrderV2().getPayOrderId(), payOrder.getOrderV2().getThirdOrderId(), payOrder.getOrderV2().getThirdToken(), payOrder.getPayType(), false);
            }
        });
        // 处理启动意图
        handleIntent(getIntent());
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // Pads the root by the system bar insets so the content is not drawn under the status or
        // navigation bar.
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.rootView.setPadding(0, inset.top, 0, inset.bottom);
    }

    /**
     * 返回主界面
     */
    public final void backToHome() {
        // When this is the only activity in the task, opens the splash screen first so leaving
        // does not exit the app.
        if (isTaskRoot()) {
            // 跳转主界面
            startActivity(new Intent(PayResultActivity.this, SplashActivity.class));
        }
        finish();
    }

    public final void queryPayStatus(String productId, String payOrderId, String thirdOrderId, String thirdToken, String payType, boolean click) {
        // Drops any pending poll so it cannot start a second query while this one runs; the reply
        // decides whether to poll again.
        if (null != handler) {
            handler.removeCallbacks(pollTask);
        }
        presenter.submitOrder(productId, payOrderId, thirdOrderId, thirdToken, payType, click);
    }

    /**
     * Never reposts itself after querying; the next run is posted by onPayError, by a -102 reply
     * or by onResume. While the activity is not resumed it checks again every second instead of
     * querying. It skips the query when the order lacks V2 data, when the pay type equals a
     * decoded value, or after success.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                ensureHandler().postDelayed(this, 1000);
                return;
            }
            if (payOrder != null && payOrder.getOrderV2() != null && !TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{123}, new byte[]{}), payOrder.getPayType()) && payState != 100) {
                queryPayStatus(payOrder.getProductId(), payOrder.getOrderV2().getPayOrderId(), payOrder.getOrderV2().getThirdOrderId(), payOrder.getOrderV2().getThirdToken(), payOrder.getPayType(), false);
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    // 施行广告转换率上报
    public final void reportAdjustRevenue(GiftConfig data) {
        // Returns before putIfAbsent, so an order missing this data is not marked as reported.
        if (payOrder == null || payOrder.getOrderV2() == null || payOrder.getParams() == null) {
            return;
        }
        // 幂等控制
        String orderId = payOrder.getOrderV2().getOrderId();
        // putIfAbsent returns the previous value, so non-null means this order id was already
        // reported. The id is recorded before the amount checks below, so an order that is then
        // skipped stays marked.
        if (reportedOrderIds.putIfAbsent(orderId, Boolean.TRUE) != null) {
            return;
        }
        // 事件额度系数
        double ratio = 0.5;
        String ratioStore = KeyValueStore.getDefaultInstance().getString(StringTable.text91);
        if (!TextUtils.isEmpty(ratioStore)) {
            ratio = Double.parseDouble(ratioStore);
        }
        if (null != data && data.getConfigType() == 1) {
            ratio = data.getRatio();
        }

        // 事件额度计算
        Map<String, String> params = payOrder.getParams();
        String priceStr = params.get(StringTable.text35);
        try {
            double price = !TextUtils.isEmpty(priceStr) ? Double.parseDouble(priceStr) : 0D;
            // BigDecimal.valueOf goes through the double's string form, and RoundingMode.DOWN
            // truncates to two decimals: a price of 9.99 with ratio 0.5 gives 4.995, reported as
            // 4.99.
            BigDecimal bigDecimal = BigDecimal.valueOf(price * ratio);
            price = bigDecimal.setScale(2, RoundingMode.DOWN).doubleValue();
            String skuType = params.get(StringTable.text34);
            String currency = payOrder.getOrderV2().getCurrencyCode();
            // Falls back to a decoded default currency when the order carries none.
            if (TextUtils.isEmpty(currency)) {
                currency = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }
            // A missing or unparsable-to-empty price becomes 0, and a ratio of 0 or less gives an
            // amount of 0 or less; neither sends an event.
            if (TextUtils.isEmpty(skuType) || price <= 0) {
                return;
            }
            String eventName = "";
            // The sku type selects one of two event tokens; any other type sends nothing.
            if (TextUtils.equals(StringTable.text09, skuType)) {
                eventName = ConfigStrings.stringKeyE;
            } else if (TextUtils.equals(StringTable.text07, skuType)) {
                eventName = ConfigStrings.stringKeyD;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // Each event carries two callback parameters, a stored value and the device id.
                String telegram = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
                AdjustEvent event = new AdjustEvent(eventName);
                // 上报收益
                event.setRevenue(price, currency);
                event.addCallbackParameter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), telegram);
                String deviceId = DeviceId.getDeviceId(AppUtils2.application);
                event.addCallbackParameter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), deviceId);
                Adjust.trackEvent(event);
            }
        } catch (Exception ignored) {}
    }

    // 处理意图：深链回跳时解析链接，否则直接展示状态
    public final void handleIntent(Intent intent) {
        // Without the expected action there is no deep link to read. An order whose pay type
        // differs from a decoded value is shown as querying with state -1; no order, or that pay
        // type, gives the -5 retry screen.
        if (intent == null || !DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            if (null != payOrder && !DecoderHolder.Messages.decode(new byte[]{89}, new byte[]{}).equals(payOrder.getPayType())) {
                payState = -1;
                showState(0);
            } else {
                payState = -5;
                showState(payState);
            }
            return;
        }
        // With the expected action but no data, nothing changes and the current state stays on
        // screen.
        Uri uri = intent.getData();
        if (uri != null) {
            handleDeepLink(uri);
        }
    }

    // 处理支付回跳深链
    public final void handleDeepLink(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // Only a URI with the expected scheme and host is handled; any other return link leaves
        // the screen.
        if (!DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(scheme) || !DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(host)) {
            backToHome();
            return;
        }
        // The URI is recorded before the order checks, so links that then lead back home are
        // recorded too.
        ActionHelper.record(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "", uri.toString());
        // Leaves when there is nothing to query: no V2 order data, an empty pay type, or a pay
        // type equal to a decoded value.
        if (payOrder == null || payOrder.getOrderV2() == null || TextUtils.isEmpty(payOrder.getPayType()) || DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(payOrder.getPayType())) {
            backToHome();
            return;
        }
        showState(0);
        // 先查一次订单
        queryPayStatus(payOrder.getProductId(), payOrder.getOrderV2().getPayOrderId(), payOrder.getOrderV2().getThirdOrderId(), payOrder.getOrderV2().getThirdToken(), payOrder.getPayType(), false);
    }

    @Override
    public void onPayError(Throwable throwable) {
        // retryCount is left alone, so failures keep retrying every five seconds until onDestroy
        // clears the handler.
        payState = -1;
        ensureHandler().postDelayed(pollTask, 5000);
    }

    // 展示支付状态
    public final void showState(int payState) {
        // Passes an empty message; only state 2 displays the message, so other states are
        // unaffected.
        renderState("", payState);
    }

    @Override
    public void onBackPressed() {
        // Same task-root check as backToHome, before the default back handling.
        if (isTaskRoot()) {
            // 跳转主界面
            startActivity(new Intent(PayResultActivity.this, SplashActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removes pending pollTask runs so no query starts after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // A configuration change recreates the activity, so listeners and the dialog are only
        // triggered when it goes away for good.
        if (isChangingConfigurations()) {
            return;
        }
        // Only a known order that reached success (100) is passed on.
        if (this.payOrder == null || payState != 100) {
            return;
        }
        // 打点：仅完成支付才打点
        if (this.payOrder.getParams() != null) {
            // The bonus from the last success reply is added as a string under a decoded key,
            // followed by a fixed decoded pair.
            if (giftCoin != 0) {
                this.payOrder.getParams().put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(giftCoin));
            }
            this.payOrder.getParams().put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        List<WeakReference<BillingFacade.PayParamsCallback>> listeners = PaymentHelper.getListenerRefs();
        // Walks the list from the end and skips references whose target has been collected,
        // without removing them.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<BillingFacade.PayParamsCallback> weakReference = listeners.get(i);
            if (weakReference.get() != null) {
                weakReference.get().onResult(true, this.payOrder.getParams());
            }
        }
        // 打开金币成功的弹窗
        showCoinDialog(this.payOrder.getParams());
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        Objects.toString(intent);
        // The current order is replaced only when the new intent carries one; handleIntent then
        // reevaluates the state either way.
        if (intent.hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            payOrder = (PurchaseOrder) intent.getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For one decoded pay type, resuming neither changes the screen nor polls.
        if (null != payOrder && DecoderHolder.Messages.decode(new byte[]{112}, new byte[]{}).equals(payOrder.getPayType())) {

        } else {
            // Keeps the success and -5 screens; any other state is redrawn as querying before the
            // poll one second later.
            if (payState != 100 && payState != -5) {
                showState(0);
            }
            ensureHandler().postDelayed(pollTask, 1000);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != payOrder) {
            // Stored under the same key that initView reads on recreation.
            outState.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), payOrder);
        }
    }

    public final void renderState(String msg, int payState) {
        // Resets shared styling first (second button hidden, white text, brand background,
        // animation stopped, icon shown), so each branch only sets what differs and no state's
        // look leaks into the next.
        binding.btnSecond.setVisibility(View.GONE);
        binding.btnFirst.setTextColor(ContextCompat.getColor(this, R.color.white));
        // 停止动画播放
        binding.pag.setVisibility(View.GONE);
        binding.pag.stop();
        binding.ivState.setVisibility(View.VISIBLE);
        binding.btnFirst.setBackgroundResource(R.drawable.btn_brand6_bg);
        // State 2 is used for a 270 reply and is the only one showing the server message.
        if (payState == 2) {
            binding.ivState.setImageResource(R.mipmap.ic_pay_state2);
            binding.btnFirst.setVisibility(View.VISIBLE);
            binding.btnFirst.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(msg);
        } else if (payState == 3) { // 支付成功
            binding.ivState.setImageResource(R.mipmap.ic_pay_state3);
            binding.btnFirst.setVisibility(View.VISIBLE);
            binding.btnFirst.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
        } else if (payState == 5) {
            binding.ivState.setImageResource(R.mipmap.ic_pay_state2);
            binding.btnFirst.setVisibility(View.VISIBLE);
            binding.btnFirst.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
        } else if (payState == 6) { // 轮询次数用尽
            binding.ivState.setImageResource(R.mipmap.ic_pay_state1);
            binding.btnFirst.setVisibility(View.VISIBLE);
            binding.btnFirst.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            // Only state 6 shows btnSecond for a manual re-query, and btnFirst loses its
            // background and turns grey.
            binding.btnSecond.setVisibility(View.VISIBLE);
            binding.btnFirst.setBackgroundResource(0);
            binding.btnFirst.setTextColor(ContextCompat.getColor(this, R.color.color_aaaa));
        } else if (payState == -5) {
            binding.ivState.setImageResource(R.mipmap.ic_pay_state2);
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.btnFirst.setVisibility(View.VISIBLE);
            binding.btnFirst.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
        } else { // 查询中
            binding.ivState.setVisibility(View.INVISIBLE);
            // 开始动画播放
            binding.pag.setVisibility(View.VISIBLE);
            binding.pag.play();
            binding.tvName.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.tvContent.setText(DecoderHolder.decodeText(new byte[]{}, new byte[]{}));
            binding.btnFirst.setVisibility(View.GONE);
        }
    }

    /**
     * Set from a success reply's data and cleared on every reply; onDestroy adds it to the order
     * params when non-zero.
     */
    public int giftCoin = 0;

    // 展示金币弹窗
    public final void showCoinDialog(HashMap<String, String> params) {
        String skuType;
        // Only the sku type matching text09 gets a dialog; params without a sku type return here.
        if (params == null || !StringTable.text09.equals((skuType = params.get(StringTable.text34)))) {
            return;
        }
        // The dialog needs a FragmentActivity's fragment manager, so anything else on top means no
        // dialog.
        Activity top = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
        if (top instanceof FragmentActivity) {
            String coinCount = params.get(StringTable.text36);
            String giftCoin = params.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(giftCoin)) {
                // When a bonus is present, the count is formatted with a decoded pattern taking
                // the count and the bonus; Locale.ENGLISH keeps the digits ASCII.
                coinCount = String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), coinCount, giftCoin);
            }
            FragmentManager fragmentManager = ((FragmentActivity) top).getSupportFragmentManager();
            NotifyMessage.Builder builder = new NotifyMessage.Builder();
            StringBuilder text = new StringBuilder();
            // Builds the message from a decoded template and the count, then wraps it through
            // DecodedAppender for the notice.
            JsScriptBuilder.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, text, coinCount);
            PushNoticeDialog.show(fragmentManager, builder.setNotify(R.mipmap.icon_msg_coin, DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, text)).build());
        }
    }

    // 支付中心回调
    @Override
    public void onPayResult(ApiResponse<GiftConfig> response, boolean touched) {
        // payState takes the raw code, and giftCoin is cleared so a non-success reply does not
        // keep an old bonus. Codes not handled below only update payState.
        payState = response.getCode();
        giftCoin = 0;
        if (response.getCode() == 100) { // 成功
            retryCount.set(0);
            if (response.getData() != null) {
                giftCoin = response.getData().getGiftCoin();
            }
            showState(3);
            reportAdjustRevenue(response.getData());
        } else if (response.getCode() == 270) {
            retryCount.set(0);
            if (touched) {
                PaymentHelper.payOrderFromActivity(this, payOrder);
            } else {
                renderState(response.getMsg(), 2);
            }
        } else if (response.getCode() == 271) {
            retryCount.set(0);
            if (touched) {
                PaymentHelper.payOrderFromActivity(this, payOrder);
            } else {
                showState(5);
            }
        } else if (response.getCode() == -102) {
            // A tap with V2 data opens the order's redirect URL with a decoded action and resets
            // state and counter. A tap without V2 data does nothing.
            if (touched && payOrder.getOrderV2() != null) {
                payState = -1;
                retryCount.set(0);
                String redirectUrl = payOrder.getOrderV2().getRedirectUrl();
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    Uri uri = Uri.parse(redirectUrl);
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {
                if (!touched) {
                    // Automatic polls retry every two seconds: counts 1 to 4 repost pollTask, and
                    // the fifth consecutive -102 resets the counter and shows state 6.
                    int value = retryCount.incrementAndGet();
                    if (value < 5) {
                        ensureHandler().postDelayed(pollTask, 2000);
                    } else {
                        retryCount.set(0);
                        payState = -1;
                        showState(6);
                    }
                }
            }
        }
    }
}
