/*
 * A non-cancelable bottom dialog that loads a purchase prompt through ListPresenter and shows its
 * title, text and button label. A tap on it starts a purchase of the prompt's product.
 * resultListener is registered with PaymentHelper while the view exists. A successful result
 * carrying the marker parameter opens an action chosen by `from`, broadcasts PlainEventI(0) and
 * dismisses the dialog. `from` arrives through the arguments set by showFrom.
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

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.model.PurchasePrompt;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.PaymentHelper;

import java.util.HashMap;

import app.base.BaseDialogFragment;
import app.billing.BillingFacade;
import app.binding.UnlockSpicyBoxDialogBinding;
import app.config3.StringTable;
import app.event.PlainEventI;
import listener.SingleClickListener;
import app.media.upload.ListPresenter;
import views.PurchaseView;
import decoding.Strings;

public class PurchaseDialog3 extends BaseDialogFragment<ListPresenter>
        implements PurchaseView {
    public UnlockSpicyBoxDialogBinding binding;
    public PurchasePrompt data;
    /**
     * Final, so the very instance added in onViewCreated is the one removed in onDestroyView; it
     * forwards each result to the static handler.
     */
    public final BillingFacade.PayParamsCallback resultListener = (isSuccess, params) -> onPayResult(this, isSuccess, params);

    public String from;

    /**
     * Ignores failures and any result whose marker parameter differs from the value this dialog
     * puts into its purchase params.
     */
    public static void onPayResult(PurchaseDialog3 dialog, boolean isSuccess, HashMap<String, String> params) {
        // Only react to payments started by this dialog, recognised by the marker parameter
        if (isSuccess && TextUtils.equals(params.get(StringTable.markerKey), StringTable.markerValue)) {
            // The same comparison of `from` used at purchase start picks which action to open
            // after success.
            if (TextUtils.equals(dialog.from, Strings.codec.decode(new byte[]{}, new byte[]{}))) {
                ActionHelper.open(Strings.codec.decode(new byte[]{}, new byte[]{}),
                        null, null, null);
            } else {
                ActionHelper.open(Strings.codec.decode(new byte[]{}, new byte[]{}),
                        null, null, null);
            }
            EventBus.sendEventGlobal(new PlainEventI(0));
            dialog.dismissAllowingStateLoss();
        }
    }

    public static String getFrom(PurchaseDialog3 dialog) {
        return dialog.from;
    }

    public static PurchasePrompt getData(PurchaseDialog3 dialog) {
        return dialog.data;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Back presses and outside taps do nothing, so only the close icon or a successful
        // purchase closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UnlockSpicyBoxDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onListLoaded(PurchasePrompt data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here pairs it with the add in onViewCreated, so a recreated view
        // never registers twice.
        PaymentHelper.removeListener(resultListener);
        super.onDestroyView();
    }

    @Override
    public void onStatusLoaded(PurchasePrompt purchaseBoxResponse) {
        // Stores the prompt that the click handler depends on; until this runs, taps on the root
        // do nothing.
        this.data = purchaseBoxResponse;

        binding.tvTips1.setText(data.getTittle());
        binding.tvTips2.setText(data.getText());
        binding.tvBtn.setText(data.getButton());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentHelper.addListener(resultListener);

        if (getArguments() != null) {
            // `from` stays null when the key is absent, and it then matches neither branch's first
            // comparison.
            from = getArguments().getString(Strings.codec.decode(new byte[]{}, new byte[]{}));
        }

        binding.ivClose.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.rootView.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                // The whole root acts as the purchase button, but only once a prompt with a
                // product has loaded.
                if (data != null && data.getProduct() != null) {
                    if (TextUtils.equals(from, Strings.codec.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.open(Strings.codec.decode(new byte[]{}, new byte[]{}),
                                null, null, null);
                    } else {
                        ActionHelper.open(Strings.codec.decode(new byte[]{}, new byte[]{}),
                                null, null, null);
                    }
                    // The marker goes under two keys along with the product id and amount;
                    // onPayResult checks the first marker key to recognise this purchase.
                    HashMap<String, String> params = new HashMap<>();
                    String productId = data.getProduct().getProductId();
                    params.put(StringTable.productIdKey, productId);
                    params.put(StringTable.markerKey, StringTable.markerValue);
                    params.put(StringTable.secondMarkerKey, StringTable.markerValue);
                    params.put(StringTable.amountKey, data.getProduct().getAmount());

                    String productType = Strings.codec.decode(new byte[]{}, new byte[]{});
                    // A subscribe value of exactly 1 selects the second product type; any other
                    // value keeps the default.
                    if (data.getProduct().getSubscribe() == 1) {
                        productType = Strings.codec.decode(new byte[]{}, new byte[]{});
                    }

                    PaymentHelper.purchaseFromFragment(PurchaseDialog3.this, params, productId, productType);
                }
            }
        });

        // Shows loading and requests the prompt; the result comes back through onStatusLoaded.
        showLoading();
        presenter.loadStatus();
    }

    /**
     * Stores `from` under the argument key that onViewCreated reads back.
     */
    public static void showFrom(FragmentManager manager, String from) {
        PurchaseDialog3 dialog = new PurchaseDialog3();
        Bundle bundle = new Bundle();
        bundle.putString(Strings.codec.decode(new byte[]{}, new byte[]{}), from);
        dialog.setArguments(bundle);
        dialog.show(manager, Strings.codec.decode(new byte[]{}, new byte[]{}));
    }
}
