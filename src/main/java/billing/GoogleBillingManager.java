/*
 * Wraps one Play Billing client that connects when built, reconnects with doubling delays, queries
 * product details, launches purchase or subscription-replacement flows, and settles the purchases
 * that come back. Results arrive in onPurchasesUpdated or from queryExistingPurchases and pass
 * through handlePurchases. It sends the current order to purchaseSubject, which leads to
 * reportPurchase, and other orders to restoreSubject, which leads to verifyPurchase; both streams
 * are throttled per product type. Once the server accepts a purchase, it is consumed or
 * acknowledged, the product is written into KeyValueStore, payment listeners are notified and
 * revenue goes to Adjust and Firebase. The shared fields accountId, payParams and skuType describe
 * the order being bought, and startPurchase and launchPurchaseFlow must set them before the
 * callbacks that compare against them run.
 */
package billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.db.PayDb;
import com.calvodor.nayo.db.entity.NyGooglePayOrder;
import com.calvodor.nayo.db.entity.NyGoogleProduct;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.PurchaseRecord;
import com.calvodor.nayo.model.PayInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.GooglePayUtil;
import com.calvodor.nayo.utils.PaymentHelper;

import app.http.ApiResponse;
import app.billing.BillingFacade;
import app.billing.BillingManager;
import app.billing.PurchaseCallback;

import app.main2.NayoApplication;

import decoding.DecoderHolder;

import config.AdjustEvents;
import config.PayKeys;

import decoding.StringDecoder;

import app.event.PlainEventE;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.observables.GroupedObservable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import api.ApiClient;

import okhttp3.RequestBody;

import app.preview.PayResultActivity;

/**
 * Google Play Billing 客户端包装器（单例）
 *
 *   - 管理 BillingClient 连接与断线重连
 *   - startPurchase() — 启动购买流程
 *   - queryExistingPurchases() — 查询已有订单并补偿处理
 *   - queryProductDetails() — 查询商品详情
 *   - 上报支付结果（服务器校验、Adjust、Firebase）
 */
