/*
 * Shows a bottom-anchored purchase card and starts an in-app purchase when the card is tapped. The
 * static show method packs a source tag and an optional card into the fragment arguments.
 * onViewCreated reads them back, registers resultListener with PaymentHelper, and either binds the
 * card at once or fetches it from the server first. A tap builds purchase parameters and hands
 * them to PaymentHelper, and a successful result tagged with this dialog's source notifies the
 * PurchaseListener and dismisses. The listener registration made in onViewCreated is undone in
 * onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import api.ApiClient;
import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import decoding.StringDecoder;
import app.config3.StringTable;
import app.binding.DialogViewAllBoxesBinding;
import app.http.ApiResponse;
import app.billing.BillingFacade;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.ActionCard;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.PaymentHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PurchaseDialog4 extends BaseDialogFragment<BasePresenter> {

    public PurchaseListener listener;
    public DialogViewAllBoxesBinding binding;
    public String from;
    public ActionCard orderInfo;

    /**
     * The listener is assigned to the instance rather than put in the arguments, so an instance
     * the system recreates has no listener until setListener is called again.
     */
    public static void show(FragmentManager fm, String from, ActionCard orderInfo, PurchaseDialog4.PurchaseListener listener) {
        PurchaseDialog4 dialog = new PurchaseDialog4();
        Bundle args = new Bundle();
        StringDecoder decoder = DecoderHolder.decoder;
        args.putString(decoder.decode(new byte[]{}, new byte[]{}), from);
        if (orderInfo != null) {
            // The card is stored only when present; otherwise onViewCreated reads back null and
            // takes the loadOrder path.
            args.putSerializable(decoder.decode(new byte[]{}, new byte[]{}), orderInfo);
        }
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fm, decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Needs orderInfo to be non-null, so it is only called after the arguments supplied a card or
     * the server response has been assigned.
     */
    private void bindViews() {
        binding.tipsFirst.setText(orderInfo.getTitle());
        binding.tipsSecond.setText(orderInfo.getText());
        binding.actionButton.setText(orderInfo.getButton());
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        binding = DialogViewAllBoxesBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all work happens in the dialog itself.
        return null;
    }

    // Closes the dialog once a purchase started from here has succeeded.
    public final BillingFacade.PayParamsCallback resultListener = (success, params) -> {
        // TextUtils.equals tolerates a null entry. Requiring the source value set when this dialog
        // starts a purchase keeps other purchases reported through PaymentHelper from closing it.
        if (success && TextUtils.equals(params.get(StringTable.sourceKey), StringTable.sourceValue)) {
            notifySuccess();
            dismissAllowingStateLoss();
        }
    };

    @Override
    public void onDestroyView() {
        // Balances the addListener call in onViewCreated, so PaymentHelper stops holding this
        // dialog once its view is gone.
        PaymentHelper.removeListener(resultListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentHelper.addListener(resultListener);
        if (getArguments() != null) {
            StringDecoder decoder = DecoderHolder.decoder;
            from = getArguments().getString(decoder.decode(new byte[]{}, new byte[]{}));
            // Either value may come back null. A null card sends the flow to loadOrder below.
            orderInfo = (ActionCard) getArguments().getSerializable(decoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without card data passed in, fetch it from the server first.
        if (orderInfo == null) {
            loadOrder();
        } else {
            bindViews();
        }

        binding.closeIcon.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The whole card acts as the buy button, with an 800 ms guard against double taps starting
        // two purchases.
        binding.root.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Taps are ignored until a card with a product is available, for example while
                // loadOrder is still in flight.
                if (orderInfo != null && orderInfo.getProduct() != null) {
                    StringDecoder decoder = DecoderHolder.decoder;
                    // The source tag is matched against two decoded values, each logging its own
                    // event; any other value logs nothing but still purchases.
                    if (TextUtils.equals(from, decoder.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.ACLog(decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                    } else if (TextUtils.equals(from, decoder.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.ACLog(decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                    }

                    HashMap<String, String> params = new HashMap<>();
                    String productId = orderInfo.getProduct().getProductId();
                    params.put(StringTable.productIdKey, productId);
                    params.put(StringTable.sourceKey, StringTable.sourceValue);
                    // The page entry reuses the same source value, which is also what
                    // resultListener checks on the way back.
                    params.put(StringTable.pageKey, StringTable.sourceValue);
                    params.put(StringTable.amountKey, orderInfo.getProduct().getAmount());
                    String oddId = decoder.decode(new byte[]{}, new byte[]{});
                    // A subscribe flag of exactly 1 swaps in the second decoded id; every other
                    // value keeps the first.
                    if (orderInfo.getProduct().getSubscribe() == 1) {
                        oddId = decoder.decode(new byte[]{}, new byte[]{});
                    }
                    PaymentHelper.purchaseFromFragment(PurchaseDialog4.this, params, productId, oddId);
                }
            }
        });
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Back presses and outside taps are disabled, so only the close icon or a successful
        // purchase dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    private void loadOrder() {
        showLoading();

        HashMap<String, String> param = new HashMap<>();
        // Stored advertising IDs are added to the form only when non-empty, so a missing ID is
        // omitted instead of sent blank.
        String gaid = KeyValueStore.getDefaultInstance().getString(StringTable.gaidStoreKey);
        String aaid = KeyValueStore.getDefaultInstance().getString(StringTable.aaidStoreKey);
        if (!TextUtils.isEmpty(gaid)) {
            param.put(StringTable.gaidParamKey, gaid);
        }
        if (!TextUtils.isEmpty(aaid)) {
            param.put(StringTable.aaidParamKey, aaid);
        }
        RequestBody formBody = ApiClient.createFormBody(param);
        // The request runs on the io scheduler and delivers on the main thread. It is disposed at
        // ON_DESTROY, so a late response cannot bind views of a destroyed dialog.
        ApiClient.getDefaultInstance().getActionCard(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ActionCard>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<ActionCard> t) {
                        // A null response leaves orderInfo unset, so the card stays empty and taps
                        // stay ignored.
                        if (t != null) {
                            orderInfo = t.getData();
                            bindViews();
                        }
                    }
                });
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public interface PurchaseListener {
        void onSuccess();
    }

    /**
     * Null-safe, because a recreated instance may have no listener attached.
     */
    public final void notifySuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

}
