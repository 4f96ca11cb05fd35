/*
 * Starts payments by posting form bodies through ApiClient and routing the replies. purchase
 * creates an order and hands it to the kit manager's purchase flow. requestPayOrder creates a pay
 * order and opens PayResultActivity, plus a redirect URL when one is returned. requestPayItems
 * fetches the available pay methods, then calls one of the other two or shows PayMethodDialog. The
 * Activity, Fragment and owner overloads only choose the LifecycleOwner, Activity and MvpView and
 * forward; the static payInProgress flag lets purchase and requestPayItems run one at a time, and
 * weakly held listeners hear about result code 104.
 */
package com.calvodor.nayo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.OrderInfo;
import com.calvodor.nayo.lib.model.PayOrderBean;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.model.BatchResult;
import com.calvodor.nayo.lib.model.BatchItem;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;

import app.billing.BillingFacade;
import app.config3.StringTable;
import app.dialog.PayMethodDialog;
import app.http.ApiResponse;
import app.main2.NayoApplication;
import app.preview.PayResultActivity;
import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

public class PaymentHelper {
    /**
     * Set through compareAndSet(false, true) at the start of purchase and requestPayItems, so a
     * second call while either is pending returns at once. It is cleared only inside those
     * requests' callbacks, and it is public and also returned by getPayInProgress.
     */
    public static final AtomicBoolean payInProgress = new AtomicBoolean(false);

    /**
     * Uses no error codes and isRetry false, with the activity as its own lifecycle owner.
     */
    public static void purchaseFromActivity(@NonNull FragmentActivity activity, HashMap<String, String> params, String productId, String skuType) {
        purchaseFromActivityWithErrorCodes(activity, params, productId, skuType, null, false);
    }

    public static void purchaseFromActivityWithErrorCodes(@NonNull FragmentActivity activity, HashMap<String, String> params, String productId,
                                                          String skuType, List<String> errorCodes, boolean isRetry) {
        // An activity that also implements MvpView becomes the view that ApiObserver reports
        // through; otherwise null is passed.
        MvpView mvpView = activity instanceof MvpView ? (MvpView) activity : null;
        purchase(activity, activity, mvpView, params, productId, skuType, errorCodes, isRetry);
    }

    public static void purchaseFromFragment( @NonNull  Fragment fragment,
                                            HashMap<String, String> payParams, String productId, String skuType) {
        MvpView mvpView = fragment instanceof MvpView ? (MvpView) fragment : null;
        // The request is bound to the fragment's view lifecycle. getViewLifecycleOwner throws when
        // the fragment has no view yet, and getActivity may return null for a detached fragment.
        purchase(fragment.getViewLifecycleOwner(), fragment.getActivity(), mvpView, payParams, productId, skuType, null, false);
    }

    public static void purchaseWithOwner(LifecycleOwner lifecycleOwner, Activity activity,
                                         MvpView mvpView, HashMap<String, String> payParams, String productId,
                                         String skuType, List<String> errorCodes, boolean isRetry) {
        purchase(lifecycleOwner, activity, mvpView, payParams, productId, skuType, errorCodes, isRetry);
    }