public class GoogleBillingManager implements BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Double-checked singleton reference, set by getInstance. It is volatile so a thread that
     * reads it outside the lock sees a fully built manager.
     */
    public static volatile GoogleBillingManager instance;
    public static final long ONE_SECOND_MS = 1000L;
    /**
     * 15 × 60 × 1000 = 900,000 ms, the ceiling that reconnectWithBackoff's doubling delay stops
     * at.
     */
    public static final long MAX_RETRY_DELAY_MS = 15 * 60 * ONE_SECOND_MS;  // 15 分钟（最大重试间隔）
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms.
     */
    public static final long FOUR_HOURS_MS = 4 * 60 * 60 * ONE_SECOND_MS;   // 14400 秒 = 4 小时
    public static final String STATIC_TEXT;
    /**
     * Bound to the main looper, so the delayed reconnect attempts posted by reconnectWithBackoff
     * run on the main thread.
     */
    public static final Handler handler;

    public String accountId;
    /**
     * Product type of the current purchase, set by startPurchase. launchBillingFlow calls equals
     * on it, so it must be non-null before a flow is launched through that method.
     */
    public String skuType;
    /**
     * Request saved by startPurchase and read by reportPaymentError to decide whether a failed
     * response code should open the retry page.
     */
    public volatile PaymentRequest pendingRequest;
    /**
     * Pay parameters of the current order. While it is null, handlePurchases, processPurchase and
     * restorePurchase cannot match the current order, so every purchase takes the restore or
     * database-lookup path.
     */
    public HashMap<String, String> payParams;
    /**
     * Current reconnect delay in ms. It starts at one second, doubles after each scheduled attempt
     * and goes back to one second when setup succeeds.
     */
    public long retryDelayMs = ONE_SECOND_MS;  // 初始重试间隔
    /**
     * Set to true after a billing flow launches successfully. It is set back to false by the
     * constructor and by onPurchasesUpdated on every path except an OK result that carries a
     * purchase list.
     */
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>();
    /**
     * Purchases whose consume call is still in flight, kept so consumePurchase does not submit the
     * same purchase twice. onConsumed removes the entry whatever the result was.
     */
    public final Set<Purchase> consumingPurchases = new HashSet<>();
    /**
     * Current-order purchases. They reach reportPurchase on the main thread after a one-second
     * throttle per product type.
     */
    public final Subject<PurchaseRecord> purchaseSubject = PublishSubject.create();
    /**
     * Older or unmatched purchases. They reach verifyPurchase on the main thread after the same
     * per-type throttle.
     */
    public final Subject<PurchaseRecord> restoreSubject = PublishSubject.create();
    /**
     * Reconnect requests. Throttled so that a burst of requests leads to a single
     * reconnectWithBackoff call.
     */
    public final Subject<Boolean> reconnectSubject = PublishSubject.create();
    /**
     * Set from product details in launchPurchaseFlow together with formattedPrice. restorePurchase
     * reads both for the current order's analytics and then clears them.
     */
    public String currencyCode = null;
    public String formattedPrice = null;
    /**
     * Order ids already sent to analytics. trackPayment uses putIfAbsent on it so an order is
     * reported once, and GooglePayUtil.afterOrderPayOver also receives the map.
     */
    public final ConcurrentHashMap<String, Boolean> processedOrderIds = new ConcurrentHashMap<>();
    public final BillingClient billingClient;

    static {
        STATIC_TEXT = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Must run on the main thread, because resetProcessing uses LiveData.setValue, which throws on
     * other threads. The client is built with pending one-time purchases enabled and starts
     * connecting before the three subjects are subscribed; the outcome of setup arrives later in
     * onBillingSetupFinished.
     */
    public GoogleBillingManager(Application context) {
        // 1. 构建 BillingClient
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Every flow launched on this client reports its outcome to onPurchasesUpdated through
        // this listener.
        builder.setListener(this);  // 设置回调
        // With pending one-time purchases enabled, a purchase can arrive in a state other than
        // purchased (1); handlePurchases sends such purchases to notifyPurchaseFailure instead of
        // granting them.
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        builder.enablePendingPurchases(params);
        this.billingClient = builder.build();
        // Connection is asynchronous: success or failure comes to onBillingSetupFinished, and a
        // later loss of connection comes to onBillingServiceDisconnected.
        this.billingClient.startConnection(this);  // 连接 Google Play

        // 2. 重置 processing 状态
        resetProcessing();

        // 3. 监听购买结果
        purchaseSubject
                .groupBy(PurchaseRecord::getSkuType)
                .flatMap(GoogleBillingManager::throttlePurchaseGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PurchaseRecord>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PurchaseRecord payData) {
                        // Reached after groupBy on the product type and throttleFirst of one
                        // second per group. For example, two records of the same type 300 ms apart
                        // give one reportPurchase call, while records of two different types both
                        // pass. The empty onError means an error ends this chain with no further
                        // reporting.
                        reportPurchaseFor(GoogleBillingManager.this, payData.getPurchase(), payData.getSkuType());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {}
                });
        // Same per-type one-second throttle as the purchase stream, but records here are checked
        // with verifyPurchase, which hands the server reply to PurchaseCallback.
        restoreSubject
                .groupBy(PurchaseRecord::getSkuType)
                .flatMap(GoogleBillingManager::throttleRestoreGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PurchaseRecord>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PurchaseRecord payData) {
                        verifyPurchaseFor(GoogleBillingManager.this, payData.getPurchase(), payData.getSkuType());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {}
                });
        // throttleLast passes the newest request at the end of each one-second window. For
        // example, three disconnect signals within one second lead to one reconnect.
        reconnectSubject
                .throttleLast(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                        reconnectFor(GoogleBillingManager.this);
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {}
                });
    }

    /**
     * Static bridge that forwards to the instance method. The other static helpers below do the
     * same, so lambdas and method references can pass the manager explicitly.
     */
    public static void grantProductFor(GoogleBillingManager manager, String productType, Purchase purchase,
            NyGooglePayOrder order) {
        manager.grantProduct(productType, purchase, order);
    }

    public static void onConsumed(GoogleBillingManager manager, Purchase purchase, BillingResult billingResult,
            String purchaseToken) {
        // The purchase is removed before the result is checked, so a failed consume does not block
        // a later consumePurchase call for the same purchase.
        manager.consumingPurchases.remove(purchase);
        if (billingResult.getResponseCode() == 0) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        } else {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        }
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    }

    public static ObservableSource<PurchaseRecord> throttlePurchaseGroup(GroupedObservable<String, PurchaseRecord> group) {
        // Lets the first record of each one-second window through and drops the rest of that
        // window for this product type.
        return group.throttleFirst(1L, TimeUnit.SECONDS);
    }

    /**
     * Runs on an io thread for loadOrderAndEmit. It looks up the saved order by the purchase's
     * profile id and pairs the purchase with that order's product type. A null return from an
     * RxJava map is signalled as an error rather than emitted, so an unknown order produces no
     * onNext.
     */
    public static Pair<Purchase, String> pairPurchaseWithProductType(Pair<Purchase, String> pair) {
        NyGooglePayOrder order = PayDb.getInstance(NayoApplication.getInstance()).orderDao().findByOrderId(pair.second);
        if (order != null) {
            return new Pair<>(pair.first, order.getProductType());
        }
        return null;
    }

    public static void processPurchaseFor(GoogleBillingManager manager, Purchase purchase) {
        manager.processPurchase(purchase);
    }

    /**
     * Database lookup that processPurchase runs off the main thread. A null result takes the same
     * error path described for pairPurchaseWithProductType.
     */
    public static NyGooglePayOrder findOrder(String orderId) {
        return PayDb.getInstance(NayoApplication.getInstance()).orderDao().findByOrderId(orderId);
    }

    public static ConcurrentHashMap<String, Boolean> getProcessedOrderIds(GoogleBillingManager manager) {
        return manager.processedOrderIds;
    }

    /**
     * 获取单例
     */
    public static GoogleBillingManager getInstance(@NonNull Application context) {
        // The first check avoids locking once the instance exists; the second check, inside the
        // lock, stops two threads from both constructing a manager.
        if (instance == null) {
            synchronized (GoogleBillingManager.class) {
                if (instance == null) {
                    // Creates a BillingManager, the subclass that verifyPurchase casts this to
                    // when it builds a PurchaseCallback.
                    instance = new BillingManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 升级订阅：查到旧订单后发起替换购买，没有可替换的旧订单时按普通购买处理
     */
    public static void onUpgradePurchasesQueried(GoogleBillingManager manager, WeakReference<Activity> reference,
            String[] upgradeSkus, String sku, String extant, ProductDetails productDetails,
            HashMap<String, String> payParams, BillingResult billingResult, List<Purchase> purchases) {
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        manager.toString();
        // The activity is held weakly across the asynchronous query. If it is gone, finishing or
        // destroyed, the result is dropped and no flow is launched.
        Activity activity = reference.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            LinkedList<Purchase> oldPurchases = new LinkedList<>();
            // A failed query leaves oldPurchases empty, so the code falls through to an ordinary
            // purchase.
            if (billingResult.getResponseCode() != 0) {
                decoder.decode(new byte[]{}, new byte[]{});
            } else if (CollectionUtils2.isNotEmpty(purchases)) {
                // Collects each distinct owned purchase that contains one of the upgrade SKUs,
                // except the target sku itself. For example, with upgradeSkus {"a"}, sku "b" and
                // an owned purchase of "a", there is one old purchase; if the owned purchase were
                // "b", there would be none.
                for (Purchase purchase : purchases) {
                    for (String upgradeSku : upgradeSkus) {
                        for (String product : purchase.getProducts()) {
                            if (product.equals(upgradeSku) && (!TextUtils.equals(upgradeSku, sku)
                                    && !oldPurchases.contains(purchase))) {
                                oldPurchases.add(purchase);
                            }
                        }
                    }
                }
            }
            String accountToken = KeyValueStore.getDefaultInstance().getString(PayKeys.KEY_ACCOUNT_TOKEN);
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setObfuscatedAccountId(accountToken);
            builder.setObfuscatedProfileId(extant);
            int size = oldPurchases.size();
            // Exactly one old purchase leads to a replacement flow. Two or more return here
            // without launching anything, and none falls through to the plain flow at the end.
            if (size != 0) {
                if (size != 1) {
                    oldPurchases.size();
                    DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                    return;
                }
                String offerToken = "";
                // Uses the token of the first non-null subscription offer. If there is no such
                // offer, no offer token is set on the params.
                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                if (offers != null) {
                    for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                        if (offer != null) {
                            offerToken = offer.getOfferToken();
                            break;
                        }
                    }
                }
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                if (!TextUtils.isEmpty(offerToken)) {
                    paramsBuilder.setOfferToken(offerToken);
                }
                builder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
                BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder =
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                // The single old purchase's token tells Play which subscription is being replaced.
                // The replacement mode is passed as the int 5.
                updateBuilder.setOldPurchaseToken(oldPurchases.get(0).getPurchaseToken());
                updateBuilder.setSubscriptionReplacementMode(5);
                builder.setSubscriptionUpdateParams(updateBuilder.build());
                builder.build();
                // The order is saved locally before the flow launches, so later callbacks can find
                // it by profile id even if the app does not see the result directly.
                GooglePayUtil.savePayOrder(extant, productDetails, payParams);
                if (manager.billingClient.launchBillingFlow(activity, builder.build()).getResponseCode() == 0) {
                    // postValue is used because this callback may not run on the main thread.
                    manager.processing.postValue(Boolean.TRUE);
                    DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                    return;
                }
                DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                return;
            }
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            // With no subscription to replace, the purchase goes through the ordinary launch path.
            manager.launchBillingFlow(activity, productDetails, payParams, extant);
        }
    }

    public static BillingClient getBillingClient(GoogleBillingManager manager) {
        return manager.billingClient;
    }

    public static void verifyPurchaseFor(GoogleBillingManager manager, Purchase purchase, String skuType) {
        manager.verifyPurchase(purchase, skuType);
    }

    public static Subject<PurchaseRecord> getPurchaseSubject(GoogleBillingManager manager) {
        return manager.purchaseSubject;
    }

    public static void trackPaymentFor(GoogleBillingManager manager, String payAmount, String payProductType,
            String priceCurrencyCode, String productId, String orderId) {
        manager.trackPayment(payAmount, payProductType, priceCurrencyCode, productId, orderId);
    }

    /**
     * Handles the first product type queried by queryExistingPurchases; a non-OK result is
     * dropped. Because the pay parameters passed on are null, handlePurchases never takes the
     * current-order branch for these purchases.
     */
    public static void onFirstPurchaseQuery(GoogleBillingManager manager, BillingResult billingResult,
            List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            return;
        }
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(manager.payParams);
        manager.handlePurchases(purchases, decoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Builds analytics data for an older order from the database. It finds the order by profile id
     * and the product by the purchase's first SKU, and derives the price as micros / 1E06; for
     * example, 1,990,000 micros gives "1.99". It returns null if the order, SKU or product is
     * missing.
     */
    public static PayInfo buildTempOrderInfo(Pair<String, Purchase> pair) {
        NyGooglePayOrder order = PayDb.getInstance(NayoApplication.getInstance()).orderDao().findByOrderId(pair.first);
        if (order != null) {
            Purchase purchase = pair.second;
            if (CollectionUtils2.isNotEmpty(purchase.getProducts())) {
                String sku = purchase.getProducts().get(0);
                if (sku != null) {
                    NyGoogleProduct product = PayDb.getInstance(NayoApplication.instance).productDao()
                            .findProductById(sku);
                    if (product != null) {
                        String priceString = "" + product.getPriceAmountMicros() / 1E06;
                        return new PayInfo(priceString, order.getPayProductType(),
                                product.getPriceCurrencyCode(), product.getProductId(), pair.first);
                    }
                }
            }
        }
        return null;
    }

    public static ObservableSource<PurchaseRecord> throttleRestoreGroup(GroupedObservable<String, PurchaseRecord> group) {
        return group.throttleFirst(1L, TimeUnit.SECONDS);
    }

    public static String getAccountId(GoogleBillingManager manager) {
        return manager.accountId;
    }

    public static void consumePurchaseFor(GoogleBillingManager manager, Purchase purchase) {
        manager.consumePurchase(purchase);
    }

    /**
     * Turns one product bean into a query entry, with every entry sharing the given skuType.
     */
    public static QueryProductDetailsParams.Product buildProductParams(String skuType, ProductItemBean productItem) {
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        builder.setProductId(productItem.getProductId());
        builder.setProductType(skuType);
        return builder.build();
    }

    public static void reconnectFor(GoogleBillingManager manager) {
        manager.reconnectWithBackoff();
    }

    /**
     * Same handling as onFirstPurchaseQuery, applied to the second product type queried by
     * queryExistingPurchases.
     */
    public static void onSecondPurchaseQuery(GoogleBillingManager manager, BillingResult billingResult,
            List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            return;
        }
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(manager.payParams);
        manager.handlePurchases(purchases, decoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static void reportPurchaseFor(GoogleBillingManager manager, Purchase purchase, String skuType) {
        manager.reportPurchase(purchase, skuType);
    }

    /**
     * 拿到商品详情后发起购买；订阅升级时先查询旧订单
     */
    public final void launchPurchaseFlow(Activity activity, @NonNull String sku, ProductDetails productDetails,
            String extant, HashMap<String, String> payPrams, String skuType, String... upgradeSkus) {
        // The activity is held weakly because the upgrade branch continues in an asynchronous
        // callback.
        WeakReference<Activity> reference = new WeakReference<>(activity);
        // Records the current order's parameters and profile id; handlePurchases, processPurchase
        // and restorePurchase later compare purchases against these.
        payParams = payPrams;
        this.accountId = extant;
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(payPrams);
        if (productDetails != null) {
            long priceAmountMicros;
            // Takes the one-time offer's price first, when it has a currency code; the
            // subscription phases below override it if present.
            if (productDetails.getOneTimePurchaseOfferDetails() != null
                    && !TextUtils.isEmpty(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode())) {
                currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                priceAmountMicros = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            } else {
                priceAmountMicros = 0L;
            }
            // Across all offers and pricing phases, the last phase that has a currency code wins.
            // For example, phases of 0 and 4,990,000 micros leave 4,990,000. If neither kind of
            // price is present, the amount is 0 and currencyCode keeps whatever value it had
            // before.
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()) {
                    ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    if (CollectionUtils2.isNotEmpty(pricingPhases.getPricingPhaseList())) {
                        for (ProductDetails.PricingPhase phase : pricingPhases.getPricingPhaseList()) {
                            if (!TextUtils.isEmpty(phase.getPriceCurrencyCode())) {
                                currencyCode = phase.getPriceCurrencyCode();
                                priceAmountMicros = phase.getPriceAmountMicros();
                            }
                        }
                    }
                }
            }
            // Converts micros to a decimal amount, for example 4,990,000 to 4.99. The English
            // locale keeps the output independent of the device locale, and restorePurchase later
            // reads the result as the paid amount.
            Locale locale = Locale.ENGLISH;
            StringDecoder decoder1 = DecoderHolder.INSTANCE;
            formattedPrice = String.format(locale,
                    decoder1.decode(new byte[]{}, new byte[]{}),
                    Double.valueOf(priceAmountMicros / 1E06));
            // Stores the product's price so buildTempOrderInfo can rebuild analytics data for
            // orders settled later.
            GooglePayUtil.saveProduct(productDetails.getProductId(), productDetails.getProductType(),
                    currencyCode, priceAmountMicros);
            // The upgrade path runs only when upgrade SKUs are given and skuType matches one
            // specific type. It queries owned purchases and continues in
            // onUpgradePurchasesQueried; queryProductAndLaunch always passes a one-element array,
            // even when oldSku is null.
            if (upgradeSkus != null && upgradeSkus.length > 0
                    && decoder1.decode(new byte[]{}, new byte[]{}).equals(skuType)) {
                BillingClient client = this.billingClient;
                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
                builder.setProductType(decoder1.decode(new byte[]{}, new byte[]{}));
                client.queryPurchasesAsync(builder.build(),
                        (billingResult, purchases) -> onUpgradePurchasesQueried(this, reference, upgradeSkus, sku,
                                extant, productDetails, payPrams, billingResult, purchases));
                return;
            }
            launchBillingFlow(activity, productDetails, payPrams, extant);
            return;
        }
        // With no product details, nothing is launched and no listener is notified.
        decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 当前订单的购买结果交给服务器校验，成功后消耗或确认
     */
    public final void reportPurchase(Purchase purchase, String skuType) {
        // The timestamp is sent as one of the form fields in the request below.
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        String accountToken;
        // Prefers the account id that Play attached to the purchase. It falls back to the stored
        // account token, and logs the fallback, when the purchase has none.
        if (purchase.getAccountIdentifiers() != null
                && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId())) {
            accountToken = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        } else {
            accountToken = KeyValueStore.getDefaultInstance().getString(PayKeys.KEY_ACCOUNT_TOKEN);
            StringDecoder decoder = DecoderHolder.INSTANCE;
            ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}), "", accountId);
        }
        map.put(PayKeys.PARAM_ACCOUNT_ID, accountToken);
        StringDecoder decoder = DecoderHolder.INSTANCE;
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getPurchaseToken());
        map.put(decoder.decode(new byte[]{}, new byte[]{}),
                purchase.getAccountIdentifiers().getObfuscatedProfileId());
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getOrderId());
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getProducts().get(0));
        map.put(decoder.decode(new byte[]{}, new byte[]{}), "" + currentTimeMillis);
        // The form holds the account id, purchase token, profile id, Play order id, first SKU and
        // timestamp.
        RequestBody body = ApiClient.createFormBody(map);
        decoder.decode(new byte[]{}, new byte[]{});
        ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), "", accountId);
        // The request runs on an io thread and its result is handled on the main thread, where the
        // toasts and grants happen.
        ApiClient.getDefaultInstance().postBody(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<JsonElement>() {
            @Override
            public void handleResultCode(int code, String msg) {
                // A non-success server code only shows the payment-failed toast. The purchase is
                // neither consumed, acknowledged nor granted on this path.
                ToastUtils.showResToast(AppUtils2.application, R.string.payment_failed, 0);
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                StringDecoder resultDecoder = DecoderHolder.INSTANCE;
                ActionHelper.payLog(resultDecoder.decode(new byte[]{}, new byte[]{}),
                        resultDecoder.decode(new byte[]{}, new byte[]{}), "",
                        GoogleBillingManager.getAccountId(GoogleBillingManager.this));
                System.currentTimeMillis();
                resultDecoder.decode(new byte[]{}, new byte[]{});
                resultDecoder.decode(new byte[]{}, new byte[]{});
                // A purchase of one type is consumed. A purchase of the other type is acknowledged
                // only if it is not yet acknowledged, and the result of the acknowledgement is
                // ignored.
                if (TextUtils.equals(skuType, resultDecoder.decode(new byte[]{}, new byte[]{}))) {
                    GoogleBillingManager.this.consumePurchase(purchase);
                } else if (!purchase.isAcknowledged()
                        && TextUtils.equals(skuType, resultDecoder.decode(new byte[]{}, new byte[]{}))) {
                    BillingClient client = GoogleBillingManager.this.billingClient;
                    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());
                    client.acknowledgePurchase(builder.build(), billingResult -> { });
                }
                // The product is granted after the server accepts the purchase, whichever of the
                // branches above ran.
                GoogleBillingManager.this.processPurchase(purchase);
                GooglePayUtil.afterOrderPayOver(purchase, response.getData(),
                        GoogleBillingManager.this.processedOrderIds);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error dismisses the loading dialog and logs the failure; nothing is
                // granted.
                LoadingDialog.dismiss2();
                StringDecoder errorDecoder = DecoderHolder.INSTANCE;
                ActionHelper.payLog(errorDecoder.decode(new byte[]{}, new byte[]{}),
                        errorDecoder.decode(new byte[]{}, new byte[]{}), "",
                        GoogleBillingManager.getAccountId(GoogleBillingManager.this));
                errorDecoder.decode(new byte[]{}, new byte[]{});
                errorDecoder.decode(new byte[]{}, new byte[]{});
                errorDecoder.decode(new byte[]{}, new byte[]{});
                errorDecoder.decode(new byte[]{}, new byte[]{});
                System.currentTimeMillis();
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                ToastUtils.showToast(AppUtils2.application, msg, 0);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Routed through the throttled subject so that repeated disconnects collapse into one
        // reconnect.
        reconnectSubject.onNext(Boolean.TRUE);
    }

    /**
     * 未连接时延迟重连，间隔逐次翻倍，最大 MAX_RETRY_DELAY_MS
     */
    public final void reconnectWithBackoff() {
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        // Does nothing when the client is ready or in connection state 1 (connecting), since a
        // connection is already under way.
        if (!billingClient.isReady() && billingClient.getConnectionState() != 1) {
            GoogleBillingManager manager = this;
            // Delays grow 1,000, 2,000, 4,000 ms and so on. The tenth doubling would reach
            // 1,024,000 ms and is capped at 900,000 ms.
            handler.postDelayed(() -> manager.billingClient.startConnection(manager), retryDelayMs);
            retryDelayMs = Math.min(retryDelayMs * 2L, MAX_RETRY_DELAY_MS);
        }
    }

    /**
     * Chooses the parameters passed to listeners. A null purchase or a purchase matching accountId
     * gets payParams. Another non-empty profile id with a known order gets a map built from that
     * order, and anything else gets null. The loading dialog is dismissed first.
     */
    public final void notifyPayResult(boolean isPurchased, Purchase purchase, NyGooglePayOrder order) {
        HashMap<String, String> paramMap;
        if (purchase == null) {
            paramMap = this.payParams;
        } else {
            String profileId;
            if (purchase.getAccountIdentifiers() != null) {
                profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
            } else {
                profileId = "";
            }
            if (TextUtils.equals(profileId, accountId) && !TextUtils.isEmpty(profileId)) {
                paramMap = this.payParams;
            } else if (!TextUtils.isEmpty(profileId) && order != null) {
                paramMap = new HashMap<>();
                paramMap.put(PayKeys.KEY_PRODUCT_TYPE, order.getPayProductType());
                paramMap.put(PayKeys.KEY_PAY_PRODUCT_TYPE, order.getPayProductType());
                paramMap.put(PayKeys.KEY_COIN_AMOUNT, order.getCoinAmount());
            } else {
                paramMap = null;
            }
        }
        LoadingDialog.dismiss2();
        List<WeakReference<BillingFacade.PayParamsCallback>> listenerRefs = PaymentHelper.getListenerRefs();
        // Iterates from last to first; cleared weak references are skipped.
        for (int i = listenerRefs.size() - 1; i >= 0; i--) {
            Reference<BillingFacade.PayParamsCallback> reference = listenerRefs.get(i);
            if (reference.get() != null) {
                reference.get().onResult(isPurchased, paramMap);
            }
        }
    }

    /**
     * 发送事件通知（支付成功）
     */
    public final void postPurchaseEvent() {
        // Global event with code 0 signalling a completed payment; grantProduct skips it for one
        // product type.
        EventBus.sendEventGlobal(new PlainEventE(0));
    }

    /**
     * 启动购买流程
     */
    public void startPurchase(Activity activity, String productId, String extant, HashMap<String, String> payPrams,
            String skuType, String oldSku, List<String> errorCodes, boolean retry) {
        this.skuType = skuType;
        // Argument order matters: extant becomes orderId and oldSku becomes originProductId in the
        // saved request.
        this.pendingRequest = new PaymentRequest(extant, productId, skuType, errorCodes, oldSku, retry, payPrams);
        if (!TextUtils.isEmpty(skuType)) {
            BillingClient client = this.billingClient;
            // When the feature check returns -2 (feature not supported), or skuType is empty, the
            // method returns without a callback or a listener notification.
            if (client.isFeatureSupported(DecoderHolder.INSTANCE.decode(new byte[]{},
                    new byte[]{})).getResponseCode() != -2) {
                // oldSku is passed on and ends up as the single upgrade SKU in launchPurchaseFlow.
                queryProductAndLaunch(activity, productId, extant, payPrams, skuType, oldSku);
            }
        }
    }

    /**
     * 查询已有订单并交给 handlePurchases 补偿处理
     */
    public void queryExistingPurchases() {
        // Two product types are queried separately. Their results arrive asynchronously, in either
        // order, at onFirstPurchaseQuery and onSecondPurchaseQuery.
        BillingClient client = this.billingClient;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        StringDecoder decoder = DecoderHolder.INSTANCE;
        builder.setProductType(decoder.decode(new byte[]{}, new byte[]{}));
        client.queryPurchasesAsync(builder.build(),
                (billingResult, purchaseList) -> onFirstPurchaseQuery(this, billingResult, purchaseList));
        BillingClient client2 = this.billingClient;
        QueryPurchasesParams.Builder builder2 = QueryPurchasesParams.newBuilder();
        builder2.setProductType(decoder.decode(new byte[]{}, new byte[]{}));
        client2.queryPurchasesAsync(builder2.build(),
                (billingResult, purchaseList) -> onSecondPurchaseQuery(this, billingResult, purchaseList));
        decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 校验成功后发放商品：当前订单直接用支付参数，其它订单从本地数据库查找
     */
    public final void processPurchase(Purchase purchase) {
        // A null purchase is ignored.
        if (purchase == null) {
            return;
        }
        String profileId;
        if (purchase.getAccountIdentifiers() != null) {
            profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
        } else {
            profileId = "";
        }
        // Without a profile id the purchase cannot be tied to a saved order, so nothing is
        // granted.
        if (TextUtils.isEmpty(profileId)) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            return;
        }
        // The current order is granted directly from payParams, with no database order attached.
        if (payParams != null && TextUtils.equals(accountId, profileId)) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            Objects.toString(payParams);
            grantProduct(payParams.get(PayKeys.KEY_PRODUCT_TYPE), purchase, null);
            return;
        }
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        // Other orders are looked up by profile id on an io thread and granted with the saved
        // product type. A missing order ends the stream in the empty onError, and nothing is
        // granted.
        Flowable.just(profileId).subscribeOn(Schedulers.io()).map(GoogleBillingManager::findOrder)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSubscriber<NyGooglePayOrder>() {
            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable t) {}

            @Override
            public void onNext(NyGooglePayOrder nyGooglePayOrder) {
                if (nyGooglePayOrder != null) {
                    String productType = nyGooglePayOrder.getProductType();
                    GoogleBillingManager.grantProductFor(GoogleBillingManager.this, productType, purchase,
                            nyGooglePayOrder);
                }
            }
        });
    }

    /**
     * Writes the entitlement for the product type into KeyValueStore. For coins, the state goes
     * from 1 to 2 only if it is currently 1, where a missing value reads as 1, so a later state is
     * kept; the pending marker is then removed. Listeners are notified afterwards even when the
     * type matches no branch.
     */
    public final void grantProduct(String productType, Purchase purchase, NyGooglePayOrder order) {
        if (TextUtils.equals(productType, PayKeys.TYPE_COIN)) {
            KeyValueStore keyValueStore = KeyValueStore.getDefaultInstance();
            String coinStateKey = PayKeys.KEY_COIN_STATE;
            if (keyValueStore.getInt(coinStateKey, 1) == 1) {
                KeyValueStore.getDefaultInstance().putInt(coinStateKey, 2);
            }
            KeyValueStore.getDefaultInstance().remove(PayKeys.KEY_COIN_PENDING);
        } else if (TextUtils.equals(productType, PayKeys.TYPE_VIP)) {
            KeyValueStore.getDefaultInstance().putBoolean(PayKeys.KEY_IS_VIP, true);
            KeyValueStore keyValueStore = KeyValueStore.getDefaultInstance();
            String vipInfoKey = PayKeys.getVipInfoKey();
            keyValueStore.putString(vipInfoKey, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            KeyValueStore keyValueStore1 = KeyValueStore.getDefaultInstance();
            String vipStateKey = PayKeys.KEY_VIP_STATE;
            if (keyValueStore1.getInt(vipStateKey, 1) == 1) {
                KeyValueStore.getDefaultInstance().putInt(vipStateKey, 2);
            }
        } else if (TextUtils.equals(productType, PayKeys.TYPE_PRIVILEGE)) {
            KeyValueStore.getDefaultInstance().putBoolean(PayKeys.KEY_HAS_PRIVILEGE, true);
        }
        notifyPayResult(true, purchase, order);
        // The success event is posted for every type except one.
        if (!TextUtils.equals(productType, PayKeys.TYPE_SILENT)) {
            postPurchaseEvent();
        }
    }

    public final void resetProcessing() {
        // setValue requires the main thread; the other updates of this LiveData use postValue.
        processing.setValue(Boolean.FALSE);
    }

    /**
     * 处理购买回调（所有 startPurchase 流最终汇聚到这里！）
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // An OK result with a list is handled, logged with the first purchase's state, and tracked
        // for analytics through restorePurchase. The method then returns, so processing and the
        // failure notification below are left untouched.
        if (responseCode == 0) {
            if (purchases != null) {
                DecoderHolder.decode(new byte[]{}, new byte[]{});
                Objects.toString(payParams);
                // Passes the current order's skuType and payParams, so a purchase whose profile id
                // matches accountId goes to purchaseSubject and from there to reportPurchase.
                handlePurchases(purchases, skuType, payParams);
                String purchaseState = CollectionUtils2.isNotEmpty(purchases)
                        ? "" + purchases.get(0).getPurchaseState() : "";
                DecoderHolder.decode(new byte[]{}, new byte[]{});
                ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.decode(new byte[]{}, new byte[]{}) + purchaseState, "", accountId);
                if (CollectionUtils2.isNotEmpty(purchases)) {
                    for (Purchase purchase : purchases) {
                        restorePurchase(purchase);
                    }
                }
                DecoderHolder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // An OK result with a null list falls through to the failure notification but skips
            // reportPaymentError.
            DecoderHolder.decode(new byte[]{}, new byte[]{});
        } else if (responseCode == 1) {
            // 用户取消
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                    DecoderHolder.decode(new byte[]{}, new byte[]{}), "", accountId);
        } else if (responseCode == 5) {
            // 开发者错误
            DecoderHolder.decode(new byte[]{}, new byte[]{});
        } else if (responseCode == 7) {
            // 已拥有该商品，重新查询已有订单
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                    DecoderHolder.decode(new byte[]{}, new byte[]{}), "", accountId);
            // Code 7 means the item is already owned. Re-querying lets the owned but unsettled
            // purchase go through handlePurchases.
            queryExistingPurchases();
        } else {
            // 其他错误
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                    DecoderHolder.decode(new byte[]{}, new byte[]{}) + billingResult.getResponseCode()
                            + DecoderHolder.decode(new byte[]{}, new byte[]{}) + billingResult.getDebugMessage(),
                    "", accountId);
        }
        if (billingResult.getResponseCode() != 0) {
            // Non-OK codes may open the retry page if the pending request lists the code.
            reportPaymentError(billingResult.getResponseCode());
        }
        // Listeners receive a failure with payParams, since the purchase passed is null.
        notifyPurchaseFailure(null);
        processing.postValue(Boolean.FALSE);
    }

    public final void loadOrderAndEmit(Purchase purchase, String orderId) {
        // Resolves the product type from the saved order on an io thread, then emits to
        // purchaseSubject, so the purchase is reported through reportPurchase.
        Flowable.just(new Pair<>(purchase, orderId)).subscribeOn(Schedulers.io())
                .map(GoogleBillingManager::pairPurchaseWithProductType).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<Pair<Purchase, String>>() {
            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable t) {}

            @Override
            public void onNext(Pair<Purchase, String> purchaseStringPair) {
                if (purchaseStringPair != null) {
                    GoogleBillingManager.getPurchaseSubject(GoogleBillingManager.this)
                            .onNext(new PurchaseRecord(purchaseStringPair.first, purchaseStringPair.second));
                }
            }
        });
    }

    /**
     * 向服务器校验补单的购买
     */
    public final void verifyPurchase(Purchase purchase, String skyType) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        String accountToken;
        if (purchase.getAccountIdentifiers() != null
                && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId())) {
            accountToken = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        } else {
            accountToken = KeyValueStore.getDefaultInstance().getString(PayKeys.KEY_ACCOUNT_TOKEN);
            StringDecoder decoder = DecoderHolder.INSTANCE;
            ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}), "", accountId);
        }
        map.put(PayKeys.PARAM_ACCOUNT_ID, accountToken);
        StringDecoder decoder = DecoderHolder.INSTANCE;
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getPurchaseToken());
        // A missing account identifier becomes an empty profile id here.
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getAccountIdentifiers() != null
                ? purchase.getAccountIdentifiers().getObfuscatedProfileId() : "");
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getOrderId());
        map.put(decoder.decode(new byte[]{}, new byte[]{}), purchase.getProducts().get(0));
        map.put(decoder.decode(new byte[]{}, new byte[]{}), "" + currentTimeMillis);
        decoder.decode(new byte[]{}, new byte[]{});
        ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), "", accountId);
        RequestBody body = ApiClient.createFormBody(map);
        decoder.decode(new byte[]{}, new byte[]{});
        // PurchaseCallback receives the manager, the type and the purchase. The cast holds when
        // the manager was created by getInstance, which builds a BillingManager.
        ApiClient.getDefaultInstance().postBody(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurchaseCallback((BillingManager) this, skyType, purchase));
    }

    /**
     * 分发购买结果：当前订单进 purchaseSubject，其余进 restoreSubject 补单
     */
    public final void handlePurchases(List<Purchase> purchases, String skyType, HashMap<String, String> payPrams) {
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(purchases);
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(payPrams);
        // A null list is logged and otherwise ignored.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases in state 1 (purchased) are settled; pending and other states are
                // reported to listeners as failures.
                if (purchase.getPurchaseState() == 1) {
                    String profileId;
                    if (purchase.getAccountIdentifiers() != null) {
                        profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                    } else {
                        profileId = "";
                    }

                    // Current order: pay parameters exist and the profile id matches accountId.
                    if (payPrams != null && TextUtils.equals(profileId, accountId)) {
                        StringDecoder decoder1 = DecoderHolder.INSTANCE;
                        // Purchases of one type are emitted every time. Other types are emitted
                        // only while unacknowledged, so an already acknowledged purchase is not
                        // reported again.
                        if (TextUtils.equals(skyType, decoder1.decode(new byte[]{}, new byte[]{}))) {
                            purchaseSubject.onNext(new PurchaseRecord(purchase, skyType));
                        } else if (!purchase.isAcknowledged()) {
                            purchaseSubject.onNext(new PurchaseRecord(purchase, skyType));
                        }
                        decoder1.decode(new byte[]{}, new byte[]{});
                        purchase.getProducts().toString();
                    } else if (TextUtils.isEmpty(profileId)) {
                        StringDecoder decoder1 = DecoderHolder.INSTANCE;
                        if (TextUtils.equals(skyType, decoder1.decode(new byte[]{}, new byte[]{}))) {
                            restoreSubject.onNext(new PurchaseRecord(purchase, skyType));
                        } else if (!purchase.isAcknowledged()) {
                            restoreSubject.onNext(new PurchaseRecord(purchase, skyType));
                            decoder1.decode(new byte[]{}, new byte[]{});
                            purchase.getProducts().toString();
                        }
                    } else if (skyType != null) {
                        if (TextUtils.equals(skyType, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                            restoreSubject.onNext(new PurchaseRecord(purchase, skyType));
                        } else if (!purchase.isAcknowledged()) {
                            restoreSubject.onNext(new PurchaseRecord(purchase, skyType));
                        }
                    } else {
                        // With no type known, the type is read from the saved order before the
                        // purchase is emitted.
                        loadOrderAndEmit(purchase, profileId);
                    }
                } else {
                    notifyPurchaseFailure(purchase);
                }
            }
            return;
        }
        decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 消耗购买（进行中的购买不重复提交）
     */
    public final void consumePurchase(@NonNull Purchase purchase) {
        // Skips a purchase whose consume call is still pending; onConsumed clears the entry.
        if (consumingPurchases.contains(purchase)) {
            return;
        }
        consumingPurchases.add(purchase);
        BillingClient client = this.billingClient;
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        client.consumeAsync(builder.build(),
                (billingResult, purchaseToken) -> onConsumed(this, purchase, billingResult, purchaseToken));
    }

    /**
     * Queries details for one product and hands the first result to launchPurchaseFlow. A null
     * skuType or productId means no query is made.
     */
    public final void queryProductAndLaunch(Activity activity, String productId, String extant,
            HashMap<String, String> payPrams, String skuType, String oldSku) {
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        if (skuType != null && productId != null) {
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType(skuType);
            builder.setProductList(ImmutableList.of(productBuilder.build()));
            QueryProductDetailsParams params = builder.build();
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            GoogleBillingManager manager = this;
            billingClient.queryProductDetailsAsync(params, (billingResult, list) -> {
                // If the activity is gone or closing, the whole result is ignored and the loading
                // dialog is left as it was.
                Activity currentActivity = weakActivity.get();
                DecoderHolder.decode(new byte[]{}, new byte[]{});
                Objects.toString(currentActivity);
                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    int responseCode = billingResult.getResponseCode();
                    String message = billingResult.getDebugMessage();
                    switch (responseCode) {
                        // -1 means the service disconnected: a reconnect is requested and the
                        // dialog dismissed. The purchase is not resumed after reconnecting.
                        case -1:
                            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                                    DecoderHolder.decode(new byte[]{}, new byte[]{}) + message, "", extant);
                            manager.reconnectSubject.onNext(Boolean.TRUE);
                            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                                    DecoderHolder.decode(new byte[]{}, new byte[]{}), "", extant);
                            LoadingDialog.dismiss2();
                            break;
                        // 0 means OK: an empty list only dismisses the dialog, otherwise the first
                        // product's details start the purchase.
                        case 0: {
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            if (CollectionUtils2.isEmpty(list)) {
                                DecoderHolder.decode(new byte[]{}, new byte[]{});
                                LoadingDialog.dismiss2();
                                return;
                            }
                            ProductDetails productDetails = list.get(0);
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            manager.launchPurchaseFlow(currentActivity, productId, productDetails, extant, payPrams,
                                    skuType, oldSku);
                            return;
                        }
                        // 1 is only logged; the dialog is not dismissed here.
                        case 1: {
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                                    DecoderHolder.decode(new byte[]{}, new byte[]{}) + message, "", extant);
                            return;
                        }
                        // Codes 2 to 6 dismiss the dialog and show Play's debug message as a
                        // toast.
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            LoadingDialog.dismiss2();
                            ToastUtils.showToastShort(AppUtils2.getApplication(), message);
                            ActionHelper.payLog(DecoderHolder.decode(new byte[]{}, new byte[]{}),
                                    DecoderHolder.decode(new byte[]{}, new byte[]{}) + message, "", extant);
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            return;
                        }
                        // Any other code is not acted on, and the dialog stays shown.
                        default: {
                            DecoderHolder.decode(new byte[]{}, new byte[]{});
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * 错误码在可重试列表内时打开重试页面
     */
    public final void reportPaymentError(int errorCode) {
        // Opens the retry page only when a request is pending, its retry flag is set and its error
        // codes contain this code as a string. For example, code 6 needs "6" in the list.
        PaymentRequest request = this.pendingRequest;
        if (request != null) {
            List<String> errorCodes = request.errorCodes;
            if (errorCodes != null && errorCodes.contains(String.valueOf(errorCode)) && request.retry) {
                StringDecoder decoder = DecoderHolder.INSTANCE;
                ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                        decoder.decode(new byte[]{}, new byte[]{}), "", request.orderId);
                PurchaseOrder purchaseOrder = new PurchaseOrder();
                purchaseOrder.setPayType(decoder.decode(new byte[]{}, new byte[]{}));
                purchaseOrder.setProductId(request.productId);
                purchaseOrder.setSkuType(request.productType);
                purchaseOrder.setParams(payParams);
                purchaseOrder.setErrorCode(String.valueOf(errorCode));
                // With no foreground activity, the page is not opened.
                Activity activity = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, PayResultActivity.class);
                    intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), purchaseOrder);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Launches the Play purchase sheet for the given details, using the stored account token and
     * extant as the profile id. It relies on this.skuType being non-null, and it only launches
     * while the client is connected.
     */
    public final void launchBillingFlow(Activity activity, ProductDetails productDetails,
            HashMap<String, String> payPrams, String extant) {
        String accountToken = KeyValueStore.getDefaultInstance().getString(PayKeys.KEY_ACCOUNT_TOKEN);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setObfuscatedAccountId(accountToken);
        builder.setObfuscatedProfileId(extant);
        String currentSkuType = this.skuType;
        StringDecoder decoder = DecoderHolder.INSTANCE;
        // The feature check only logs; the flow is still attempted.
        if (currentSkuType.equals(decoder.decode(new byte[]{}, new byte[]{}))
                && this.billingClient.isFeatureSupported(decoder.decode(new byte[]{}, new byte[]{}))
                        .getResponseCode() != 0) {
            ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}), "", extant);
        }

        int connectionState = this.billingClient.getConnectionState();
        // State 2 means connected. Only in this state is the order saved and the flow launched.
        if (connectionState == 2) {
            // The order is saved before launching, so a purchase settled later can be matched by
            // profile id.
            GooglePayUtil.savePayOrder(extant, productDetails, payPrams);
            // For one product type, the first non-null subscription offer token is attached;
            // otherwise the details are sent with no offer token.
            if (this.skuType.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
                String offerToken = "";
                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                if (offers != null) {
                    for (ProductDetails.SubscriptionOfferDetails offerDetails : offers) {
                        if (offerDetails != null) {
                            offerToken = offerDetails.getOfferToken();
                            break;
                        }
                    }
                }
                DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                if (!TextUtils.isEmpty(offerToken)) {
                    paramsBuilder.setOfferToken(offerToken);
                }
                builder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
            } else {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                builder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
            }

            // A successful launch only means the sheet opened. The purchase outcome arrives later
            // in onPurchasesUpdated.
            if (this.billingClient.launchBillingFlow(activity, builder.build()).getResponseCode() == 0) {
                StringDecoder decoder1 = DecoderHolder.INSTANCE;
                decoder1.decode(new byte[]{}, new byte[]{});
                ActionHelper.payLog(decoder1.decode(new byte[]{}, new byte[]{}),
                        decoder1.decode(new byte[]{}, new byte[]{}), "", extant);
                processing.postValue(Boolean.TRUE);
                return;
            }
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            return;
        }
        // State 1 (connecting) waits. Any other state requests a reconnect, but this call does not
        // relaunch the flow afterwards.
        if (connectionState != 1) {
            this.reconnectSubject.onNext(Boolean.TRUE);
            ActionHelper.payLog(decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}), "", extant);
        }
    }

    /**
     * 查询商品详情
     */
    public void queryProductDetails(List<ProductItemBean> products, String skuType,
            @NonNull ProductDetailsResponseListener listener) {
        // Each bean becomes one product entry in a single batched query; the listener receives
        // Play's response unchanged.
        List<QueryProductDetailsParams.Product> productList =
                CollectionsKt.map(products, productItem -> buildProductParams(skuType, productItem));
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(productList);
        QueryProductDetailsParams params = builder.build();
        billingClient.queryProductDetailsAsync(params, listener);
    }

    public final void notifyPurchaseFailure(Purchase purchase) {
        // Reports a failure to listeners through notifyPayResult; a null purchase makes them
        // receive payParams.
        notifyPayResult(false, purchase, null);
    }

    /**
     * 上报已完成购买的收入
     */
    public final void restorePurchase(Purchase purchase) {
        // Only purchased, unacknowledged purchases with a profile id are tracked, so acknowledged
        // purchases are not counted again here.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            String profileId = purchase.getAccountIdentifiers() != null
                    ? purchase.getAccountIdentifiers().getObfuscatedProfileId() : "";
            if (!TextUtils.isEmpty(profileId)) {
                if (payParams != null && TextUtils.equals(accountId, profileId)) {
                    String price = this.formattedPrice;
                    // Prefers the price formatted from product details and falls back to the
                    // amount in payParams.
                    String payAmount = price == null ? payParams.get(PayKeys.KEY_PAY_AMOUNT) : price;
                    String payProductType = payParams.get(PayKeys.KEY_PRODUCT_TYPE);
                    String productId = payParams.get(PayKeys.KEY_PRODUCT_ID);
                    trackPayment(payAmount, payProductType, currencyCode, productId, profileId);
                    // Cleared so that the next purchase does not reuse this order's currency and
                    // price.
                    currencyCode = null;
                    this.formattedPrice = null;
                    return;
                }
                // For older orders, the price and type are rebuilt from the database. Missing data
                // ends the stream without tracking.
                Flowable.just(new Pair<>(profileId, purchase)).subscribeOn(Schedulers.io())
                        .map(GoogleBillingManager::buildTempOrderInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSubscriber<PayInfo>() {
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable t) {}

                    @Override
                    public void onNext(PayInfo tempOrderInfo) {
                        if (tempOrderInfo == null) {
                            return;
                        }
                        GoogleBillingManager.trackPaymentFor(GoogleBillingManager.this, tempOrderInfo.getPayAmount(),
                                tempOrderInfo.getPayProductType(), tempOrderInfo.getPriceCurrencyCode(),
                                tempOrderInfo.getProductId(), tempOrderInfo.getOrderId());
                    }
                });
            }
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        StringDecoder decoder = DecoderHolder.INSTANCE;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        if (billingResult.getResponseCode() == 0) {
            // A successful setup resets the backoff, so the next disconnect starts again at one
            // second.
            retryDelayMs = ONE_SECOND_MS;
            // Settles purchases that were left unfinished while the client was disconnected.
            queryExistingPurchases();
            this.billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(),
                    new BillingConfigResponseListener() {
                @Override
                public void onBillingConfigResponse(@NonNull BillingResult billingResult,
                        @Nullable BillingConfig billingConfig) {
                    StringDecoder configDecoder = DecoderHolder.INSTANCE;
                    configDecoder.decode(new byte[]{}, new byte[]{});
                    configDecoder.decode(new byte[]{}, new byte[]{});
                    // Stores the Play country code on success; a failed config request changes
                    // nothing.
                    if (billingResult.getResponseCode() == 0 && billingConfig != null) {
                        configDecoder.decode(new byte[]{}, new byte[]{});
                        configDecoder.decode(new byte[]{}, new byte[]{});
                        KeyValueStore.getDefaultInstance().putString(PayKeys.KEY_COUNTRY_CODE,
                                billingConfig.getCountryCode());
                    }
                }
            });
            return;
        }
        // A failed setup schedules another attempt through the throttled reconnect stream.
        reconnectSubject.onNext(Boolean.TRUE);
    }

    /**
     * 上报支付收入到 Adjust 与 Firebase，同一订单只上报一次
     */
    public final void trackPayment(String payAmount, String payProductType, String priceCurrencyCode,
            String productId, String orderId) {
        StringDecoder decoder = DecoderHolder.INSTANCE;
        // For every type but one, an order id already in processedOrderIds stops the tracking. For
        // that one type, the id is neither checked nor recorded, because the check short-circuits
        // before putIfAbsent.
        if (!TextUtils.equals(payProductType, decoder.decode(new byte[]{}, new byte[]{}))
                && processedOrderIds.putIfAbsent(orderId, Boolean.TRUE) != null) {
            return;
        }
        String ratioText = KeyValueStore.getDefaultInstance().getString(PayKeys.KEY_REVENUE_RATIO);
        // The revenue share comes from KeyValueStore, defaulting to 0.5 when unset.
        double ratio = !TextUtils.isEmpty(ratioText) ? Double.parseDouble(ratioText) : 0.5;
        double revenue;
        if (!TextUtils.isEmpty(payAmount)) {
            // Revenue is amount × ratio, truncated to two decimals. For example, "9.99" × 0.5 =
            // 4.995, which becomes 4.99. An empty amount gives 0.0.
            revenue = BigDecimal.valueOf(Double.parseDouble(payAmount) * ratio).setScale(2, RoundingMode.DOWN)
                    .doubleValue();
        } else {
            revenue = 0.0;
        }
        if (!TextUtils.isEmpty(payProductType)) {
            int hashCode = payProductType.hashCode();
            AdjustEvent revenueEvent = null;
            AdjustEvent orderEvent;
            // Picks one of three product types by hash and then by equals. Two of the types get
            // both a revenue event and an order event; the third gets only a revenue event;
            // unknown types get neither.
            if (hashCode != -1677837616) {
                if (hashCode != 84989) {
                    if (hashCode == 1184743178
                            && payProductType.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
                        revenueEvent = new AdjustEvent(AdjustEvents.PLAN_REVENUE);
                        orderEvent = new AdjustEvent(AdjustEvents.PLAN_ORDER);
                    } else {
                        orderEvent = null;
                    }
                } else if (payProductType.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
                    revenueEvent = new AdjustEvent(AdjustEvents.MEMBER_REVENUE);
                    orderEvent = new AdjustEvent(AdjustEvents.MEMBER_ORDER);
                } else {
                    orderEvent = null;
                }
            } else if (payProductType.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
                revenueEvent = new AdjustEvent(AdjustEvents.RECHARGE_REVENUE);
                orderEvent = null;
            } else {
                orderEvent = null;
            }
            if (revenueEvent != null) {
                if (priceCurrencyCode != null) {
                    revenueEvent.setRevenue(revenue, priceCurrencyCode);
                } else {
                    // Without a currency code, a fixed default currency is used for the revenue.
                    revenueEvent.setRevenue(revenue, decoder.decode(new byte[]{}, new byte[]{}));
                }
                revenueEvent.addCallbackParameter(decoder.decode(new byte[]{}, new byte[]{}),
                        NayoApplication.getInstance().getAccountId());
                revenueEvent.addCallbackParameter(decoder.decode(new byte[]{}, new byte[]{}),
                        DeviceId.getDeviceId(NayoApplication.instance));
                Adjust.trackEvent(revenueEvent);
            }
            if (orderEvent != null) {
                orderEvent.addCallbackParameter(decoder.decode(new byte[]{}, new byte[]{}),
                        NayoApplication.getInstance().getAccountId());
                orderEvent.addCallbackParameter(decoder.decode(new byte[]{}, new byte[]{}),
                        DeviceId.getDeviceId(NayoApplication.instance));
                Adjust.trackEvent(orderEvent);
            }
        }
        // The Firebase event is logged for every call that passes the duplicate check, even when
        // the product type is empty or unknown.
        Bundle item = new Bundle();
        item.putString(decoder.decode(new byte[]{}, new byte[]{}), productId);
        Bundle params = new Bundle();
        params.putString(decoder.decode(new byte[]{}, new byte[]{}), orderId);
        params.putString(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        params.putString(decoder.decode(new byte[]{}, new byte[]{}), priceCurrencyCode);
        params.putDouble(decoder.decode(new byte[]{}, new byte[]{}), revenue);
        params.putParcelableArray(decoder.decode(new byte[]{}, new byte[]{}), new Parcelable[]{item});
        FirebaseAnalytics.getInstance(AppUtils2.application)
                .logEvent(decoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Snapshot of one startPurchase call, kept so reportPaymentError can rebuild the order for the
     * retry page. orderId holds the profile id and originProductId the SKU being replaced.
     */
    public static class PaymentRequest {
        public final String orderId;
        public final String productId;
        public final String productType;
        public final List<String> errorCodes;
        public final String originProductId;
        public final boolean retry;
        public final HashMap<String, String> params;

        public PaymentRequest(String orderId, String productId, String productType, List<String> errorCodes,
                String originProductId, boolean retry, HashMap<String, String> params) {
            this.orderId = orderId;
            this.productId = productId;
            this.productType = productType;
            this.errorCodes = errorCodes;
            this.originProductId = originProductId;
            this.retry = retry;
            this.params = params;
        }

        /**
         * Static accessors that mirror the getters below, so callers can pass the request
         * explicitly.
         */
        public static String productTypeOf(PaymentRequest request) {
            return request.productType;
        }

        public static String productIdOf(PaymentRequest request) {
            return request.productId;
        }

        public static boolean retryOf(PaymentRequest request) {
            return request.retry;
        }

        public static List<String> errorCodesOf(PaymentRequest request) {
            return request.errorCodes;
        }

        public static String orderIdOf(PaymentRequest request) {
            return request.orderId;
        }

        public List<String> getErrorCodes() {
            return errorCodes;
        }

        public boolean isRetry() {
            return retry;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOriginProductId() {
            return originProductId;
        }
    }
}
