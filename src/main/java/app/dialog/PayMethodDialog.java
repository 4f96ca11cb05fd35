/*
 * Bottom-sheet dialog that lists payment methods from a BatchResult and starts payment of a
 * PurchaseOrder with the method the user picks. show() stores both objects in the arguments, and
 * onViewCreated restores them into payMethodResp and params, dismisses if either is missing, and
 * copies the result's items into payMethods, which PayMethodAdapter renders. Tapping an item with
 * code 7 hands the order's params, product id and sku type plus the result's error codes and retry
 * flag to PaymentHelper.purchaseFromActivityWithErrorCodes. Any other code is tracked, written
 * into the order as its pay type and passed to PaymentHelper.payOrderFromActivity, and either path
 * then closes the dialog. Back and outside touches are disabled, so it closes through the close
 * icon or a selection.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BatchItem;
import com.calvodor.nayo.lib.model.BatchResult;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.PaymentHelper;

import app.base.BaseDialogFragment;
import app.binding.ChoosePaymentBinding;
import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PayMethodDialog extends BaseDialogFragment<BasePresenter> {

    public ChoosePaymentBinding binding;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in onViewCreated so a
     * recreated view does not duplicate entries.
     */
    public final ArrayList<BatchItem> payMethods = new ArrayList<>();
    public PayMethodAdapter adapter;
    public BatchResult payMethodResp;
    /**
     * Changed in place when a method other than code 7 is chosen, through setPayType.
     */
    public PurchaseOrder params;

    public static void show(FragmentManager fm, BatchResult payMethodResp, PurchaseOrder params) {
        PayMethodDialog dFg = new PayMethodDialog();
        Bundle bundle = new Bundle();
        // Both objects are stored even when null; onViewCreated then finds null and dismisses.
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), payMethodResp);
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), params);
        dFg.setArguments(bundle);
        dFg.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // With these two calls neither an outside touch nor the back key closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChoosePaymentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the frameless bottom-slide style applies when the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            payMethodResp = (BatchResult) bundle.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            params = (PurchaseOrder) bundle.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Both the method list and the order are needed for a tap to do anything, so without
        // either the dialog closes at once.
        if (payMethodResp == null || params == null) {
            dismissAllowingStateLoss();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Pads the root's bottom by the system bar inset so the list clears the navigation
                // bar; insets are passed on unconsumed.
                Insets mInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                binding.rootView.setPadding(0, 0, 0, mInsets.bottom);
                return insets;
            }
        });
        payMethods.clear();
        // A null or empty item list leaves payMethods empty, so the list shows no rows.
        if (CollectionUtils2.isNotEmpty(payMethodResp.getItems())) {
            payMethods.addAll(payMethodResp.getItems());
        }
        adapter = new PayMethodAdapter(payMethods);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null item animator turns off RecyclerView's change animations.
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(adapter);
        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        adapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns silently if either the order or the method list is missing.
                if (params == null || payMethodResp == null) {
                    return;
                }
                BatchItem item = PayMethodDialog.this.adapter.getItem(position);
                // A null item or a fragment no longer attached ends the tap with no payment
                // started.
                if (item == null || !isAdded()) {
                    return;
                }
                FragmentActivity mAct = getActivity();
                if (mAct == null) {
                    return;
                }
                // Code 7 takes the path that also passes the result's error codes and retry flag;
                // every other code goes to payOrderFromActivity.
                if (item.getCode() == 7) {
                    PaymentHelper.purchaseFromActivityWithErrorCodes(mAct, params.getParams(), params.getProductId(),
                            params.getSkuType(), payMethodResp.getErrorCodes(), payMethodResp.isRetry());
                } else {
                    // The second tracking argument ends with the method code, so code 3 appends
                    // "3".
                    ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + item.getCode(),
                            null,
                            null);
                    // The pay type is the code as text, for example 3 becomes "3", set before the
                    // order is handed to PaymentHelper.
                    params.setPayType(String.valueOf(item.getCode()));
                    PaymentHelper.payOrderFromActivity(mAct, params);
                }
                // Reached after either payment call, so the dialog closes once payment has been
                // handed off.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Binds each BatchItem to the item_payment_method row layout.
     */
    public static class PayMethodAdapter extends BaseQuickAdapter<com.calvodor.nayo.lib.model.BatchItem, BaseViewHolder> {

        public PayMethodAdapter(@Nullable List<com.calvodor.nayo.lib.model.BatchItem> data) {
            super(R.layout.item_payment_method, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, com.calvodor.nayo.lib.model.BatchItem payMethodInfo) {
            ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
            TextView tvName = baseViewHolder.getView(R.id.tvName);
            TextView tvTips = baseViewHolder.getView(R.id.tvTips);
            // The icon is loaded first, then hidden when its URL is null or empty and shown
            // otherwise; visibility is set both ways because row views are reused.
            ImageLoader.load(ivIcon, payMethodInfo.getIcon(), 0, 0);
            if (TextUtils.isEmpty(payMethodInfo.getIcon())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
            }
            tvName.setText(payMethodInfo.getName());
            // A strong value of 1 gives a black background with white text; every other value uses
            // shape_dbdbdb_16r with color_222222 text.
            if (payMethodInfo.getStrong() == 1) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_black_16r);
                tvName.setTextColor(Color.WHITE);
            } else {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_dbdbdb_16r);
                tvName.setTextColor(ContextCompat.getColor(getContext(),
                        com.netease.yunxin.kit.chatkit.ui.R.color.color_222222));
            }
            // The tip is hidden first so a reused row does not keep an earlier tip, then shown
            // only when this item has one.
            tvTips.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(payMethodInfo.getTip())) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(payMethodInfo.getTip());
            }
        }
    }
}
