/*
 * A bottom-anchored VIP purchase dialog. It reads an authority type, a source string and an
 * optional preloaded ChatPageConfig from its arguments. When no config was passed, it fetches one
 * through AuthorityPresenter, and showAuthority then fills a banner carousel and a three-column
 * product grid from it. The user checks exactly one product, and the buy button hands that product
 * to PaymentHelper. The shared paymentCallback either posts a global event, shows a follow-up
 * popup and dismisses, or refetches the authority data. The static sShowing flag tracks whether a
 * dialog of this type is currently up.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import com.youth.banner.adapter.BannerAdapter;

import app.main2.NayoApplication;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import app.billing.BillingFacade;
import app.presenter3.AuthorityPresenter;
import app.event.BareEvent2;
import app.base.BaseDialogFragment;
import app.binding.DialogBuyVipBinding;
import app.profile.VipFragment.ProductAdapter;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VipPageDialog extends BaseDialogFragment<AuthorityPresenter> implements app.view.AuthorityView {
    /**
     * Set to true by showWithPage before the fragment transaction and again in onCreate, and
     * cleared only in onDismiss. Because it is static, it reflects whichever instance was last
     * shown or dismissed.
     */
    public static AtomicBoolean sShowing = new AtomicBoolean(false);

    public DialogBuyVipBinding binding;

    /**
     * Shared by reference with productAdapter. showAuthority refills this same list in place
     * rather than replacing it, so the adapter keeps seeing the current items.
     */
    public final List<ProductItemBean> products = new ArrayList<>();
    public ProductAdapter productAdapter;
    public String authorityType;
    public String from;
    /**
     * Stays null until arguments or a fetched result supply it. onStart treats null as the signal
     * to fetch from the presenter.
     */
    public ChatPageConfig pageData;

    /**
     * Registered in onViewCreated and removed in onDestroyView. On success it reads the after-VIP
     * popup config, which is null when no page data was loaded, posts BareEvent2(0), shows
     * VipPopupDialog on the parent manager and dismisses. On failure it shows loading and
     * re-requests the authority data, whose result arrives in showAuthority.
     */
    public final BillingFacade.PayParamsCallback paymentCallback = new BillingFacade.PayParamsCallback() {
        @Override
        public void onResult(boolean isPurchased, HashMap<String, String> payPrams) {
            if (isPurchased) {
                ChatPageConfig.AfterVipPopBean afterVipPopBean = null;
                if (pageData != null) {
                    afterVipPopBean = pageData.getAfterVipPop();
                }
                EventBus.sendEventGlobal(new BareEvent2(0));
                VipPopupDialog.show(getParentFragmentManager(), afterVipPopBean);
                dismissAllowingStateLoss();
            } else {
                showLoading();
                presenter.fetchAuthority(authorityType, from);
            }
        }
    };

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // and sizes to its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM); // 让弹窗在底部
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuyVipBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the flag here as well covers a fragment that the system recreates from saved
        // state, where showWithPage never runs.
        sShowing.set(true);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view goes away, so a late purchase result no longer
        // drives this fragment's loading state, presenter or fragment manager.
        PaymentHelper.removeListener(paymentCallback);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        sShowing.set(false);
        super.onDismiss(dialog);
    }

    /**
     * onStart runs after onViewCreated, so pageData already holds any config from the arguments
     * and no fetch is needed. Once showAuthority has stored a fetched config, later restarts also
     * return here without refetching.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (pageData != null) {
            return;
        }
        showLoading();
        // INVISIBLE rather than GONE keeps the layout's size while hiding half-filled content.
        // showAuthority makes the root visible again.
        binding.rootView.setVisibility(View.INVISIBLE);
        presenter.fetchAuthority(authorityType, from);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Each argument key is a decoded string. These keys must match the ones showWithPage
            // writes, or the fields stay null.
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                authorityType = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                from = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                pageData = (ChatPageConfig) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Both sizes are converted to pixels once, here, and captured by the insets listener.
        int defaultMargin = DisplayUtils.dpToPx(getContext(), 48);
        int insetThreshold = DisplayUtils.dpToPx(getContext(), 24);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
                // With a density of 2, the threshold is 48px and the default margin is 96px. A
                // 96px navigation bar gives 96 + 48 = 144px. A 32px gesture bar is not above 48,
                // so the margin falls back to 96px.
                if (systemBarInsets.bottom > insetThreshold) {
                    layoutParams.bottomMargin = systemBarInsets.bottom + insetThreshold;
                } else {
                    layoutParams.bottomMargin = defaultMargin;
                }
                binding.viewBottom.requestLayout();

                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });

        PaymentHelper.addListener(paymentCallback);

        binding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With no item animator, notifyItemChanged on a check toggle redraws the cell without the
        // default change animation.
        binding.rvProducts.setItemAnimator(null);

        productAdapter = new ProductAdapter(products);
        binding.rvProducts.setAdapter(productAdapter);

        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions outside the list are ignored, so a click on a stale position cannot
                // index past the products.
                if (position < 0 || position >= products.size()) {
                    return;
                }
                ProductItemBean productItemBean = products.get(position);
                // Tapping an already-checked product does nothing. A product is never unchecked by
                // tapping it, so once a selection exists one always stays.
                if (!productItemBean.isChecked()) {
                    productItemBean.setChecked(true);
                    adapter.notifyItemChanged(position);

                    // Uncheck the previously selected product
                    for (int i = 0; i < products.size(); i++) {
                        ProductItemBean otherItem = products.get(i);
                        // The loop skips the tapped product itself (same id) and every unchecked
                        // item. It unchecks the first other checked item and stops. For
                        // A(checked), B, C, tapping C checks C, unchecks A and breaks.
                        if (!(!TextUtils.equals(productItemBean.getProductId(), products.get(i).getProductId())) || !otherItem.isChecked()) {
                            continue;
                        }
                        otherItem.setChecked(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }

                    updateSelection(productItemBean);
                }
            }
        });

        // The terms text comes from the layout. Each of the two decoded link texts is located by
        // indexOf and covered with a LinkSpan that carries a decoded colour and a ConfigFlags key.
        String termsText = binding.tvTermsDesc.getText().toString();
        SpannableString spannableString = new SpannableString(termsText);

        String firstLinkText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        String secondLinkText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

        // indexOf returns -1 when the link text is absent, and then no span is applied.
        int startPos = termsText.indexOf(firstLinkText);
        if (startPos > 0) {
            spannableString.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.stringKeyH, false), startPos, startPos + firstLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int secondPos = termsText.indexOf(secondLinkText);
        if (secondPos > 0) {
            spannableString.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), ConfigFlags.stringKeyF, false), secondPos, secondPos + secondLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvTermsDesc.setText(spannableString);
        // Without LinkMovementMethod, taps on the spans would not reach the LinkSpan click
        // handlers.
        binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startPurchase();
            }
        });

        // When the arguments carried a config, the page renders right away, and onStart then skips
        // the fetch.
        if (pageData != null) {
            showAuthority(pageData);
        }
    }

    @Override
    public AuthorityPresenter createPresenter() {
        return new AuthorityPresenter(this);
    }

    /**
     * The first checked product is the one purchased. If none is checked, a toast asks the user to
     * choose one and nothing is sent.
     */
    private void startPurchase() {
        List<String> productIds = new ArrayList<>();
        ProductItemBean currentItem = null;
        for (ProductItemBean productItemBean : products) {
            if (productItemBean.isChecked() && currentItem == null) {
                currentItem = productItemBean;
            }
            productIds.add(productItemBean.getProductId());
        }

        if (currentItem == null) {
            ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            return;
        }

        String productId = currentItem.getProductId();
        // The purchase properties carry the product id and amount, plus two StringTable keys that
        // both get StringTable.text06. The source is added under a decoded key only when it is
        // non-empty.
        HashMap<String, String> extraProperties = new HashMap<>();
        extraProperties.put(StringTable.text32, productId);
        extraProperties.put(StringTable.text35, currentItem.getAmount());
        extraProperties.put(StringTable.text33, StringTable.text06);
        extraProperties.put(StringTable.text34, StringTable.text06);

        if (!TextUtils.isEmpty(from)) {
            extraProperties.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        }
        // Loading is shown before the purchase starts. The outcome returns through paymentCallback
        // rather than from this call.
        showLoading();
        PaymentHelper.purchaseFromFragment(this, extraProperties, productId, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The tag is hidden first, so it appears only for a product with a non-empty button
     * description. A null product leaves the button text unchanged and the tag hidden.
     */
    public final void updateSelection(ProductItemBean productItemBean) {
        binding.tvBtnTag.setVisibility(View.GONE);
        if (productItemBean != null) {
            binding.tvBtn.setText(productItemBean.getButtonName());
            if (!TextUtils.isEmpty(productItemBean.getButtonDesc())) {
                binding.tvBtnTag.setVisibility(View.VISIBLE);
                binding.tvBtnTag.setText(productItemBean.getButtonDesc());
            }
        }
    }

    @Override
    public void onError(int code) {

    }

    /**
     * Reached from the presenter after a fetch and directly from onViewCreated. Null data is
     * ignored, which leaves a fetched page's root still invisible.
     */
    @Override
    public void showAuthority(ChatPageConfig data) {
        if (data == null) {
            return;
        }

        binding.rootView.setVisibility(View.VISIBLE);

        // The terms text shows only once the application reports that its guide has been shown.
        if (NayoApplication.getInstance().isGuideShown()) {
            binding.tvTermsDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvTermsDesc.setVisibility(View.GONE);
        }

        pageData = data;
        // The config's close flag controls both the close icon and whether back presses or outside
        // touches can dismiss the dialog. INVISIBLE keeps the icon's space in the layout.
        if (pageData.getClose() == true) {
            binding.ivClose.setVisibility(View.VISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            binding.ivClose.setVisibility(View.INVISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }

        // The two-argument constructor is used here, and its int argument is not read.
        binding.banner.setAdapter(new VipBannerAdapter(data.getBanners(), 0));
        List<ProductItemBean> products = data.getProducts();
        // The list is cleared and refilled in place so productAdapter, which holds this list,
        // shows the new products after notifyDataSetChanged.
        this.products.clear();
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();

        // The first product that the server marked as checked drives the button label. If none is
        // marked, updateSelection gets null.
        ProductItemBean current = null;
        for (ProductItemBean productItemBean : this.products) {
            if (productItemBean.isChecked()) {
                current = productItemBean;
                break;
            }
        }

        updateSelection(current);
    }

    /**
     * No preloaded config is passed, so the dialog fetches its data in onStart.
     */
    public static void show(FragmentManager fragmentManager, String authorityType, String from) {
        showWithPage(fragmentManager, authorityType, from, null);
    }

    /**
     * Empty strings and null data are left out of the bundle, so onViewCreated leaves the matching
     * fields null. The fragment tag is also a decoded string.
     */
    public static void showWithPage(FragmentManager fragmentManager, String authorityType, String from, ChatPageConfig data) {
        sShowing.set(true);
        VipPageDialog dialog = new VipPageDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(authorityType)) {
            bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), authorityType);
        }
        if (!TextUtils.isEmpty(from)) {
            bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        }
        if (data != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps each banner's type string to one of twelve view types, each with its own layout. It
     * then binds avatars from stored user data, along with the banner's name and text.
     */
    public static class VipBannerAdapter extends BannerAdapter<ChatPageConfig.BannersBean, BaseViewHolder> {

        public VipBannerAdapter(List<ChatPageConfig.BannersBean> mDatas) {
            super(mDatas);
        }

        /**
         * Accepts a raw List and ignores the int. showAuthority builds the adapter through this
         * constructor.
         */
        public VipBannerAdapter(List mDatas, int ignored) {
            super(mDatas);
        }

        /**
         * The type is compared against twelve decoded strings in order, and the first match gives
         * 1 to 12. An unmatched type falls back to the superclass view type.
         */
        @Override
        public int getItemViewType(int position) {
            ChatPageConfig.BannersBean data = getRealData(position);
            if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 1;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 2;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 3;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 4;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 5;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 6;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 7;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 8;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 9;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 10;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 11;
            } else if (TextUtils.equals(data.getType(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return 12;
            }
            return super.getItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The chat layout is inflated before the switch, so any view type outside 1 to 12
            // still gets that layout.
            View view = inflater.inflate(R.layout.view_vip_page_chat, parent, false);
            switch (viewType) {
                case 1:
                    view = inflater.inflate(R.layout.view_vip_page_chat, parent, false);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.view_vip_page_view, parent, false);
                    break;
                case 3:
                    view = inflater.inflate(R.layout.view_vip_page_privacy, parent, false);
                    break;
                case 4:
                    view = inflater.inflate(R.layout.view_vip_page_boost, parent, false);
                    break;
                case 5:
                    view = inflater.inflate(R.layout.view_vip_page_header, parent, false);
                    break;
                case 6:
                    view = inflater.inflate(R.layout.view_vip_page_filter, parent, false);
                    break;
                case 7:
                    view = inflater.inflate(R.layout.view_vip_page_exposure, parent, false);
                    break;
                case 8:
                    view = inflater.inflate(R.layout.view_vip_page_recommend, parent, false);
                    break;
                case 9:
                    view = inflater.inflate(R.layout.view_vip_page_visited, parent, false);
                    break;
                case 10:
                    view = inflater.inflate(R.layout.view_vip_page_liked, parent, false);
                    break;
                case 11:
                    view = inflater.inflate(R.layout.view_vip_page_bomb_msg, parent, false);
                    break;
                case 12:
                    view = inflater.inflate(R.layout.view_vip_page_vip_label, parent, false);
                    break;
                default:
                    break;
            }
            return new BaseViewHolder(view);
        }

        /**
         * The avatar URL and the gender are read from the default KeyValueStore on every bind.
         * Types 1, 2, 8 and 9 choose a drawable by gender: MALE gets the male image, and any other
         * value, null included, gets the female one. Types 3, 4, 5 and 11 load the stored avatar
         * URL, and the remaining types set no avatar.
         */
        @Override
        public void onBindView(BaseViewHolder holder, ChatPageConfig.BannersBean data, int position, int size) {
            String avatarUrl = KeyValueStore.getDefaultInstance().getString(StringTable.text69);
            String userGender = KeyValueStore.getDefaultInstance().getString(StringTable.text66);
            if (holder.getItemViewType() == 1) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                if (TextUtils.equals(userGender, GenderEnum.MALE.name())) {
                    ivAvatar.setImageResource(R.mipmap.icon_male_private_chat);
                } else {
                    ivAvatar.setImageResource(R.mipmap.icon_female_private_chat);
                }
            } else if (holder.getItemViewType() == 2) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                if (TextUtils.equals(userGender, GenderEnum.MALE.name())) {
                    ivAvatar.setImageResource(R.mipmap.icon_male_view);
                } else {
                    ivAvatar.setImageResource(R.mipmap.icon_female_view);
                }
            } else if (holder.getItemViewType() == 3) {
                ImageLoader.load(holder.getView(R.id.iv_avatar), avatarUrl, 0, 0);
            } else if (holder.getItemViewType() == 4) {
                ImageLoader.load(holder.getView(R.id.iv_avatar), avatarUrl, 0, 0);
            } else if (holder.getItemViewType() == 5) {
                ImageLoader.load(holder.getView(R.id.iv_avatar), avatarUrl, 0, 0);
            } else if (holder.getItemViewType() == 11) {
                ImageLoader.load(holder.getView(R.id.iv_avatar), avatarUrl, 0, 0);
            } else if (holder.getItemViewType() == 8) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                if (TextUtils.equals(userGender, GenderEnum.MALE.name())) {
                    ivAvatar.setImageResource(R.mipmap.icon_male_recommend);
                } else {
                    ivAvatar.setImageResource(R.mipmap.icon_female_recommend);
                }
            } else if (holder.getItemViewType() == 9) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                if (TextUtils.equals(userGender, GenderEnum.MALE.name())) {
                    ivAvatar.setImageResource(R.mipmap.icon_vip_like_banner);
                } else {
                    ivAvatar.setImageResource(R.mipmap.icon_vip_like_banner_female);
                }
            }
            // getViewOrNull is used because not every banner layout has a title or content view,
            // and missing views are skipped.
            TextView tvTitle = holder.getViewOrNull(R.id.tv_title);
            if (tvTitle != null) {
                tvTitle.setText(data.getName());
            }
            TextView tvContent = holder.getViewOrNull(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setText(data.getText());
            }
        }
    }
}
