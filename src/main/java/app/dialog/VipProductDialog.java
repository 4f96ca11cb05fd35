/*
 * Presents a bottom sheet of purchasable products in a three-column grid with single selection,
 * plus a buy button and an optional button that leads to VIP purchase. Its content is a VipPopup
 * that is either passed in through the arguments or, when none was given, fetched from the server.
 * Both routes end in bindData, which fills the views and the products list that the adapter, the
 * item click handler and submitPurchase all read. submitPurchase sends the checked product to the
 * server and, on success, broadcasts an event and closes; openVipPage hands off to
 * VipPurchaseDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.VipPopup;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import api.ApiClient;
import app.adapter.BuyPopAdapter;
import app.base.BaseDialogFragment;
import app.binding.BuyTimesDialogBinding;
import app.config3.StringTable;
import app.event.BareEvent2;
import app.http.ApiResponse;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import listener.SingleClickListener;
import image.ImageLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.ItemClickListener;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class VipProductDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * A null dialogData is left out of the arguments, which makes onViewCreated fetch the data
     * from the server instead.
     */
    public static void show(FragmentManager fragmentManager, VipPopup dialogData) {
        VipProductDialog dialog = new VipProductDialog();
        Bundle bundle = new Bundle();
        if (dialogData != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), dialogData);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // The window is full width (-1) with wrapped height (-2) and is anchored to the bottom by
        // gravity 80, which is Gravity.BOTTOM.
        window.setLayout(-1, -2);
        window.setGravity(80);
        setStatusBarAppearance(false, true);
    }

    @NonNull
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = BuyTimesDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME. It has to be set in onCreate, before the
        // dialog is created, for the bottom-slide theme to take effect.
        setStyle(2, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            dialogData = (VipPopup) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        // Pads the container's bottom by the system bar inset so the buttons sit above the
        // navigation bar. The insets are returned unconsumed, so other listeners still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets sysBarsInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.ctlPopBuyTimesContainer.setPadding(0, 0, 0, sysBarsInsets.bottom);
                return insets;
            }
        });

        // The adapter is created before any data arrives and is handed the products list; bindData
        // later refills that list in place and then notifies the adapter.
        productAdapter = new BuyPopAdapter(products);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.rlvPopBuyTimes.setLayoutManager(manager);
        // With no item animator, the full notifyDataSetChanged after each selection change redraws
        // the grid without change animations.
        binding.rlvPopBuyTimes.setItemAnimator(null);
        binding.rlvPopBuyTimes.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null item, or a tap on the product that is already checked, changes nothing.
                // Otherwise the first checked product is unchecked and the tapped one is checked.
                // For example, with A checked, tapping C leaves only C checked.
                VipPopup.ProductsBean product = productAdapter.getItemOrNull(position);
                if (product == null || product.isChecked()) {
                    return;
                }

                // 选中当前项，且将已选中的取消选中
                for (VipPopup.ProductsBean checkedProduct : products) {
                    if (checkedProduct.isChecked()) {
                        checkedProduct.setChecked(false);
                        break;
                    }
                }
                product.setChecked(true);
                productAdapter.notifyDataSetChanged();
            }
        });

        // Cancel only closes the sheet; the other two buttons go through SingleClickListener with
        // a 300 ms interval.
        binding.btnBuyVipCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvPopBuyTimesBtn.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View view) {
                submitPurchase();
            }
        });
        binding.ctPopBuyTimesOpenVip.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View view) {
                openVipPage();
            }
        });

        // Data passed in is bound straight away; otherwise the success path of the request calls
        // bindData.
        if (dialogData == null) {
            fetchData();
        } else {
            bindData();
        }
    }

    ///////////////////////////////////////////////////////////////

    private void fetchData() {
        // The stored user and token are added only when they are non-empty, so without them the
        // form is sent with no credentials.
        HashMap<String, String> params = new HashMap<>();
        String user = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(user)) {
            params.put(StringTable.text16, user);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        showCancelableLoadingDialog(false);
        // The request runs on the IO scheduler, delivers on the main thread and is disposed at
        // ON_DESTROY, so a response arriving after the fragment is destroyed is dropped.
        ApiClient.getDefaultInstance().getBuyTimesPopup(body)
                .subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<VipPopup>(VipProductDialog.this, true) {
                    @Override
                    public void onSuccess(ApiResponse<VipPopup> response) {
                        // The response data becomes the dialog's content, and bindData then reads
                        // it as non-null.
                        dialogData = response.getData();
                        bindData();
                    }
                });
    }

    /**
     * Requires dialogData to be set. The button texts, tag and avatar image are bound first, and
     * the VIP button and its subtitle are hidden (View.GONE) when their texts are empty. When
     * CollectionUtils2 reports the product list as non-empty, products is replaced in place and
     * the grid refreshed; otherwise the dialog closes, since there is nothing to buy.
     */
    private void bindData() {
        binding.tvPopBuyTimesBtn.setText(dialogData.getBtnName());
        binding.tvPopBuyTimesBtn.setVisibility(0);
        if (TextUtils.isEmpty(dialogData.getVipBtnName())) {
            binding.ctPopBuyTimesOpenVip.setVisibility(8);
        } else {
            binding.ctPopBuyTimesOpenVip.setVisibility(0);
            binding.tvPopBuyTimesOpenVip.setText(dialogData.getVipBtnName());
        }
        binding.ivTag.setVisibility(0);
        ImageLoader.load(binding.ivTopPopupBuyTimesRighthead, dialogData.getOtherAvatarGif(), 0, 0);

        if (TextUtils.isEmpty(dialogData.getVipBtnSubName())) {
            binding.tvPopBuyTimesOpenVipDes.setVisibility(8);
        } else {
            binding.tvPopBuyTimesOpenVipDes.setVisibility(0);
            binding.tvPopBuyTimesOpenVipDes.setText(dialogData.getVipBtnSubName());
        }

        if (CollectionUtils2.isNotEmpty(dialogData.getProducts())) {
            binding.tvPopupBuyTimesTitle.setText(dialogData.getBannerTitle());
            binding.tvPopupBuyTimesTitleDes.setText(dialogData.getBannerText());
            products.clear();
            products.addAll(dialogData.getProducts());
            productAdapter.notifyDataSetChanged();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Uses the first checked entry in products; when none is checked, it shows a toast and sends
     * nothing. The form carries the product id, the ACCOSTCHAT use type name and the sale price,
     * plus the user and token when they are stored and non-empty.
     */
    public final void submitPurchase() {
        VipPopup.ProductsBean selectedProduct = null;
        for (VipPopup.ProductsBean checkedProduct : products) {
            if (checkedProduct.isChecked()) {
                selectedProduct = checkedProduct;
                break;
            }
        }
        if (selectedProduct == null) {
            ToastUtils.showResToast(getContext(), R.string.please_select_a_product, Toast.LENGTH_SHORT);
            return;
        }

        String type = CoinUseType.ACCOSTCHAT.name();
        String productId = selectedProduct.getProductId();
        String price = selectedProduct.getSalePrice();

        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.text32, productId);
        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), type);
        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), price);

        String user = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(user)) {
            map.put(StringTable.text16, user);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put(StringTable.text17, token);
        }
        RequestBody body = ApiClient.createFormBody(map);
        showLoading();
        // Uses the same threading and ON_DESTROY disposal as fetchData.
        ApiClient.getDefaultInstance().buyTimes(body)
                .subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(VipProductDialog.this, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        // After the default handling, result code 112 opens CoinRechargeDialog on
                        // the activity's fragment manager with a null task id; this step is
                        // skipped when the fragment has no activity.
                        if (code == 112 && getActivity() != null) {
                            CoinRechargeDialog.showWithTaskId(getActivity().getSupportFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // A BareEvent2 carrying 0 is sent globally through EventBus before the
                        // sheet closes.
                        EventBus.sendEventGlobal(new BareEvent2(0));
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Opens VipPurchaseDialog on the parent fragment manager with the VIP_CHAT_POP source name and
     * 0, then dismisses this sheet.
     */
    public final void openVipPage() {
        VipPurchaseDialog.showWithType(getParentFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_CHAT_POP.name(), 0);
        dismissAllowingStateLoss();
    }

    /////////////////////////////////////////////////////////////////

    public VipPopup dialogData;
    /**
     * Holds the products shown in the grid; bindData clears and refills it, and both the item
     * click handler and submitPurchase scan it for the checked entry.
     */
    public final List<VipPopup.ProductsBean> products = new ArrayList<>();
    public BuyTimesDialogBinding binding;
    public BuyPopAdapter productAdapter;
}
