/*
 * Bottom sheet that loads a purchase prompt, shows its title, text and button label, and starts a
 * purchase when the sheet is tapped. showDialog stores from and boxId in the arguments and sets
 * the SelectionListener on the instance. onViewCreated reads them back, registers resultCallback
 * with PaymentHelper and asks the ListPresenter to load the prompt. onListLoaded stores the
 * PurchasePrompt in itemData, which the tap handler needs before it builds the payment parameters.
 * A successful result opens a page chosen by from, notifies the listener with boxId and closes the
 * sheet; onDestroyView removes the callback.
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
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.PurchasePrompt;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.PaymentHelper;

import app.base.BaseDialogFragment;
import app.billing.BillingFacade;
import app.binding.DialogUnlimitPeekSpicyBoxBinding;
import app.config3.StringTable;
import app.media.upload.ListPresenter;

import views.PurchaseView;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.HashMap;

/**
 * 底部弹出的购买弹窗
 */
public class PurchaseDialog2 extends BaseDialogFragment<ListPresenter> implements PurchaseView {
    public DialogUnlimitPeekSpicyBoxBinding binding;
    public SelectionListener listener;
    public String from, boxId;
    public PurchasePrompt itemData;

    public PurchaseDialog2() {
    }

    /**
     * The listener is held in a field, not in the Bundle, so the arguments carry only from and
     * boxId.
     */
    public static void showDialog(FragmentManager fragmentManager, String from, String boxId, SelectionListener listener) {
        PurchaseDialog2 purchaseDialog = new PurchaseDialog2();
        Bundle bundle = new Bundle();
        bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), boxId);

        purchaseDialog.setArguments(bundle);
        purchaseDialog.setListener(listener);
        purchaseDialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * onSelected receives boxId as openId together with the from value.
     */
    public interface SelectionListener {
        void onSelected(String openId, String from);
    }

    // 支付结果回调：成功后通知监听并关闭弹窗
    public final BillingFacade.PayParamsCallback resultCallback = (success, params) -> {
        // Acts only on success where the parameter under StringTable.text33 equals
        // StringTable.text11, the same pair the tap handler puts into its params; TextUtils.equals
        // returns false for a null value instead of throwing.
        if (success && TextUtils.equals(params.get(StringTable.text33), StringTable.text11)) {
            // The from value picks one of two pages to open; any other value opens none but still
            // notifies and dismisses.
            if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                ActionHelper.openPage(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
            } else if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                ActionHelper.openPage(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
            }
            notifyListener();
            dismissAllowingStateLoss();
        }
    };


    /**
     * Does nothing when no listener was set.
     */
    public final void notifyListener() {
        if (null != listener)
            listener.onSelected(boxId, from);
    }

    /**
     * A full-width sheet at the bottom; the dialog is marked not cancelable and not canceled on
     * outside touch, so within this class only ivClose and a successful payment close it.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window w) {
        super.setupWindow(dialog, w);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        w.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter((MvpView) this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUnlimitPeekSpicyBoxBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set in onCreate, before the dialog itself is built, so the bottom slide style
        // applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Removes the same callback instance added in onViewCreated so payment results no longer
        // reach a destroyed view.
        PaymentHelper.removeListener(resultCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is registered before the arguments are read; it depends only on from, which
        // is filled in this same call before any purchase can start.
        PaymentHelper.addListener(resultCallback);
        if (null != getArguments()) {
            from = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            boxId = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        binding.ivClose.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // 点击购买
        binding.rootView.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                if (itemData != null && itemData.getProduct() != null) {
                    // The same from check as in resultCallback also opens a page before the
                    // purchase starts.
                    if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.openPage(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                    } else if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.openPage(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                    }
                    // Both text33 and text34 are set to StringTable.text11; text33 is the key that
                    // resultCallback checks.
                    HashMap<String, String> params = new HashMap<>();
                    String productId = itemData.getProduct().getProductId();
                    params.put(StringTable.text32, productId);
                    params.put(StringTable.text33, StringTable.text11);
                    params.put(StringTable.text34, StringTable.text11);
                    params.put(StringTable.text35, itemData.getProduct().getAmount());

                    // The mode starts at one decoded value and switches to another only when
                    // getSubscribe returns exactly 1.
                    String mode = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    if (itemData.getProduct().getSubscribe() == 1) {
                        mode = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }
                    PaymentHelper.purchaseFromFragment(PurchaseDialog2.this, params, productId, mode);
                }
            }
        });
        // The loading indicator is shown before the request; the result arrives in onListLoaded.
        showLoading();
        presenter.loadList();
    }

    @Override
    public void onStatusLoaded(PurchasePrompt data) {

    }

    @Override
    public void onListLoaded(PurchasePrompt data) {
        // Storing itemData here is what enables the tap handler.
        this.itemData = data;
        binding.tvTips1.setText(data.getTittle());
        binding.tvTips2.setText(data.getText());
        binding.tvBtn.setText(data.getButton());
    }

}
