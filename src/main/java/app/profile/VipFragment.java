/*
 * Builds a membership purchase page: a two-column grid of privilege cards under a header that
 * holds a three-column grid of products, plus a bottom purchase button and a terms text with two
 * link spans. Page data arrives through an activity-scoped VipViewModel, and each emission clears
 * and refills the two fragment-owned lists, then refreshes the adapters that read from them.
 * Tapping a product checks it and unchecks the other products. The purchase button, or a LIKE_YOU
 * card button whose link matches a fixed marker, sends the first checked product to PaymentHelper.
 * A result listener registered in onViewCreated and removed in onDestroyView hides the loading
 * indicator; after a successful result from this page's origin it refreshes the host and posts a
 * global event.
 */
package app.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.AuthorityType;
import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.VipAuthorityItem;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;

import app.main2.NayoApplication;

import app.ui2.VipActivity;

import app.binding.VisitBinding;
import app.binding.VisitHeadInfoBinding;

import app.dialog.NoticeDialog;

import app.event.PlaceholderEvent;

import app.billing.BillingFacade;

import app.config3.ConfigFlags;
import app.config3.StringTable;

import app.base.BaseFragment;

import viewmodel.VipViewModel;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listener.SingleClickListener;

import image.ImageLoader;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

public class VipFragment extends BaseFragment<BasePresenter> {
    /**
     * Set in inflateView and read by the observer, the click handlers and the insets listener, all
     * of which assume inflation has already happened.
     */
    public VisitBinding binding;
    public VipViewModel viewModel;
    /**
     * Header row added to the authority list; it contains the product grid.
     */
    public VisitHeadInfoBinding headerBinding;

