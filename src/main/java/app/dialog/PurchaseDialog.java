/*
 * Shows a bottom-sheet dialog with a grid of products, keeps one of them checked and starts a
 * payment for the checked one. The page config comes either as a serialized argument from
 * showDialog or from presenter.fetchCoupons, whose result arrives in showCoupons. showCoupons
 * fills the shared products list that the adapter displays and decides whether the dialog may be
 * closed. The buy button calls purchase, which hands a parameter map to PaymentHelper.
 * paymentCallback is registered in onViewCreated and removed in onDestroyView, and it handles the
 * payment outcome.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.LikePageConfig;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.profile.VipPageFragment.VipProductAdapter;
import app.main2.NayoApplication;
import app.base.BaseDialogFragment;
import app.billing.BillingFacade.PayParamsCallback;
import app.binding.DialogBuyVisitBinding;
import listener.SingleClickListener;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.event.PlaceholderEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.presenter3.CouponPresenter;
import app.view.PurchaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseDialog extends BaseDialogFragment<CouponPresenter> implements PurchaseView {

    /**
     * Set true in onCreate and false in onDismiss; being static, it is one flag for every instance
     * rather than a per-dialog state.
     */
    public static volatile boolean isShowing = false;
    public LikePageConfig detail;
    public DialogBuyVisitBinding binding;
    public String from;
    /**
     * Backing list of the adapter; showCoupons replaces its contents in place so the adapter keeps
     * the same reference, and each item's checked flag is the current selection.
     */
    public final List<ProductItemBean> products = new ArrayList<>();
    public VipProductAdapter productAdapter;
    /**
     * On a failed or cancelled payment the config is fetched again with the same from value, so
     * the product grid is rebuilt; on success a global PlaceholderEvent(0) is posted and the
     * dialog dismisses, allowing state loss since the result can arrive after the fragment state
     * was saved.
     */
    public final PayParamsCallback paymentCallback = (isPurchased, payPrams) -> {
        if (!isPurchased) {
            showLoading();
            presenter.fetchCoupons(from, "");
            return;
        }
        EventBus.sendEventGlobal(new PlaceholderEvent(0));
        dismissAllowingStateLoss();
    };

    /**
     * With a null detail no config is stored, so onStart shows loading and fetches it.
     */
    public static void showDialog(FragmentManager fm, String from) {
        showDialog(fm, from, null);
    }

    /**
     * Only a non-empty from and a non-null detail are put in the arguments; missing entries leave
     * the matching fields null when onViewCreated reads them back.
     */
    public static void showDialog(FragmentManager fm, String from, LikePageConfig detail) {
        PurchaseDialog purchaseDialog = new PurchaseDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(from)) {
            bundle.putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), from);
        }
        if (detail != null) {
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), detail);
        }
        purchaseDialog.setArguments(bundle);
        purchaseDialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width, height of its content, and pinned to the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuyVisitBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void showCoupons(LikePageConfig data) {
        // A null result is ignored and the dialog keeps whatever it showed before.
        if (data == null) {
            return;
        }
        // The terms text is visible only once isGuideShown reports true.
        if (NayoApplication.getInstance().isGuideShown()) {
            binding.tvTermsDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvTermsDesc.setVisibility(View.GONE);
        }
        this.detail = data;
        detail.getBanner();
        // The close button is hidden unless isClose is true; in the other case back presses and
        // outside taps are disabled too, so the user cannot dismiss the dialog that way.
        binding.ivClose.setVisibility(View.GONE);
        if (detail.isClose()) {
            binding.ivClose.setVisibility(View.VISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        // getProducts must not return null, as addAll throws NullPointerException on a null
        // collection.
        List<ProductItemBean> productItemBeanList = data.getProducts();
        products.clear();
        products.addAll(productItemBeanList);
        // The whole list was replaced, so a full refresh is needed rather than per-item
        // notifications.
        productAdapter.notifyDataSetChanged();
        // The first checked product drives the button label; with none checked,
        // updateBuyButton(null) leaves the current text untouched.
        ProductItemBean temp = null;
        for (ProductItemBean bean : products) {
            if (bean.isChecked()) {
                temp = bean;
                break;
            }
        }
        updateBuyButton(temp);
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is raised at creation, before the view or dialog exist.
        isShowing = true;
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so a late payment result cannot reach a binding
        // whose view is gone; this pairs with addListener in onViewCreated.
        PaymentHelper.removeListener(paymentCallback);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isShowing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so a detail passed in arguments is already set and no fetch
        // happens; while detail stays null, each onStart issues another fetch.
        if (detail == null) {
            showLoading();
            presenter.fetchCoupons(from, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments written by showDialog are read here, so from stays null until the view is
        // created.
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                from = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
            if (getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                detail = (LikePageConfig) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Example at density 2: minMargin is 48 px and defaultMargin 96 px; a 63 px bottom inset
        // gives 63 + 48 = 111 px, while an inset of 0 or 48 falls back to 96 px.
        final int defaultMargin = DisplayUtils.dpToPx(getContext(), 48f);
        final int minMargin = DisplayUtils.dpToPx(getContext(), 24f);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(
                    @NonNull View v, @NonNull WindowInsetsCompat insets
            ) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
                layoutParams.bottomMargin = systemBarInsets.bottom > minMargin ? (systemBarInsets.bottom + minMargin) : defaultMargin;
                binding.viewBottom.requestLayout();
                return insets;
            }
        });
        // Registered once per view; onDestroyView removes the same instance.
        PaymentHelper.addListener(paymentCallback);
        binding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Without an animator, the notifyItemChanged calls when the check moves redraw immediately
        // instead of animating.
        binding.rvProducts.setItemAnimator(null);
        // The adapter exists only from here on, which is why showCoupons for a detail taken from
        // arguments is called at the end of this method.
        productAdapter = new VipProductAdapter(products);
        binding.rvProducts.setAdapter(productAdapter);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores positions outside the list, which the adapter can report while it
                // changes.
                if (position < 0 || position >= products.size()) {
                    return;
                }
                ProductItemBean selected = products.get(position);
                // Tapping the already checked product does nothing.
                if (selected.isChecked()) {
                    return;
                }
                selected.setChecked(true);
                adapter.notifyItemChanged(position);
                // Products are compared by product id, so items sharing the selected id are
                // skipped; the loop unchecks only the first other checked item and stops, which
                // keeps exactly one checked when at most one was checked before.
                for (int i = 0; i < products.size(); i++) {
                    ProductItemBean item = products.get(i);
                    if (TextUtils.equals(selected.getProductId(), products.get(i).getProductId())) {
                        continue;
                    }
                    if (item.isChecked()) {
                        item.setChecked(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                updateBuyButton(selected);
            }
        });
        // Each link covers only the first match of its text; indexOf returns -1 when the text is
        // missing, and because the test is > 0, a match at index 0 is also left unstyled.
        String contentText = binding.tvTermsDesc.getText().toString();
        SpannableString styledText = new SpannableString(contentText);
        String firstLinkText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        String secondLinkText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        int firstLinkIndex = contentText.indexOf(firstLinkText);
        if (firstLinkIndex > 0) {
            styledText.setSpan(
                    new LinkSpan(Color.parseColor(
                            DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    ), ConfigFlags.FIRST_LINK_TARGET, false),
                    firstLinkIndex, firstLinkIndex + firstLinkText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        int secondLinkIndex = contentText.indexOf(secondLinkText);
        if (secondLinkIndex > 0) {
            styledText.setSpan(
                    new LinkSpan(Color.parseColor(
                            DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    ), ConfigFlags.SECOND_LINK_TARGET, false),
                    secondLinkIndex, secondLinkIndex + secondLinkText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        binding.tvTermsDesc.setText(styledText);
        // Without LinkMovementMethod the TextView would not pass taps on to the LinkSpan click
        // handlers.
        binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                purchase();
            }
        });
        // Config from arguments is shown now that the binding, listeners and adapter are ready.
        if (detail != null) {
            showCoupons(detail);
        }
    }

    /**
     * The tag is hidden first and shown only for a non-empty button description, so a previous
     * product's tag never lingers.
     */
    private void updateBuyButton(ProductItemBean selected) {
        binding.tvBtnTag.setVisibility(View.GONE);
        if (selected != null) {
            binding.tvBtn.setText(selected.getButtonName());
            if (!TextUtils.isEmpty(selected.getButtonDesc())) {
                binding.tvBtnTag.setVisibility(View.VISIBLE);
                binding.tvBtnTag.setText(selected.getButtonDesc());
            }
        }
    }

    /**
     * Uses the first checked product; when none is checked, a toast asks the user to pick one and
     * nothing is paid.
     */
    public final void purchase() {
        ProductItemBean selected = null;
        List<String> productIds = new ArrayList<>();
        for (ProductItemBean item : products) {
            if (item.isChecked() && selected == null) {
                selected = item;
            }
            productIds.add(item.getProductId());
        }
        if (selected == null) {
            ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            return;
        }
        String productId = selected.getProductId();
        // Both type entries get the same default value, and the from entry is added only when from
        // is non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.KEY_PRODUCT_ID, productId);
        params.put(StringTable.KEY_AMOUNT, selected.getAmount());
        params.put(StringTable.KEY_PAY_TYPE, StringTable.VALUE_DEFAULT_TYPE);
        params.put(StringTable.KEY_ORDER_TYPE, StringTable.VALUE_DEFAULT_TYPE);
        if (!TextUtils.isEmpty(from)) {
            params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), from);
        }
        // The payment result does not come back here; it reaches paymentCallback through
        // PaymentHelper's listeners.
        PaymentHelper.purchaseFromFragment(
                this, params, productId, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
        );
    }
}
