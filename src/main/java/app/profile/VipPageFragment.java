/*
 * Runs a VIP membership page: it watches the page data held by a view model shared across the host
 * activity, and fills a trial banner, a grid of privileges, a product grid inside that grid's
 * header, the action button label and a terms line. The products list and each ProductItemBean's
 * checked flag hold the current selection; the product click handler changes it and
 * onPurchaseClick reads it. A purchase starts through PaymentHelper after a loading indicator is
 * shown, and purchaseCallback hides that indicator, refreshes the host VipActivity and may show a
 * popup. The observer uses binding, productAdapter and authorityAdapter, so inflateView and
 * initView must have set them before data arrives.
 */
package app.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;

import app.main2.NayoApplication;

import app.ui2.VipActivity;

import app.binding.VipFragmentBinding;
import app.binding.VipHeadInfoBinding;

import app.dialog.VipPopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.base.BaseFragment;
import app.billing.BillingFacade;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import listener.ItemClickListener;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import viewmodel.VipViewModel;

public class VipPageFragment extends BaseFragment<BasePresenter> {

    /**
     * Built from the activity, so the host activity and this fragment share one instance and one
     * LiveData of page data.
     */
    public VipViewModel viewModel;
    public VipFragmentBinding binding;
    public VipAuthorityAdapter authorityAdapter;
    public VipHeadInfoBinding headerBinding;
    /**
     * Holds the first temporary authority of the latest data, or null when there is none; the
     * trial "more" click reads it.
     */
    public VipPageData.VipTabModel.TmpAuthoritiesBean tmpAuthority;
    // 会员特权
    public final List<VipPageData.VipTabModel.AuthoritiesBean> authorities = new ArrayList<>();
    /**
     * This same list is handed to VipProductAdapter and is cleared and refilled in place, so the
     * adapter only needs a notify call after each change.
     */
    public final List<ProductItemBean> products = new ArrayList<>();
    public VipProductAdapter productAdapter;
    /**
     * Registered in initView and removed in onDestroyView. A result counts as a completed purchase
     * only when success is true, the map is non-null and its StringTable.text33 entry equals
     * StringTable.text06.
     */
    public final BillingFacade.PayParamsCallback purchaseCallback = new BillingFacade.PayParamsCallback() {
        @Override
        public void onResult(boolean success, final HashMap<String, String> result) {
            // Runs before any check, so the indicator from onPurchaseClick is cleared on failure
            // as well.
            hideLoading();
            if (success && result != null) {
                final String responseCode = result.get(StringTable.text33);
                if (TextUtils.equals(responseCode, StringTable.text06)) {
                    if (getActivity() instanceof VipActivity) {
                        ((VipActivity) getActivity()).refreshPage();
                    }
                    // 弹窗
                    VipPageData nyVipModel = viewModel.getVipData().getValue();
                    if (nyVipModel != null && nyVipModel.getVipProducts() != null
                            && nyVipModel.getVipProducts().getAfterVipPop() != null
                            && getActivity() != null) {
                        VipPopupDialog.show(getActivity().getSupportFragmentManager(), nyVipModel.getVipProducts().getAfterVipPop());
                    }
                }
            }
        }
    };

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(getActivity()).get(VipViewModel.class);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.getVipData().observe(getViewLifecycleOwner(), new Observer<VipPageData>() {
            @Override
            public void onChanged(VipPageData nyVipModel) {
                // Banner and privileges are reset before the null check, so a null value hides the
                // banner and empties the grid. Products are cleared only inside the check, so a
                // null value leaves the old products on screen.
                binding.clTrial.setVisibility(View.GONE);
                tmpAuthority = null;
                authorities.clear();
                if (nyVipModel != null) {
                    // 刷新产品
                    products.clear();
                    if (nyVipModel.getVipProducts() != null
                            && CollectionUtils2.isNotEmpty(nyVipModel.getVipProducts().getProducts())) {
                        products.addAll(nyVipModel.getVipProducts().getProducts());
                    }
                    productAdapter.notifyDataSetChanged();

                    // 顶部提示
                    VipPageData.VipTabModel vipTab = nyVipModel.getVipTab();
                    // Only the first temporary authority is shown; its logo is loaded with a blur
                    // of radius 20 and sampling 2.
                    if (CollectionUtils2.isNotEmpty(vipTab.getTmpAuthorities())) {
                        binding.clTrial.setVisibility(View.VISIBLE);
                        tmpAuthority = vipTab.getTmpAuthorities().get(0);
                        binding.tvTrialTitle.setText(tmpAuthority.getName());
                        binding.tvTrialSubContent.setText(tmpAuthority.getExplainText());
                        ImageLoader.load(binding.ivTrial,
                                tmpAuthority.getLogo(),
                                new BlurTransformation(20, 2));
                    }

                    if (CollectionUtils2.isNotEmpty(vipTab.getAuthorities())) {
                        authorities.addAll(vipTab.getAuthorities());
                    }

                    if (nyVipModel.getVipTab().getBtnName() != null) {
                        binding.tvAction.setText(nyVipModel.getVipTab().getBtnName());
                    } else {
                        // Fallback label used when the data gives no button name.
                        binding.tvAction.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    }

                    if (nyVipModel.getVipProducts() != null) {
                        // The terms line is shown only when showPrivacy matches the decoded
                        // marker; it stays hidden when products are absent or the value differs.
                        if (nyVipModel.getVipProducts() != null
                                && TextUtils.equals(nyVipModel.getVipProducts().getShowPrivacy(),
                                DecoderHolder.Messages.decode(new byte[]{-111}, new byte[]{}))) {
                            binding.tvTermsDesc.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvTermsDesc.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvTermsDesc.setVisibility(View.GONE);
                    }
                }

                // Called even when the value is null, so the cleared privilege list is redrawn.
                authorityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        PaymentHelper.addListener(purchaseCallback);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        authorityAdapter = new VipAuthorityAdapter(authorities);
        // Type 0 (long) items span both columns and type 1 (short) items take one. For long,
        // short, short the grid shows one full-width row, then two half-width cells.
        authorityAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> viewType == 0 ? 2 : 1);
        binding.rvList.setAdapter(authorityAdapter);

        // 顶部商品布局
        headerBinding = VipHeadInfoBinding.inflate(getLayoutInflater(), binding.rvList, false);
        // Keeps the header, and so the product grid, visible while the privilege list is empty.
        authorityAdapter.setHeaderWithEmptyEnable(true);
        authorityAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // No item animator, so the notifyItemChanged calls made on selection redraw cards without
        // an animation.
        headerBinding.rvProducts.setItemAnimator(null);
        productAdapter = new VipProductAdapter(products);
        headerBinding.rvProducts.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Single selection: clicking a checked item does nothing, so a click never clears
                // the selection. With A checked and B, C unchecked, clicking C checks C and
                // unchecks A, and two items are notified. Others are matched by product id, so an
                // item that shares C's id stays checked.
                if (i >= 0 && i < products.size()) {
                    // 找需要取消的
                    ProductItemBean clickItem = products.get(i);
                    if (!clickItem.isChecked()) {
                        // 记录状态
                        clickItem.setChecked(true);
                        baseQuickAdapter.notifyItemChanged(i);
                        for (int j = 0; j < products.size(); j++) {
                            final ProductItemBean item = products.get(j);
                            if (!TextUtils.equals(clickItem.getProductId(), products.get(j).getProductId())
                                    && item.isChecked()) {
                                item.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(j);
                            }
                        }
                    }
                }
            }
        });
        authorityAdapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // getItemOrNull returns null for a position with no item, and only taps on the
                // tv_btn child open the item's link.
                VipPageData.VipTabModel.AuthoritiesBean item = authorityAdapter.getItemOrNull(i);
                if (item != null && view.getId() == R.id.tv_btn) {
                    ChatNavigator.openUrl(getContext(), item.getGotoUrl(), false);
                }
            }
        });

        binding.tvTrialMore.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // tmpAuthority is null when the latest data had no temporary authority, and then
                // the tap is ignored.
                if (tmpAuthority != null) {
                    ChatNavigator.openUrl(getActivity(), tmpAuthority.getGotoUrl(), false);
                }
            }
        });

        // 内购点击
        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onPurchaseClick();
            }
        });

        // Underlines by setting the paint flag, with no span needed.
        binding.tvTrialMore.getPaint().setUnderlineText(true);

        // Links two phrases inside the text from the layout. A phrase gets a span only when its
        // index is above 0, so a phrase that is missing (-1) or that starts the text (0) stays
        // plain. Each span covers the phrase's length and is exclusive at both ends.
        final String text = binding.tvTermsDesc.getText().toString();
        SpannableString spChatText = new SpannableString(text);
        final String termsOfUserCompiled = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        final String privacyPolicyCompiled = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        int termsOfUsePosition = text.indexOf(termsOfUserCompiled);
        if (termsOfUsePosition > 0) {
            spChatText.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.stringKeyH, false), termsOfUsePosition,
                    termsOfUsePosition + termsOfUserCompiled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int privacyPolicyPosition = text.indexOf(privacyPolicyCompiled);
        if (privacyPolicyPosition > 0) {
            spChatText.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.stringKeyF, false),
                    privacyPolicyPosition, privacyPolicyPosition + privacyPolicyCompiled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvTermsDesc.setText(spChatText);
        // LinkMovementMethod lets clickable spans in a TextView receive taps.
        binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());

        if (!NayoApplication.getInstance().isGuideShown()) {
            // When the guide has not been shown, the terms scroll view is fixed at 72dp high and
            // clipped to its bounds.
            binding.svTerms.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 72.0f);
            binding.svTerms.setClipChildren(true);
            binding.svTerms.setClipToPadding(true);
            binding.svTerms.setClipToOutline(true);
        }
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Not attached here, since the fragment returns the root and attaches it.
        binding = VipFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addListener in initView so PaymentHelper stops calling into this fragment
        // once its view is gone.
        PaymentHelper.removeListener(purchaseCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two heights for the action button's bottom margin. If defaultPadding comes to 144 px and
        // extraPadding to 72 px, a navigation bar inset of 126 px gives a margin of 198 px, while
        // an inset of 48 px or 0 gives 144 px.
        final int defaultPadding = DisplayUtils.dpToPx(getContext(), 48.0f);
        final int extraPadding = DisplayUtils.dpToPx(getContext(), 24.0f);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvAction.getLayoutParams();
                if (systemBars.bottom > extraPadding) {
                    layoutParams.bottomMargin = systemBars.bottom + extraPadding;
                } else {
                    layoutParams.bottomMargin = defaultPadding;
                }
                binding.tvAction.requestLayout();
                // Insets are returned unchanged, so child views still receive them.
                return insets;
            }
        });
    }

    /**
     * Reads the selection from the checked flags that the product click handler maintains.
     */
    private void onPurchaseClick() {
        if (viewModel.getVipData().getValue() == null) {
            return;
        }
        final VipPageData vipData = viewModel.getVipData().getValue();
        final ChatPageConfig vipProducts = vipData.getVipProducts();
        // 查看选中商品
        ArrayList<String> skuIds = new ArrayList<>(); //全部商品的id
        ProductItemBean item = null;
        for (ProductItemBean productsNewBean : products) {
            if (productsNewBean.isChecked()) {
                // Takes the first checked product in list order; the single-selection click
                // handler normally leaves only one checked.
                if (item == null) {
                    item = productsNewBean;
                }
            }
            skuIds.add(productsNewBean.getProductId());
        }
        // With nothing checked, a toast asks the user to pick a product and no loading indicator
        // is shown.
        if (item == null) {
            ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            return;
        }
        ActionHelper.log(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null,
                null);
        String productId = item.getProductId();
        // The request carries the product id, its amount and two fixed entries set to
        // StringTable.text06. The source entry is added only when getFrom is non-empty.
        HashMap<String, String> prams = new HashMap<>();
        prams.put(StringTable.text32, productId);
        prams.put(StringTable.text35, item.getAmount());
        prams.put(StringTable.text33, StringTable.text06);
        prams.put(StringTable.text34, StringTable.text06);
        if (!TextUtils.isEmpty(vipProducts.getFrom())) {
            prams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), vipProducts.getFrom());
        }
        // Shown before the purchase starts; purchaseCallback hides it when a result comes back.
        showLoading();
        PaymentHelper.purchaseFromFragment(this, prams, productId,
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        // The page uses no presenter.
        return null;
    }

    /**
     * Feeds the privilege grid with two providers and registers tv_btn as a clickable child view.
     */
    public static class VipAuthorityAdapter extends BaseProviderMultiAdapter<VipPageData.VipTabModel.AuthoritiesBean> {

        public VipAuthorityAdapter(List<VipPageData.VipTabModel.AuthoritiesBean> data) {
            super(data);
            addChildClickViewIds(R.id.tv_btn);
            addItemProvider(new LongAuthorityProvider());
            addItemProvider(new ShortAuthorityProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends VipPageData.VipTabModel.AuthoritiesBean> data, int position) {
            VipPageData.VipTabModel.AuthoritiesBean bean = data.get(position);
            if (bean.isPrivateChat() || bean.isBoost() || bean.isBomb()) {
                return 0;
            }
            return 1;
        }
    }

    public static class VipProductAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {
        /**
         * Two dp in pixels, computed when a holder is created from the adapter's context; convert
         * uses 4x, 3x and 7x of it (8, 6 and 14 dp).
         */
        public int spacing;

        public VipProductAdapter(@Nullable List<ProductItemBean> data) {
            super(R.layout.item_vip_page_center_product, data);
        }

        @NonNull
        @Override
        public BaseViewHolder createBaseViewHolder(@NonNull View view) {
            final BaseViewHolder holder = super.createBaseViewHolder(view);
            spacing = DisplayUtils.dpToPx(getContext(), 2.0f);
            return holder;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ProductItemBean productsNewBean) {
            TextView tvSave = baseViewHolder.getView(R.id.tv_save);
            tvSave.setText(productsNewBean.getDiscountDesc());
            // INVISIBLE rather than GONE keeps the discount row's space, so cards stay aligned.
            if (TextUtils.isEmpty(productsNewBean.getDiscountDesc())) {
                tvSave.setVisibility(View.INVISIBLE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }

            TextView tvMonth = baseViewHolder.getView(R.id.tv_month);
            tvMonth.setText(productsNewBean.getValidNums());
            TextView tvMonthTxt = baseViewHolder.getView(R.id.tv_month_txt);
            tvMonthTxt.setText(productsNewBean.getValidUnit());
            View line = baseViewHolder.getView(R.id.line);
            View llProduct = baseViewHolder.getView(R.id.ll_product);
            TextView tvTotal = baseViewHolder.getView(R.id.tv_total);
            TextView tvPrice = baseViewHolder.getView(R.id.tv_price);

            int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
            int grayColor = ContextCompat.getColor(getContext(), R.color.theme_222222);

            int pd4 = spacing * 4;
            int mt3 = spacing * 3;
            int mt7 = spacing * 7;
            tvTotal.setAlpha(0.5f);
            SpanTextBuilder builder = new SpanTextBuilder();
            if (productsNewBean.isChecked()) {
                // 选中背景
                TextViewCompat.setTextAppearance(tvSave, R.style.text_style_font_weight_700);
                llProduct.setBackgroundResource(R.drawable.shape_ff8a00_16r);
                tvSave.setBackgroundResource(R.drawable.shape_f55800_top_16r);
                tvSave.setTextColor(whiteColor);
                tvSave.setPadding(0, pd4, 0, pd4);
                tvMonth.setTextColor(whiteColor);
                ((ViewGroup.MarginLayoutParams) tvMonth.getLayoutParams()).topMargin = mt7;
                tvMonthTxt.setTextColor(whiteColor);
                line.setBackgroundColor(whiteColor);
                tvTotal.setTextColor(whiteColor);
                tvPrice.setTextColor(whiteColor);

                // With the guide shown and a formatted price, that price alone is used; otherwise
                // the currency label, unit price and unit are joined. Text size is 20 when checked
                // and 18 when not, and a checked card with a formatted price shows the total at
                // full opacity.
                if (NayoApplication.getInstance().isGuideShown() && !TextUtils.isEmpty(productsNewBean.getFormatPrice())) {
                    builder.appendSize(productsNewBean.getFormatPrice(), 20);
                    tvTotal.setAlpha(1f);
                } else {
                    builder.appendSize(productsNewBean.getCurrencyLabel(), 20);
                    builder.appendSize(productsNewBean.getSinglePrice(), 20);
                    builder.append(productsNewBean.getSinglePriceUnit());
                }
            } else {
                // 未选中背景
                TextViewCompat.setTextAppearance(tvSave, R.style.text_style_font_weight_400);
                tvSave.setBackground(null);
                llProduct.setBackgroundResource(R.drawable.shape_eee_line_16r);
                tvSave.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tvSave.setPadding(0, pd4, 0, 0);

                tvMonth.setTextColor(grayColor);
                ((ViewGroup.MarginLayoutParams) tvMonth.getLayoutParams()).topMargin = mt3;
                tvMonthTxt.setTextColor(grayColor);
                line.setBackgroundResource(R.color.theme_10black);
                tvTotal.setTextColor(grayColor);
                tvPrice.setTextColor(grayColor);

                if (NayoApplication.getInstance().isGuideShown() && !TextUtils.isEmpty(productsNewBean.getFormatPrice())) {
                    builder.appendSize(productsNewBean.getFormatPrice(), 18);
                } else {
                    builder.appendSize(productsNewBean.getCurrencyLabel(), 18);
                    builder.appendSize(productsNewBean.getSinglePrice(), 18);
                    builder.append(productsNewBean.getSinglePriceUnit());
                }
            }

            // The guide flag decides which view shows the built price and which shows the total
            // price.
            if (NayoApplication.getInstance().isGuideShown()) {
                tvTotal.setText(builder.builder);
                tvPrice.setText(productsNewBean.getShowTotalPrice());
            } else {
                tvPrice.setText(builder.builder);
                tvTotal.setText(productsNewBean.getShowTotalPrice());
            }
        }
    }

    /**
     * Long card: fields with empty left count or switch name are hidden, and the button's
     * background and text colour follow the private chat, boost or bomb flag.
     */
    public static class LongAuthorityProvider extends BaseItemProvider<VipPageData.VipTabModel.AuthoritiesBean> {


        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vip_item_long;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VipPageData.VipTabModel.AuthoritiesBean item) {
            AppUtils.setVipAuthorityIconBasic(item, helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_content, item.getExplainText())
                    .setText(R.id.tv_left, item.getLeftNumStr())
                    .setText(R.id.tv_btn, item.getSwitchName())
                    .setGone(R.id.tv_left, TextUtils.isEmpty(item.getLeftNumStr()))
                    .setGone(R.id.tv_btn, TextUtils.isEmpty(item.getSwitchName()));

            TextView tvBtn = helper.getView(R.id.tv_btn);
            // bg 0 clears the background when none of the three flags is set; the text colour then
            // stays the default dark theme colour.
            int bg = 0, color = R.color.theme_222222;
            if (item.isPrivateChat()) {
                bg = R.drawable.shape_brand6_60r;
                color = R.color.white;
            } else if (item.isBoost()) {
                bg = R.drawable.shape_ffeb37_60r;
                color = R.color.theme_222222;
            } else if (item.isBomb()) {
                bg = R.drawable.shape_6926d6_60r;
                color = R.color.white;
            }

            tvBtn.setBackgroundResource(bg);
            tvBtn.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Short card: shows only the icon, name and explanation, with no button.
     */
    public static class ShortAuthorityProvider extends BaseItemProvider<VipPageData.VipTabModel.AuthoritiesBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vip_item_short;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VipPageData.VipTabModel.AuthoritiesBean item) {
            AppUtils.setVipAuthorityIconBasic(item, helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_content, item.getExplainText());
        }
    }
}