    /**
     * Both lists are created once and passed to the adapters in initView. The observer clears and
     * refills these same instances instead of assigning new ones, then notifies the adapters.
     */
    public final List<VipAuthorityItem> authorityItems = new ArrayList<>();
    public final List<ProductItemBean> productItems = new ArrayList<>();
    public VipMultiAdapter authorityAdapter;
    public ProductAdapter productAdapter;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the page's data comes from the ViewModel observed in initData.
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with attachToRoot false, and only its root is returned; the binding is kept so
        // later callbacks can reach child views.
        binding = VisitBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void initData() {


        // Scoping to the host activity gives this fragment the same VipViewModel instance as the
        // activity and any other fragment using that owner, so page data loaded elsewhere shows up
        // here.
        viewModel = new ViewModelProvider(getActivity()).get(VipViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. The
        // callback dereferences authorityAdapter and productAdapter, so initView must have created
        // them before the first value arrives.
        viewModel.getVipData().observe(getViewLifecycleOwner(), new Observer<VipPageData>() {
            @Override
            public void onChanged(VipPageData nyVipModel) {


                // A null page, or one without an svip tab, leaves the lists and views as the
                // previous emission left them.
                if (nyVipModel == null) {
                    return;
                }

                if (nyVipModel.getSvipTab() == null) {
                    return;
                }

                VipPageData.VipTabModel vipTabModel = nyVipModel.getSvipTab();

                if (nyVipModel.getVisitedTab() != null) {
                    // Pushed into the type-2 provider before the rebuild, so the full refresh
                    // below binds avatar rows with the new blur setting.
                    authorityAdapter.updateCheckVisited(nyVipModel.getVisitedTab().isCheckVisited());
                }

                // idx is the position in the server list and drives the view type in
                // VipMultiAdapter.getItemType. Example: eight authorities with LIKE_YOU at index 2
                // get the types 0,0,2,0,0,3,3,1. Only LIKE_YOU items receive the tab's avatar
                // list.
                authorityItems.clear();
                if (vipTabModel.getAuthorities() != null) {
                    for (int i = 0; i < vipTabModel.getAuthorities().size(); i++) {
                        VipAuthorityItem item = new VipAuthorityItem();
                        VipPageData.VipTabModel.AuthoritiesBean authoritiesBean = vipTabModel.getAuthorities().get(i);
                        if (AuthorityType.LIKE_YOU.name().equals(authoritiesBean.getType())) {
                            item.setAvatars(vipTabModel.getAvatars());
                        }
                        item.setAuthoritiesBean(authoritiesBean);
                        item.setIdx(i);
                        authorityItems.add(item);
                    }
                }

                // A full refresh is used because the list may have changed in both length and
                // order.
                authorityAdapter.notifyDataSetChanged();

                // Cleared unconditionally, so a page without products empties the grid. Checked
                // state comes from the new beans as delivered.
                productItems.clear();
                if (nyVipModel.getSvipProducts() != null &&
                        CollectionUtils2.isNotEmpty(nyVipModel.getSvipProducts().getProducts())) {
                    productItems.addAll(nyVipModel.getSvipProducts().getProducts());
                }

                productAdapter.notifyDataSetChanged();


                if (nyVipModel.getSvipTab().getBtnName() != null) {
                    binding.actionLabel.setText(nyVipModel.getSvipTab().getBtnName());
                } else {
                    // Without a button name from the server, the label falls back to a fixed entry
                    // from the message table.
                    binding.actionLabel.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                }


                if (nyVipModel.getSvipProducts() != null) {
                    // The terms text is shown only when showPrivacy equals a fixed marker from the
                    // message table; a missing products block also hides it.
                    if (TextUtils.equals(nyVipModel.getSvipProducts().getShowPrivacy(), DecoderHolder.Messages.decode(new byte[]{22}, new byte[]{}))) {
                        binding.termsDescLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding.termsDescLabel.setVisibility(View.GONE);
                    }
                } else {
                    binding.termsDescLabel.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initView() {
        // One dp converted to pixels and added to the screen width below to size the authority
        // list.
        int lineBlockSize = DisplayUtils.dpToPx(getContext(), 1);


        // Two spans per row; the span lookup below decides whether a card fills one span or both.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        authorityAdapter = new VipMultiAdapter(authorityItems);
        binding.list.setAdapter(authorityAdapter);


        // Item view types 0 and 2 take the full row, the others half of it.
        authorityAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> {
            // Example: the types 0,0,2,0,0,3,3,1 from the observer's example lay out as five full
            // rows, then the two type-3 cards side by side, then the type-1 card alone in a half
            // row.
            if (viewType == 0 || viewType == 2) {
                return 2;
            }

            return 1;
        });


        binding.list.getLayoutParams().width = lineBlockSize + DisplayUtils.getScreenWidth(getContext());
        // Lets the header stay alongside the adapter's empty view when there are no authorities,
        // so the products remain on screen.
        authorityAdapter.setHeaderWithEmptyEnable(true);
        // Inflated against the list to get its layout params but not attached; the adapter then
        // adds it as a header row.
        headerBinding = VisitHeadInfoBinding.inflate(getLayoutInflater(), binding.list, false);

        authorityAdapter.addHeaderView(headerBinding.rootView);


        headerBinding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With no item animator, the notifyItemChanged calls from the click handler rebind cards
        // in place instead of running the default change animation.
        headerBinding.rvProducts.setItemAnimator(null);
        productAdapter = new ProductAdapter(productItems);
        headerBinding.rvProducts.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The product adapter has no header, so positions index productItems directly;
                // positions out of range are ignored.
                if (i < 0 || i >= productItems.size()) {
                    return;
                }

                ProductItemBean bean = productItems.get(i);

                // Tapping the card that is already checked does nothing, so a second tap cannot
                // clear a selection.
                if (bean.isChecked()) {
                    return;
                }

                bean.setChecked(true);
                baseQuickAdapter.notifyItemChanged(i);

                // Unchecks and rebinds every other checked item. Items that share the tapped
                // productId are skipped and keep their state. Example: A is checked and B and C
                // are not; tapping C checks C and rebinds position 2, then unchecks A and rebinds
                // position 0, and B is untouched.
                for (int i1 = 0; i1 < productItems.size(); i1++) {
                    ProductItemBean productItemBean = productItems.get(i1);
                    if (TextUtils.equals(bean.getProductId(), productItems.get(i1).getProductId())) {
                        continue;
                    }

                    if (productItemBean.isChecked()) {
                        productItemBean.setChecked(false);
                        baseQuickAdapter.notifyItemChanged(i1);
                    }
                }


            }
        });

        // Only tv_btn taps reach this listener, because that is the single child id
        // VipMultiAdapter registers.
        authorityAdapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // getItemOrNull yields null for a position outside the data, and such taps are
                // dropped, as are cards without an authority bean.
                VipAuthorityItem item = authorityAdapter.getItemOrNull(i);
                if (item == null) {
                    return;
                }

                VipPageData.VipTabModel.AuthoritiesBean bean = item.getAuthoritiesBean();
                if (bean == null) {
                    return;
                }

                if (view.getId() == R.id.tv_btn) {

                    // For LIKE_YOU, a non-empty gotoUrl that contains a fixed marker from the
                    // message table starts a purchase of the checked product instead of opening
                    // the link. In every other case, LIKE_YOU or not, gotoUrl is opened through
                    // ChatNavigator.
                    if (TextUtils.equals(bean.getType(), AuthorityType.LIKE_YOU.name())) {
                        if (!TextUtils.isEmpty(bean.getGotoUrl()) && bean.getGotoUrl().contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                            requestPurchase();
                            return;
                        }
                        ChatNavigator.openLink(getContext(), bean.getGotoUrl(), false);

                        return;
                    }

                    ChatNavigator.openLink(getContext(), bean.getGotoUrl(), false);
                }
            }
        });