    /**
     * payParams is changed in place: the migu entries are added to the caller's map, and that same
     * map later goes to launchPurchaseFlow and to the listeners.
     */
    public static void purchase(final LifecycleOwner lifecycleOwner, final Activity activity, final MvpView mvpView,
                                final HashMap<String, String> payParams, final String productId, final String skuType,
                                final List<String> errorCodes, final boolean isRetry) {
        // Only one purchase or pay-items request may run at a time; a losing call sends no request
        // and shows nothing.
        if (!payInProgress.compareAndSet(false, true)) {
            // decoded values are discarded
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Stored values are added only when non-empty, so an empty preference leaves any existing
        // entry for that key in payParams as it was.
        final String migu_offset = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_OFFSET);
        final String migu_pay_param = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_PAY_PARAM);
        if (!TextUtils.isEmpty(migu_offset)) {
            payParams.put(StringTable.PARAM_MIGU_OFFSET, migu_offset);
        }
        if (!TextUtils.isEmpty(migu_pay_param)) {
            payParams.put(StringTable.PARAM_MIGU_PAY_PARAM, migu_pay_param);
        }
        // decoded values are discarded
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        RequestBody body = ApiClient.createFormBody(payParams);
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // AutoDispose ends the subscription according to the owner's lifecycle, so no callback
        // runs after that point.
        ApiClient.getDefaultInstance().createOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<OrderInfo>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<OrderInfo> o) {
                        // The flag is cleared before the data checks, so a null body or an empty
                        // extend value still allows the next purchase.
                        payInProgress.set(false);
                        if (o.getData() != null) {
                            String payOrderId = o.getData().getPayOrderId();
                            // An order without extend data is treated as a server error: a toast
                            // is shown and no purchase flow starts.
                            if (TextUtils.isEmpty(o.getData().getExtend())) {
                                ToastUtils.showToast(AppUtils2.application, AppUtils2.application.getString(R.string.server_error), Toast.LENGTH_SHORT);
                                return;
                            }
                            String originalProductId = o.getData().getOriginalProductId();
                            // For one skuType value the original product id is dropped, so
                            // launchPurchaseFlow receives null for it.
                            if (skuType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                                originalProductId = null;
                            }
                            // The flow gets the caller's productId rather than one from the
                            // response, together with the server's payOrderId.
                            NayoApplication.getInstance().getKitManager().launchPurchaseFlow(activity, productId, payOrderId, payParams, skuType, originalProductId, errorCodes, isRetry);
                        }
                    }

                    @Override
                    public void handleResultCode(int resultCode, String msg) {
                        payInProgress.set(false);
                        // Result code 104 is handled here instead of by ApiObserver. The loading
                        // dialog closes and each live listener gets onResult(true, payParams),
                        // walking from the newest registration to the oldest; cleared references
                        // are skipped but stay in the list.
                        if (resultCode == 104) {
                            LoadingDialog.dismiss2();
                            for (int i = listeners.size() - 1; i >= 0; i--) {
                                if (listeners.get(i).get() != null) {
                                    listeners.get(i).get().onResult(true, payParams);
                                }
                            }
                            return;
                        }
                        // Every other result code gets the base class handling.
                        super.handleResultCode(resultCode, msg);
                    }

                    @Override
                    public void notifyError(String errorMsg) {
                        // Base error handling runs first; the flag and the loading dialog are then
                        // reset.
                        super.notifyError(errorMsg);
                        payInProgress.set(false);
                        LoadingDialog.dismiss2();
                    }
                });
    }

    /**
     * Weak references keep a registered callback from holding its owner in memory. This is a plain
     * ArrayList shared by all callers and handed out whole by getListenerRefs and getListenerList.
     */
    public static final List<WeakReference<BillingFacade.PayParamsCallback>> listeners = new ArrayList<>();

    public static void addListener(BillingFacade.PayParamsCallback listener) {
        // Duplicates are not checked, so a callback added twice is notified twice.
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Matches by identity and walks backward so that removing index i does not shift entries still
     * to be checked. Every reference to the listener goes; cleared references are left.
     */
    public static void removeListener(BillingFacade.PayParamsCallback listener) {
        int size = listeners.size();
        for (int i = size - 1; i >= 0; i--) {
            if (listeners.get(i).get() == listener) {
                listeners.remove(i);
            }
        }
    }

    public static void payOrderFromActivity(@NonNull FragmentActivity activity, PurchaseOrder purchaseOrderParams) {
        // The activity serves as both lifecycle owner and launch context.
        requestPayOrder(activity, activity, purchaseOrderParams);
    }

    public static void payOrderFromFragment(@NonNull Fragment fragment, PurchaseOrder purchaseOrderParams) {
        Activity activity = fragment.getActivity();
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        // The fragment's view lifecycle bounds the request, while its activity is used for the
        // dialog and launches.
        requestPayOrder(lifecycleOwner, activity, purchaseOrderParams);
    }

    public static void payOrder(LifecycleOwner lifecycleOwner, Activity activity, PurchaseOrder purchaseOrderParams) {
        requestPayOrder(lifecycleOwner, activity, purchaseOrderParams);
    }

    /**
     * Does not check or set payInProgress, so it can run while a purchase is pending.
     * requestPayItems calls it for a single non-Google-Pay method after clearing the flag.
     */
    public static void requestPayOrder(LifecycleOwner lifecycleOwner, Activity activity, PurchaseOrder purchaseOrderParams) {
        String param_migu_offset = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_OFFSET);
        String param_migu_pay_param = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_PAY_PARAM);
        // A new map is built so the order's own params stay unmodified. Stored migu values and the
        // fixed keys added below overwrite any same-named entries copied from it.
        HashMap<String, String> params = new HashMap<>();
        if (purchaseOrderParams.getParams() != null) {
            params.putAll(purchaseOrderParams.getParams());
        }
        if (!TextUtils.isEmpty(param_migu_offset)) {
            params.put(StringTable.PARAM_MIGU_OFFSET, param_migu_offset);
        }
        if (!TextUtils.isEmpty(param_migu_pay_param)) {
            params.put(StringTable.PARAM_MIGU_PAY_PARAM, param_migu_pay_param);
        }
        String userId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_USER_ID);
        // User id, pay type and one fixed pair are added last, so they take precedence over the
        // copied params.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userId);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), purchaseOrderParams.getPayType());
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Both overridden callbacks close this dialog again.
        LoadingDialog.show(activity);
        // The activity is held weakly so a slow reply does not keep a closed screen in memory;
        // onSuccess checks it before launching anything.
        WeakReference<Activity> ref = new WeakReference<>(activity);
        MvpView mvpView = activity instanceof MvpView ? (MvpView) activity : null;
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance().createPayOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<PayOrderBean>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<PayOrderBean> o) {
                        LoadingDialog.dismiss2();
                        Activity activity = ref.get();
                        // Nothing is launched if the activity is gone, destroyed or finishing, or
                        // if the reply has no data.
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && o.getData() != null) {
                            // For one pay type value success ends here, with nothing logged or
                            // opened.
                            if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{-45}, new byte[]{}), purchaseOrderParams.getPayType())) {
                                return;
                            }
                            String redirectUrl = o.getData().getRedirectUrl();
                            PayLogger.log(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + purchaseOrderParams.getPayType(), "", redirectUrl);
                            // The order object takes the reply and its order id before it goes
                            // into the intent, so PayResultActivity receives them.
                            purchaseOrderParams.setOrderV2(o.getData());
                            purchaseOrderParams.setThirdOrderId(o.getData().getOrderId());
                            Intent openUrlIntent = new Intent(activity, PayResultActivity.class);
                            openUrlIntent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), purchaseOrderParams);
                            Intent urlIntent = null;
                            // A redirect intent is built only for a non-empty URL.
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                                intent.setData(Uri.parse(redirectUrl));
                                urlIntent = intent;
                            }
                            // startActivities does not accept null entries
                            Intent[] intents = urlIntent != null ? new Intent[]{openUrlIntent, urlIntent} : new Intent[]{openUrlIntent};
                            // startActivities stacks the intents in order, so the redirect opens
                            // on top and PayResultActivity shows when the user returns from it.
                            activity.startActivities(intents);
                        }
                    }

                    @Override
                    public void notifyError(String msg) {
                        // Logs the failure with the pay type and closes the dialog without calling
                        // the base notifyError.
                        PayLogger.log(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + purchaseOrderParams.getPayType(), "", "");
                        LoadingDialog.dismiss2();
                    }
                });
    }

    public static void retryPayFromActivity(FragmentActivity activity, PurchaseOrder purchaseOrderParams, String errorCode) {
        MvpView mvpView = activity instanceof MvpView ? (MvpView) activity : null;
        // An activity implementing MvpView reports errors through itself.
        requestPayItems(activity, activity, mvpView, purchaseOrderParams, errorCode);
    }

    public static void retryPayFromFragment(Fragment fragment, PurchaseOrder purchaseOrderParams, String errorCode) {
        Activity activity = fragment.getActivity();
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        // The fragment, not its activity, is checked for MvpView.
        MvpView mvpView = fragment instanceof MvpView ? (MvpView) fragment : null;
        requestPayItems(lifecycleOwner, activity, mvpView, purchaseOrderParams, errorCode);
    }

    /**
     * Shares the payInProgress guard with purchase; a call made while either one is pending
     * returns silently, without a loading dialog.
     */
    public static void requestPayItems(LifecycleOwner lifecycleOwner, Activity activity, MvpView mvpView, PurchaseOrder purchaseOrderParams, String errorCode) {
        if (!payInProgress.compareAndSet(false, true)) {
            return;
        }
        final String param_migu_offset = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_OFFSET);
        final String param_migu_pay_param = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MIGU_PAY_PARAM);
        String userId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_USER_ID);
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(param_migu_offset)) {
            params.put(StringTable.PARAM_MIGU_OFFSET, param_migu_offset);
        }
        if (!TextUtils.isEmpty(param_migu_pay_param)) {
            params.put(StringTable.PARAM_MIGU_PAY_PARAM, param_migu_pay_param);
        }
        // The product id and user id are always sent, even when null.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), purchaseOrderParams.getProductId());
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userId);
        // The error code is sent only when non-empty.
        if (!TextUtils.isEmpty(errorCode)) {
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), errorCode);
        }
        // One entry is copied from the order's params only when that key is present there.
        if (purchaseOrderParams.getParams() != null && purchaseOrderParams.getParams().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), purchaseOrderParams.getParams().get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        }
        // A null activity, as from a detached fragment, simply skips the dialog.
        if (activity != null) {
            LoadingDialog.show(activity);
        }
        WeakReference<Activity> ref = new WeakReference<>(activity);
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance().getPayItems(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<BatchResult>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<BatchResult> o) {
                        // The flag is cleared before dispatching because purchase below sets it
                        // again through compareAndSet; left set, the Google Pay path would return
                        // at once.
                        payInProgress.set(false);
                        LoadingDialog.dismiss2();
                        Activity activity = ref.get();
                        // A missing body or a gone or destroyed activity ends the flow here, after
                        // the dialog has been closed.
                        if (o.getData() == null || activity == null || activity.isDestroyed()) {
                            return;
                        }
                        BatchResult batchResult = o.getData();
                        List<BatchItem> items = batchResult.getItems();
                        // With exactly one method, Google Pay goes to purchase with the server's
                        // error codes and retry flag, and any other method's code becomes the pay
                        // type for requestPayOrder. Zero or several items show PayMethodDialog.
                        if (items.size() == 1) {
                            BatchItem item = items.get(0);
                            if (item.isGooglePay()) {
                                // purchase adds the migu entries directly into the order's own
                                // params map.
                                purchase(lifecycleOwner, activity, mvpView, purchaseOrderParams.getParams(), purchaseOrderParams.getProductId(),
                                        purchaseOrderParams.getSkuType(), batchResult.getErrorCodes(), batchResult.isRetry());
                            } else {
                                purchaseOrderParams.setPayType(String.valueOf(item.getCode()));
                                requestPayOrder(lifecycleOwner, activity, purchaseOrderParams);
                            }
                        } else {
                            // The dialog goes on the top activity of the stack rather than the
                            // requesting one; if that is not a FragmentActivity nothing is shown.
                            Activity topActivity = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
                            if (topActivity instanceof FragmentActivity) {
                                PayMethodDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), o.getData(), purchaseOrderParams);
                            }
                        }
                    }

                    @Override
                    public void notifyError(String msg) {
                        // Base error handling runs first, then the guard and the dialog are reset.
                        super.notifyError(msg);
                        payInProgress.set(false);
                        LoadingDialog.dismiss2();
                    }
                });
    }

    /**
     * Returns the live shared list, not a copy, so changes made by the caller affect every later
     * notification.
     */
    public static List<WeakReference<BillingFacade.PayParamsCallback>> getListenerRefs() {
        return listeners;
    }

    /**
     * Returns the shared flag itself; setting it from outside blocks or unblocks purchase and
     * requestPayItems.
     */
    public static AtomicBoolean getPayInProgress() {
        return payInProgress;
    }

    /**
     * Same list as getListenerRefs, typed as a raw List.
     */
    public static List getListenerList() {
        return listeners;
    }

}
