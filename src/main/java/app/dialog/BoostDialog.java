/*
 * Shows a bottom sheet that offers a grid of boost products from a PurchasePopInfo passed in the
 * fragment arguments, and buys the selected product. showBoostDialog stores the info, and
 * onViewCreated reads it back, wires the grid and buttons, then fills the views through
 * populateViews. Because no presenter is created, the purchase button sends a form request
 * directly through ApiClient. On success the dialog broadcasts sync and refresh events and closes;
 * result code 112 opens the recharge dialog on top.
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
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.PurchasePopInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.adapter.BoostPopAdapter;
import app.base.BaseDialogFragment;
import app.binding.DialogBuySuperrecLayoutBinding;
import app.event.RefreshEvent;
import app.event.SyncEvent;
import app.http.ApiResponse;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import app.config3.StringTable;
import image.ImageLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.SingleClickListener;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class BoostDialog extends BaseDialogFragment<BasePresenter> {
    public DialogBuySuperrecLayoutBinding binding;
    /**
     * Set only from the arguments in onViewCreated. When it stays null, the dialog dismisses
     * itself before any view is set up.
     */
    public PurchasePopInfo data;
    /**
     * Holds the product list and the selected position that the purchase button reads.
     */
    public BoostPopAdapter adapter;

    public static void showBoostDialog(FragmentManager fm, PurchasePopInfo data) {
        BoostDialog popupDialog = new BoostDialog();
        Bundle bundle = new Bundle();
        // With null data the bundle has no entry, and onViewCreated then closes the dialog right
        // away.
        if (data != null) {
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), data);
        }
        popupDialog.setArguments(bundle);
        popupDialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);

        // The sheet takes the full width (-1 is MATCH_PARENT) and wraps its content in height (-2
        // is WRAP_CONTENT), pinned to the bottom of the screen.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);

        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuySuperrecLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            this.data = (PurchasePopInfo) getArguments().getSerializable(
                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }

        // The dismissal happens before the insets listener and click handlers are attached, so
        // populateViews never runs with null data.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // Pads clContent by the bottom system-bar inset, then returns the insets
                // unconsumed.
                binding.clContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return insets;
            }
        });

        // The adapter starts empty; populateViews supplies the product list after choosing the
        // preselected item.
        adapter = new BoostPopAdapter(null);

        // Three columns, so six products lay out as two rows.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);

        this.binding.rvBuySuperrecKind.setLayoutManager(layoutManager);

        this.binding.rvBuySuperrecKind.setAdapter(this.adapter);

        // Tapping an item only moves the selection; nothing is bought until the purchase button is
        // pressed.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            adapter.setSelectedPosition(position);
        });

        binding.ivBuySuperrecClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnBuySuperrecPurchase.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                // This local data is the selected product, not the popup field. A purchase is sent
                // only when getItem returns a product for the selected position.
                PurchasePopInfo.ProductsBean data = adapter.getItem(adapter.getSelectedPosition());
                if (data != null) {
                    purchaseProduct(data);
                }
            }
        });

        this.populateViews();
    }

    private void populateViews() {
        List<PurchasePopInfo.ProductsBean> products = data.getProducts();
        // A null or empty list leaves the adapter without products and skips the preselection.
        if (products != null && !products.isEmpty()) {
            // Only the first checked product is preselected: with products 0 and 2 checked, the
            // loop stops at index 0. If none is checked, the adapter keeps the selection it
            // started with.
            for (int i = 0; i < products.size(); i++) {
                PurchasePopInfo.ProductsBean product = products.get(i);
                if (product.isChecked()) {
                    adapter.setSelectedPosition(i);
                    break;
                }
            }
            adapter.setNewInstance(products);
        }

        // The avatar at the top comes from the locally stored user icon URL, not from the popup
        // info.
        String url = KeyValueStore.getDefaultInstance().getString(StringTable.USER_ICON_KEY);
        ImageLoader.load(binding.ivPopupBuySuperrecHead, url, 0, 0);

        binding.tvBuySuperrecTitle.setText(this.data.getTitle());
        binding.tvBuySuperrecContent.setText(this.data.getContent());

        // The secondary button is shown only when it has a name. Its sub-label is likewise shown
        // only when it has text, and only the sub-label gets a click handler.
        if (TextUtils.isEmpty(this.data.getSecondButtonName())) {
            binding.ctBuySuperrecCancle.setVisibility(View.GONE);
        } else {
            binding.ctBuySuperrecCancle.setVisibility(View.VISIBLE);

            binding.tvBuySuperrecCancel.setText(this.data.getSecondButtonName());

            if (TextUtils.isEmpty(this.data.getSecondButtonSubName())) {
                binding.tvBuySuperrecCancelSub.setVisibility(View.GONE);
            } else {
                binding.tvBuySuperrecCancelSub.setVisibility(View.VISIBLE);

                binding.tvBuySuperrecCancelSub.setText(this.data.getSecondButtonSubName());

                // Opens the configured URL, then closes the popup.
                binding.tvBuySuperrecCancelSub.setOnClickListener(v -> {
                    ChatNavigator.openUrl(getContext(), data.getSecondButtonGotoUrl(), false);
                    dismissAllowingStateLoss();
                });
            }
        }

        // An empty buy button name keeps the label from the layout.
        if (!TextUtils.isEmpty(this.data.getBuyButtonName())) {
            binding.btnBuySuperrecPurchase.setText(this.data.getBuyButtonName());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, because purchaseProduct calls ApiClient directly.
        return null;
    }

    public final void purchaseProduct(PurchasePopInfo.ProductsBean data) {
        String coinUseType = CoinUseType.BOOST.name();
        String productId = data.getProductId();
        String productPrice = data.getSalePrice();

        // The form fields are the product id, the BOOST coin-use type and the sale price, stored
        // under decoded keys.
        HashMap<String, String> formMap = new HashMap<>();
        formMap.put(StringTable.PRODUCT_ID, productId);
        formMap.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), coinUseType);
        formMap.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), productPrice);

        String sourceValue = KeyValueStore.getDefaultInstance().getString(StringTable.SOURCE_KEY);
        String channelValue = KeyValueStore.getDefaultInstance().getString(StringTable.CHANNEL_KEY);
        // Source and channel are sent only when stored values exist, so an empty store adds no
        // empty fields.
        if (!TextUtils.isEmpty(sourceValue)) {
            formMap.put(StringTable.SOURCE_PARAM, sourceValue);
        }

        if (!TextUtils.isEmpty(channelValue)) {
            formMap.put(StringTable.CHANNEL_PARAM, channelValue);
        }

        RequestBody formBody = ApiClient.createFormBody(formMap);

        // Network work runs on the io scheduler, and results come back on the main thread.
        // AutoDispose ties the subscription to the view lifecycle, so callbacks stop once the view
        // is destroyed.
        showLoading();
        ApiClient.getDefaultInstance().postPurchase(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(new ApiObserver<JsonElement>(BoostDialog.this, true) {
                    @Override
                    public void handleResultCode(int resultCode, String apiErrorMessage) {
                        super.handleResultCode(resultCode, apiErrorMessage);
                        // result code 112 opens the recharge dialog
                        if (resultCode == 112) {
                            CoinRechargeDialog.showWithTaskId(getChildFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> data) {
                        // Both events carry 0 and are sent before the dialog closes, so listeners
                        // can update after the purchase.
                        EventBus.sendEventGlobal(new SyncEvent(0));
                        EventBus.sendEventGlobal(new RefreshEvent(0));
                        dismissAllowingStateLoss();
                    }
                });
    }
}