        binding.actionLabel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the same purchase path as the LIKE_YOU card shortcut.
                requestPurchase();
            }
        });
    }

    /**
     * Picks the first checked product in list order and builds the payment parameters from it. If
     * nothing is checked, a toast asks for a selection and no loading indicator is shown.
     */
    private void requestPurchase() {
        ProductItemBean productItemBean = null;

        List<String> productIds = new ArrayList<>();

        for (ProductItemBean productItem : productItems) {
            if (productItem.isChecked()) {
                if (productItemBean == null) {
                    productItemBean = productItem;
                }
            }
            productIds.add(String.valueOf(productItem.getProductId()));
        }

        if (productItemBean == null) {
            ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            return;
        }

        HashMap<String, String> payPrams = new HashMap<>();
        payPrams.put(StringTable.payKeyProductId, String.valueOf(productItemBean.getProductId()));
        // Origin and scene both carry the svip value. purchaseListener compares the returned
        // origin with this value to recognise results that belong to this page.
        payPrams.put(StringTable.payKeyOrigin, StringTable.paySvipValue);
        payPrams.put(StringTable.payKeyAmount, productItemBean.getAmount());
        payPrams.put(StringTable.payKeyScene, StringTable.paySvipValue);

        // The indicator is cleared only in purchaseListener.onResult, so it stays up until
        // PaymentHelper reports back.
        showLoading();

        PaymentHelper.purchaseFromFragment(
                this,
                payPrams,
                String.valueOf(productItemBean.getProductId()),
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
        );

    }

    /**
     * Binds one product card. Selected and unselected cards differ in background, text colours,
     * the month label's top margin and the price size.
     */
    public static class ProductAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {
        public ProductAdapter(@Nullable List<ProductItemBean> data) {
            super(R.layout.item_visit_center_product, data);
        }

        public int spacing;

        @NonNull
        @Override
        public BaseViewHolder createBaseViewHolder(@NonNull View view) {
            BaseViewHolder vh = super.createBaseViewHolder(view);
            // Two dp in pixels, stored when a holder is created, which happens before any bind of
            // that holder. convert derives its paddings and margins from this value.
            spacing = DisplayUtils.dpToPx(getContext(), 2);
            return vh;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ProductItemBean productsNewBean) {


            TextView tv_save = baseViewHolder.getView(R.id.tv_save);
            tv_save.setText(productsNewBean.getDiscountDesc());

            // INVISIBLE rather than GONE keeps the label's space, so cards with and without a
            // discount keep the same layout.
            if (TextUtils.isEmpty(productsNewBean.getDiscountDesc())) {
                tv_save.setVisibility(View.INVISIBLE);
            } else {
                tv_save.setVisibility(View.VISIBLE);
            }

            TextView tv_month = baseViewHolder.getView(R.id.tv_month);
            tv_month.setText(productsNewBean.getValidNums());

            TextView tv_month_txt = baseViewHolder.getView(R.id.tv_month_txt);
            tv_month_txt.setText(productsNewBean.getValidUnit());

            View line = baseViewHolder.getView(R.id.line);

            View ll_product = baseViewHolder.getView(R.id.ll_product);

            TextView tv_total = baseViewHolder.getView(R.id.tv_total);
            TextView tv_price = baseViewHolder.getView(R.id.tv_price);

            int colorWhite = ContextCompat.getColor(getContext(), R.color.white);
            int colorBlack = ContextCompat.getColor(getContext(), R.color.theme_222222);
            // Multiples of the 2dp unit: 8dp top padding, a 6dp margin for unselected cards and a
            // 14dp margin for the selected one.
            int topPadding = spacing * 4;
            int topMargin = spacing * 3;
            int topMargin2 = spacing * 7;


            // Reset on every bind because holders are recycled. Only a selected card that shows
            // formatPrice after the guide sets it back to full opacity.
            tv_total.setAlpha(0.5f);


            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();

            if (productsNewBean.isChecked()) {
                TextViewCompat.setTextAppearance(tv_save, R.style.text_style_font_weight_700);


                ll_product.setBackgroundResource(R.drawable.shape_ff1d53_16r);
                tv_save.setBackgroundResource(R.drawable.shape_c00331_top_16r);

                tv_save.setTextColor(colorWhite);
                tv_month.setTextColor(colorWhite);

                ((ViewGroup.MarginLayoutParams) tv_month.getLayoutParams()).topMargin = topMargin2;

                tv_month_txt.setTextColor(colorWhite);
                line.setBackgroundColor(colorWhite);
                tv_total.setTextColor(colorWhite);
                tv_price.setTextColor(colorWhite);


                // Before the guide is shown, or when there is no formatted price, the price is
                // built from the currency label, single price and unit, with the first two at size
                // 20. Otherwise formatPrice is used alone at size 20. Unselected cards use 18 in
                // both cases.
                if (!NayoApplication.getInstance().isGuideShown() || TextUtils.isEmpty(productsNewBean.getFormatPrice())) {
                    spanTextBuilder.appendSize(productsNewBean.getCurrencyLabel(), 20);
                    spanTextBuilder.appendSize(productsNewBean.getSinglePrice(), 20);
                    spanTextBuilder.append(productsNewBean.getSinglePriceUnit());
                } else {
                    spanTextBuilder.appendSize(productsNewBean.getFormatPrice(), 20);
                    tv_total.setAlpha(1f);
                }
            } else {
                TextViewCompat.setTextAppearance(tv_save, R.style.text_style_font_weight_400);
                tv_save.setBackground(null);
                ll_product.setBackgroundResource(R.drawable.shape_eee_line_16r);
                tv_save.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                tv_save.setPadding(0, topPadding, 0, 0);

                tv_month.setTextColor(colorBlack);
                ((ViewGroup.MarginLayoutParams) tv_month.getLayoutParams()).topMargin = topMargin;
                tv_month_txt.setTextColor(colorBlack);
                line.setBackgroundResource(R.color.theme_10black);
                tv_total.setTextColor(colorBlack);
                tv_price.setTextColor(colorBlack);


                if (!NayoApplication.getInstance().isGuideShown() || TextUtils.isEmpty(productsNewBean.getFormatPrice())) {
                    spanTextBuilder.appendSize(productsNewBean.getCurrencyLabel(), 18);
                    spanTextBuilder.appendSize(productsNewBean.getSinglePrice(), 18);
                    spanTextBuilder.append(productsNewBean.getSinglePriceUnit());
                } else {
                    spanTextBuilder.appendSize(productsNewBean.getFormatPrice(), 18);
                }
            }


            // The guide flag swaps the targets. When it is shown, tv_total gets the built span and
            // tv_price the total price text; otherwise tv_price gets the span and tv_total the
            // total.
            if (NayoApplication.getInstance().isGuideShown()) {
                tv_total.setText(spanTextBuilder.builder);
                tv_price.setText(productsNewBean.getShowTotalPrice());
            } else {
                tv_price.setText(spanTextBuilder.builder);
                tv_total.setText(productsNewBean.getShowTotalPrice());
            }


        }
    }

    /**
     * Binds avatar images, blurred with radius 25 and sampling 2 until visited is true, and loaded
     * normally afterwards.
     */
    public static class AvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AvatarAdapter(@Nullable List<String> data) {
            super(R.layout.item_visit_user_head, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
            ImageView img = baseViewHolder.getView(R.id.iv_avatar);
            if (!visited) {
                ImageLoader.loadBlurred(img, s, new BlurTransformation(25, 2));
            } else {
                ImageLoader.load(img, s, 0, 0);
            }
        }

        /**
         * Read during binding, so it must be set before the adapter is attached, as
         * LongAuthorityAvatarProvider does.
         */
        public boolean visited = false;

        public void setCheckVisited(boolean visited) {
            this.visited = visited;
        }
    }

    /**
     * Maps each authority item to one of four providers keyed by view types 0 to 3, and registers
     * tv_btn so child clicks reach the fragment's listener.
     */
    public static class VipMultiAdapter extends BaseProviderMultiAdapter<VipAuthorityItem> {
        public VipMultiAdapter(@Nullable List<VipAuthorityItem> data) {
            super(data);

            addChildClickViewIds(R.id.tv_btn);

            addItemProvider(new LongAuthorityProvider());
            addItemProvider(new ShortAuthorityProvider());
            addItemProvider(new LongAuthorityAvatarProvider());
            addItemProvider(new CompactAuthorityProvider());
        }

        public void updateCheckVisited(boolean checkVisited) {
            // Only the type-2 provider holds the flag. Setting it rebinds nothing, so visible rows
            // change at the next bind, such as the observer's full refresh.
            BaseItemProvider<VipAuthorityItem> itemProvider = getItemProvider(2);
            if (itemProvider instanceof LongAuthorityAvatarProvider) {
                ((LongAuthorityAvatarProvider) itemProvider).setCheckVisited(checkVisited);
            }
        }

        @Override
        public int getItemType(@NonNull List<? extends VipAuthorityItem> list, int i) {

            VipAuthorityItem rvAuthorityItem = list.get(i);
            // LIKE_YOU is checked first, so it gets type 2 whatever its idx. After that, idx 0 to
            // 4 maps to 0, idx 5 and 6 map to 3, and later indices map to 1.
            if (rvAuthorityItem.getAuthoritiesBean() != null && AuthorityType.LIKE_YOU.name().equals(rvAuthorityItem.getAuthoritiesBean().getType())) {
                return 2;
            }
            if (rvAuthorityItem.getIdx() < 5) {
                return 0;
            }

            if (rvAuthorityItem.getIdx() == 5 || rvAuthorityItem.getIdx() == 6) {
                return 3;
            }

            return 1;
        }
    }

    /**
     * Full-width LIKE_YOU card with a horizontal strip of at most three avatars.
     */
    public static class LongAuthorityAvatarProvider extends BaseItemProvider<VipAuthorityItem> {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_svip_item_long2;
        }


        /**
         * Handed to a new AvatarAdapter on every bind; set through
         * VipMultiAdapter.updateCheckVisited.
         */
        public boolean checkVisited;

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }


        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, VipAuthorityItem binfo) {
            VipPageData.VipTabModel.AuthoritiesBean info = binfo.getAuthoritiesBean();
            if (info == null) {
                // A recycled holder may have been hidden by an earlier bind, hence the explicit
                // VISIBLE below once a bean exists. Each of the four providers follows this
                // pattern.
                baseViewHolder.itemView.setVisibility(View.GONE);
                return;
            }

            ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
            AppUtils.setVipAuthorityIcon(info, iv_icon);
            baseViewHolder.setText(R.id.tv_name, info.getName())
                    .setText(R.id.tv_content, info.getExplainText())
                    .setText(R.id.tv_btn, info.getSwitchName())
                    .setGone(R.id.tv_btn, TextUtils.isEmpty(info.getSwitchName()));


            RecyclerView rv_users = baseViewHolder.getView(R.id.rv_users);
            // A new layout manager and adapter are created on each bind, so the avatar strip keeps
            // no state from the holder's previous item.
            rv_users.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_users.setItemAnimator(null);

            List<String> avatars = new ArrayList<>();
            if (binfo.getAvatars() != null) {
                // take with 3 keeps at most the first three avatars.
                avatars.addAll(CollectionsKt.take(binfo.getAvatars(), 3));
            }

            AvatarAdapter avatarAdapter = new AvatarAdapter(avatars);
            avatarAdapter.setCheckVisited(checkVisited);
            rv_users.setAdapter(avatarAdapter);
        }
    }

    /**
     * Half-width type-1 card showing an icon, a name and an explanation.
     */
    public static class ShortAuthorityProvider extends BaseItemProvider<VipAuthorityItem> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vip_item_short;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, VipAuthorityItem binfo) {
            ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
            VipPageData.VipTabModel.AuthoritiesBean info = binfo.getAuthoritiesBean();
            if (info == null) {
                baseViewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
            AppUtils.setVipAuthorityIcon(info, iv_icon);
            // Width and scale type are reset before the nearby-people override because holders are
            // recycled; without the reset, a reused holder would keep the 86dp fit-center icon.
            iv_icon.getLayoutParams().width = DisplayUtils.dpToPx(getContext(), 48);
            iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (info.isNearbyPeople()) {
                iv_icon.getLayoutParams().width = DisplayUtils.dpToPx(getContext(), 86);
                iv_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            baseViewHolder.setText(R.id.tv_name, info.getName())
                    .setText(R.id.tv_content, info.getExplainText());
        }
    }

    /**
     * Type-3 card for idx 5 and 6; it binds like ShortAuthorityProvider but uses its own layout.
     */
    public static class CompactAuthorityProvider extends BaseItemProvider<VipAuthorityItem> {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vip_item_short2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, VipAuthorityItem binfo) {
            ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
            VipPageData.VipTabModel.AuthoritiesBean info = binfo.getAuthoritiesBean();
            if (info == null) {
                baseViewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
            AppUtils.setVipAuthorityIcon(info, iv_icon);
            iv_icon.getLayoutParams().width = DisplayUtils.dpToPx(getContext(), 48);
            iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (info.isNearbyPeople()) {
                iv_icon.getLayoutParams().width = DisplayUtils.dpToPx(getContext(), 86);
                iv_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            baseViewHolder.setText(R.id.tv_name, info.getName())
                    .setText(R.id.tv_content, info.getExplainText());
        }
    }

    /**
     * Full-width type-0 card for idx 0 to 4, with a remaining-count label and an optional switch
     * button.
     */
    public static class LongAuthorityProvider extends BaseItemProvider<VipAuthorityItem> {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vip_item_long;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, VipAuthorityItem binfo) {
            VipPageData.VipTabModel.AuthoritiesBean info = binfo.getAuthoritiesBean();
            if (info == null) {
                baseViewHolder.itemView.setVisibility(View.GONE);
                return;
            }

            baseViewHolder.itemView.setVisibility(View.VISIBLE);

            ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
            AppUtils.setVipAuthorityIcon(info, iv_icon);

            baseViewHolder.setText(R.id.tv_name, info.getName())
                    .setText(R.id.tv_content, info.getExplainText())
                    .setText(R.id.tv_left, info.getLeftNumStr())
                    .setText(R.id.tv_btn, info.getSwitchName())
                    .setGone(R.id.tv_left, TextUtils.isEmpty(info.getLeftNumStr()))
                    .setGone(R.id.tv_btn, TextUtils.isEmpty(info.getSwitchName()));


            TextView tv_btn = baseViewHolder.getView(R.id.tv_btn);

            int colorResId = R.color.theme_222222;
            int drawableResId = 0;


            // Flags are checked in the order private chat, boost, bomb, and the first match wins.
            // Private chat and bomb get white text, while boost keeps the dark default. With no
            // flag set, resource 0 clears the background.
            if (info.isPrivateChat()) {
                drawableResId = R.drawable.shape_brand6_60r;
                colorResId = R.color.white;
            } else if (info.isBoost()) {
                drawableResId = R.drawable.shape_ffeb37_60r;
            } else if (info.isBomb()) {
                drawableResId = R.drawable.shape_6926d6_60r;
                colorResId = R.color.white;
            }

            tv_btn.setBackgroundResource(drawableResId);
            tv_btn.setTextColor(ContextCompat.getColor(getContext(), colorResId));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Bottom margin rule for the action button: with a navigation-bar inset above 24dp, the
        // margin is the inset plus 24dp; otherwise it is a fixed 48dp. Example at 3x density: 24dp
        // is 72px and 48dp is 144px, so a 126px bar gives 198px and a 48px gesture bar gives
        // 144px.
        int defaultBottomMargin = DisplayUtils.dpToPx(getContext(), 48);
        int bottomOffset = DisplayUtils.dpToPx(getContext(), 24);


        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.actionLabel.getLayoutParams();
                params.bottomMargin = systemInsets.bottom > bottomOffset ? (systemInsets.bottom + bottomOffset) : defaultBottomMargin;
                binding.actionLabel.requestLayout();
                // Insets are returned unconsumed so child views still receive them.
                return insets;
            }
        });


        // Paired with removeListener in onDestroyView, so the callback is registered only while
        // this view exists.
        PaymentHelper.addListener(purchaseListener);

        // Spans are placed over the terms text as inflated from the layout, at the first
        // occurrence of each link text that indexOf finds.
        String fullText = binding.termsDescLabel.getText().toString();
        SpannableString spannable = new SpannableString(fullText);

        String firstLinkText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        String secondLinkText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

        int start = fullText.indexOf(firstLinkText);
        if (start > 0) {
            spannable.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.firstLinkTarget, false), start, start + firstLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = fullText.indexOf(secondLinkText);

        if (start > 0) {
            spannable.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.secondLinkTarget, false), start, start + secondLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.termsDescLabel.setText(spannable);
        // LinkMovementMethod is what delivers taps to clickable spans in a TextView.
        binding.termsDescLabel.setMovementMethod(LinkMovementMethod.getInstance());


        if (!NayoApplication.getInstance().isGuideShown()) {
            // Before the guide is shown, the terms area is fixed at 72dp and clips its content.
            binding.termsScroll.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 72);
            binding.termsScroll.setClipChildren(true);
            binding.termsScroll.setClipToPadding(true);
            binding.termsScroll.setClipToOutline(true);
        }

    }

    /**
     * Kept in a final field so the same instance is added to and removed from PaymentHelper.
     */
    public final BillingFacade.PayParamsCallback purchaseListener = new BillingFacade.PayParamsCallback() {


        @Override
        public void onResult(boolean success, HashMap<String, String> payParams) {
            // Runs first, so the indicator shown by requestPurchase is cleared on failure as well.
            hideLoading();

            if (!success) {
                return;
            }

            if (payParams == null) {
                return;
            }

            // Results whose origin is not the svip value come from another purchase flow and are
            // ignored.
            if (!TextUtils.equals(payParams.get(StringTable.payKeyOrigin), StringTable.paySvipValue)) {
                return;
            }

            if (getActivity() instanceof VipActivity) {
                ((VipActivity) getActivity()).refreshPage();
            }

            // The after-purchase dialog is read from the current page data and shown only while
            // the fragment has an activity.
            VipPageData vipPageData = viewModel.getVipData().getValue();
            if (vipPageData != null) {
                if (vipPageData.getSvipProducts() != null) {
                    if (vipPageData.getSvipProducts().getAfterLikedPop() != null) {
                        if (getActivity() != null) {
                            NoticeDialog.newInstance(getActivity().getSupportFragmentManager(), vipPageData.getSvipProducts().getAfterLikedPop());
                        }
                    }
                }
            }

            // Posted after every successful svip result, whether or not the dialog was shown.
            EventBus.sendEventGlobal(new PlaceholderEvent(0));

        }
    };

    @Override
    public void onDestroyView() {
        // Removed before super, so no result reaches this fragment once its view is torn down.
        PaymentHelper.removeListener(purchaseListener);
        super.onDestroyView();
    }




    /** The authority list's span rule in the form SpanSizeDelegate calls: view types 0 and 2 take the full row. */
    static int spanSizeFor2(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Position and gridLayoutManager are ignored; types 1 and 3 return 1, matching the lambda
        // in initView.
        return viewType == 0 || viewType == 2 ? 2 : 1;
    }
}
