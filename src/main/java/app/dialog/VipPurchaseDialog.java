/*
 * Shows a bottom-sheet purchase dialog with a two-page pager: page 0 sells VIP and page 1 sells
 * SVIP. The static show methods pack the launch values into an arguments bundle, and every child
 * page receives that same bundle. Each page either takes its config from the bundle or fetches it
 * through its presenter. It can enrich the products with Play Billing details, then binds banners,
 * a product grid and a buy button, and calls back into the dialog to set up the tab strip. A
 * purchase goes through PaymentHelper, and the page's registered callback either reloads the
 * config or dismisses the dialog. A static flag records whether a dialog is on screen.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.model.LikePageConfig;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.model.TitleBean;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.adapter.VipBannerAdapter;
import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.billing.BillingFacade;
import app.billing.ProductDetailsUpdater;
import app.billing.ProductQueryHelper;
import app.binding.DialogBuyVipBinding;
import app.binding.DialogBuyVipPremiumBinding;
import app.binding.DialogBuyVisitBinding;
import app.binding.VipDialogTabCustomBinding;
import listener.SingleClickListener;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import app.view.AuthorityView;
import app.view.PurchaseView;
import app.event.BareEvent2;
import app.event.PlaceholderEvent;
import app.profile.VipFragment.ProductAdapter;
import app.profile.VipPageFragment.VipProductAdapter;
import image.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.main2.NayoApplication;
import app.presenter3.AuthorityPresenter;
import app.presenter3.CouponPresenter;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the tab strip and the pager; the two page fragments below call setTabs on it once their
 * config is bound.
 */
public class VipPurchaseDialog extends BaseDialogFragment<BasePresenter> {
    public DialogBuyVipPremiumBinding binding;
    public FragmentStateAdapter pagerAdapter;
    /**
     * Titles for the custom tab views, indexed by tab position. It is filled only by setTabs, and
     * updateTabs and styleTab read it by position.
     */
    public final List<TitleBean> tabInfos = new ArrayList<>();
    /**
     * Shared by every instance. It is set true when a dialog is requested or created and false
     * when one is dismissed, so other code can check whether a purchase dialog is showing.
     */
    public static AtomicBoolean visible = new AtomicBoolean(false);

    /**
     * Opens straight on the SVIP page (type 1) with a like-page config and no chat config.
     */
    public static void showSvip(FragmentManager fm, String authority, String from, LikePageConfig likePageConfig) {
        show(fm, authority, from, null, likePageConfig, 1);
    }

    /**
     * Only non-empty strings and non-null configs go into the bundle, so the pages must test
     * containsKey before reading. The type value also picks the page the pager opens on, because
     * onViewCreated reads an int argument as the starting page.
     */
    public static void show(FragmentManager fm, String authority, String from, ChatPageConfig vipData, LikePageConfig likePageConfig, int type) {
        // A destroyed manager cannot run a fragment transaction, so the call returns before the
        // visibility flag is touched.
        if (fm.isDestroyed()) {
            return;
        }
        // The flag is raised here, before the transaction commits, so a check made straight after
        // this call already sees a dialog pending.
        visible.set(true);
        VipPurchaseDialog dc = new VipPurchaseDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(authority)) {
            bundle.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), authority);
        }
        if (!TextUtils.isEmpty(from)) {
            bundle.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), from);
        }
        if (vipData != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), vipData);
        }
        if (likePageConfig != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), likePageConfig);
        }
        //1.SVIP 0.VIP
        bundle.putInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), type);
        // Both child pages later receive this same bundle through the pager adapter.
        dc.setArguments(bundle);
        dc.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes an empty authority, which show skips, so the pages get no authority key.
     */
    public static void showFrom(FragmentManager fm, String from, int type) {
        show(fm, "", from, null, null, type);
    }

    /**
     * Like show without configs, so each page loads its config through its presenter in onResume.
     */
    public static void showWithType(FragmentManager fm, String authority, String from, int type) {
        show(fm, authority, from, null, null, type);
    }

    /**
     * Always opens on the VIP page (type 0) with a preloaded chat config, so that page can bind at
     * once without fetching.
     */
    public static void showWithBean(FragmentManager fm, String authority, String from, ChatPageConfig vipBean) {
        show(fm, authority, from, vipBean, null, 0);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuyVipPremiumBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visible.set(true);
        // Frameless style with a bottom slide animation; it must be set in onCreate, before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When DialogQueue reports an animation playing, the window type is switched to an
        // application panel before the dialog is returned. Otherwise the default window type is
        // kept.
        if (DialogQueue.SingletonHolder.getInstance().isAnyAnimPlaying() && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the shared flag before the superclass tears the dialog down.
        visible.set(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pixel sizes are computed once here and captured by the insets listener below.
        int dp24 = DisplayUtils.dpToPx(getContext(), 24);
        int dp48 = DisplayUtils.dpToPx(getContext(), 48);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets insetsBar = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.LayoutParams layoutParams = binding.viewBottom.getLayoutParams();
                // A bottom bar taller than 24dp gets 24dp added, and anything smaller gets a fixed
                // 48dp. At 3x density (24dp=72px, 48dp=144px), a 126px inset gives 198px and a
                // 48px inset gives 144px.
                layoutParams.height = insetsBar.bottom > dp24 ? insetsBar.bottom + dp24 : dp48;
                binding.getRoot().requestLayout();
                return insets;
            }
        });

        // Initialize Adapter
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment;
                // Position 0 builds the VIP page; every other position builds the SVIP page.
                if (position == 0) {
                    fragment = new VipPageFragment();

                } else {
                    fragment = new VipPurchaseDialog.SvipPageFragment();
                }
                // Each page gets the dialog's own arguments bundle, so both read their keys from
                // the extras that show packed.
                fragment.setArguments(getArguments());
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Fixed at two pages, matching the two tags that updateTabs assigns by index.
                return 2;
            }
        };

        binding.pager.setAdapter(pagerAdapter);

        // Selecting or unselecting a tab restyles its custom view. Tabs that have no custom view
        // yet are skipped until updateTabs inflates one.
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {

                    VipDialogTabCustomBinding bind = VipDialogTabCustomBinding.bind(tab.getCustomView());
                    styleTab(tab, bind);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    VipDialogTabCustomBinding bind = VipDialogTabCustomBinding.bind(tab.getCustomView());
                    styleTab(tab, bind);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The strategy leaves tabs empty. Their content comes from the custom views that
        // updateTabs attaches once titles arrive.
        new TabLayoutMediator(binding.tab, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            }
        }).attach();
        // Does nothing while tabInfos is empty; setTabs calls it again after filling the titles.
        updateTabs();

        // Defaults to page 0 (VIP) when there are no arguments. An int value of 1 opens the SVIP
        // page.
        int position = 0;
        if (getArguments() != null) {
            position = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        binding.pager.setCurrentItem(position, false);
        // Swiping between pages is stays off until setTabs is called with titleShow true.
        binding.pager.setUserInputEnabled(false);//关闭左右滑动
    }

    public void onPageChanged(int position) {
    }

    /**
     * Called by a page after it binds its config. When titles are shown it re-enables swiping,
     * replaces the titles (leaving them empty if the list is null or empty) and builds any missing
     * tab views. When titles are hidden, only the tab strip and swiping are turned off, and the
     * stored titles stay as they were.
     */
    public void setTabs(List<TitleBean> tabInfos, boolean titleShow) {
        if (titleShow) {
            binding.pager.setUserInputEnabled(true);//解除滑动
            binding.tab.setVisibility(View.VISIBLE);
            this.tabInfos.clear();
            if (CollectionUtils2.isNotEmpty(tabInfos)) {
                this.tabInfos.addAll(tabInfos);
            }
            updateTabs();
        } else {
            binding.tab.setVisibility(View.GONE);
            binding.pager.setUserInputEnabled(false);//关闭左右滑动
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void setCurrentPage(int p) {
        binding.pager.setCurrentItem(p, false);
    }

    /**
     * Inflates a custom view only for tabs that have none. A later setTabs call therefore does not
     * rebuild an existing view, and new titles only show when styleTab rewrites the text on a
     * selection change. Expects tabInfos to hold an entry for each tab position.
     */
    private void updateTabs() {
        if (!tabInfos.isEmpty()) {
            int tabCount = binding.tab.getTabCount();
            for (int i = 0; i < tabCount; i++) {

                TabLayout.Tab tab = binding.tab.getTabAt(i);
                TitleBean btt = tabInfos.get(i);
                if (tab == null) {
                    continue;
                }

                // Text is the title, a newline, and the subtitle drawn in the regular-weight style
                // with a decoded color.
                if (tab.getCustomView() == null) {
                    VipDialogTabCustomBinding customTabBinding = VipDialogTabCustomBinding.inflate(getLayoutInflater(), null, false);

                    SpanTextBuilder tabName = new SpanTextBuilder();
                    tabName.append(btt.getTitle());
                    tabName.append("\n");
                    tabName.appendTextAppearance(btt.getSubTitle(), getContext(), R.style.text_style_font_weight_400, Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
                    customTabBinding.tvTabName.setText(tabName.builder);
                    // Clearing the tag first leaves tabs beyond index 1 with no tag image; tab 0
                    // gets the VIP tag and tab 1 the SVIP tag.
                    customTabBinding.ivTag.setImageResource(0);
                    if (i == 0) {
                        customTabBinding.ivTag.setImageResource(R.mipmap.icon_mine_vip_tag);
                    } else if (i == 1) {
                        customTabBinding.ivTag.setImageResource(R.mipmap.icon_mine_svip_tag);
                    }
                    tab.setCustomView(customTabBinding.getRoot());

                    // Horizontal padding of 4dp on the tab's own view, and no vertical padding.
                    int padding = DisplayUtils.dpToPx(getContext(), 4);
                    tab.view.setPadding(padding, 0, padding, 0);

                    // Applies the selected or unselected look right away, because the tab listener
                    // only fires on later selection changes.
                    styleTab(tab, customTabBinding);
                }

            }
        }
    }

    /**
     * Rebuilds the tab text on every call, so a tab always shows the current title and subtitle
     * from tabInfos at its position. The selected tab gets a white rounded background and dark
     * text. An unselected tab has its background cleared (resource 0) and gets grey text.
     */
    public final void styleTab(TabLayout.Tab tab, VipDialogTabCustomBinding binding) {
        int position = tab.getPosition();
        int back = 0;
        if (tab.isSelected()) {
            back = R.drawable.shape_white_60r;
        }
        binding.clTabInfo.setBackgroundResource(back);
        TitleBean btt = tabInfos.get(position);
        if (tab.isSelected()) {
            binding.tvTabName.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_222222));
            SpanTextBuilder tabNameLite = new SpanTextBuilder();
            tabNameLite.append(btt.getTitle());
            tabNameLite.append("\n");
            tabNameLite.appendTextAppearance(btt.getSubTitle(), getContext(), R.style.text_style_font_weight_400, Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            binding.tvTabName.setText(tabNameLite.builder);

        } else {
            binding.tvTabName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bbbbbb));
            SpanTextBuilder tabName = new SpanTextBuilder();
            tabName.append(btt.getTitle());
            tabName.append("\n");
            tabName.appendTextAppearance(btt.getSubTitle(), getContext(), R.style.text_style_font_weight_400, Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            binding.tvTabName.setText(tabName.builder);
        }
    }

    //VIP页面
    public static final class VipPageFragment extends BaseFragment<AuthorityPresenter> implements AuthorityView {

        /**
         * VIP page. It loads a chat config from its arguments or its presenter, and binds a banner
         * pager with dot indicators, a three-column product grid with single selection, and a buy
         * button.
         */
        public DialogBuyVipBinding binding;
        public Handler handler;
        /**
         * Backs the banner adapter; bindData replaces its contents each time it runs.
         */
        public final List<ChatPageConfig.BannersBean> banners = new ArrayList<>();
        public ProductAdapter productAdapter;
        public final List<ProductItemBean> products = new ArrayList<>();
        /**
         * Used only when the guide flag is set, to fetch Play product details before binding.
         */
        public ProductQueryHelper billingHelper;
        /**
         * Advances the banner every 3000ms while the page is resumed and attached. If it runs in
         * any other state, it stops without reposting, and onResume or the touch handler has to
         * restart it.
         */
        public final Runnable autoScrollTask = new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && !isDetached()) {
                    int currentItem = binding.banner.getCurrentItem();
                    // Moves forward with animation until the last banner, then jumps back to 0
                    // without animation. With 3 banners, 0→1→2 animate and 2→0 jumps; with none,
                    // the upper bound is -1, so it resets to 0.
                    if (currentItem < banners.size() - 1 && currentItem >= 0) {
                        binding.banner.setCurrentItem(++currentItem);
                    } else {
                        binding.banner.setCurrentItem(0, false);
                    }
                    if (handler != null) {
                        handler.postDelayed(autoScrollTask, 3000);
                    }
                }
            }
        };
        public String authority;
        public String from;
        public ChatPageConfig vipData;
        /**
         * Registered with PaymentHelper in onViewCreated and removed in onDestroyView, so purchase
         * results only reach a page whose view is alive.
         */
        public final BillingFacade.PayParamsCallback payCallback = new BillingFacade.PayParamsCallback() {
            @Override
            public void onResult(boolean isPaySuccess, HashMap<String, String> payPrams) {
                // After a failed payment, loading is shown and the config is fetched again; the
                // presenter's answer comes back through showAuthority and rebinds the page.
                if (!isPaySuccess) {
                    showLoading();
                    presenter.fetchAuthority(authority, from);

                } else {
                    if (payPrams != null) {
                        // The success branch acts only when the pay-type entry equals the VIP
                        // type, so results carrying the SVIP type are ignored here.
                        String productId = payPrams.get(StringTable.PAY_TYPE_KEY);
                        if (TextUtils.equals(productId, StringTable.PAY_TYPE_VIP)) {
                            ChatPageConfig.AfterVipPopBean popBean = vipData != null ? vipData.getAfterVipPop() : null;
                            EventBus.sendEventGlobal(new BareEvent2(0));
                            if (getActivity() != null) {
                                VipPopupDialog.show(getActivity().getSupportFragmentManager(), popBean);
                            }
                            // The parent is the dialog hosting the pager. It is dismissed allowing
                            // state loss, because the callback can arrive after state has been
                            // saved.
                            if (getParentFragment() instanceof DialogFragment) {
                                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
                            }
                        }
                    }
                }
            }

        };
        /**
         * Set in onPause so that onResume knows to restart auto-scroll only after a real pause.
         */
        public boolean paused = false;

        /**
         * Shows the page content, pushes titles to the parent dialog, stores the config, then
         * binds privacy text, banners, indicators and products. Finally it updates the button from
         * the first product the config marks as checked.
         */
        public final void bindData(ChatPageConfig chatPageConfig) {
            binding.rootView.setVisibility(View.VISIBLE);

            if (getParentFragment() instanceof VipPurchaseDialog) {
                ((VipPurchaseDialog) getParentFragment()).setTabs(chatPageConfig.getTitles(), chatPageConfig.isTitleShow());
            }
            vipData = chatPageConfig;

            // The terms text is visible only when the privacy flag equals the decoded value; any
            // other value, including null, hides it.
            if (TextUtils.equals(chatPageConfig.getShowPrivacy(), DecoderHolder.decoder.decode(new byte[]{19}, new byte[]{}))) {
                binding.tvTermsDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvTermsDesc.setVisibility(View.GONE);
            }

            // Outside the guide flow, the terms scroll area is fixed at 72dp tall.
            if (!NayoApplication.getInstance().isGuideShown()) {
                binding.svTerms.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 72);
            }

            banners.clear();
            if (chatPageConfig.getBanners() != null) {
                banners.addAll(chatPageConfig.getBanners());
            }
            // A fresh banner adapter is set on every bind, so ViewPager2 returns to page 0, which
            // matches the indicators built just after with dot 0 selected.
            binding.banner.setAdapter(new VipBannerAdapter(banners));
            restartAutoScroll();
            updateIndicator();


            // A null or empty product list leaves the grid empty and the button text unchanged.
            List<ProductItemBean> newList = chatPageConfig.getProducts();
            products.clear();
            if (CollectionUtils2.isNotEmpty(newList)) {
                products.addAll(newList);
            }
            productAdapter.notifyDataSetChanged();

            // Only the first checked product counts; with none checked, showButton leaves the text
            // as it was and hides the tag.
            ProductItemBean check = null;
            for (ProductItemBean product : products) {
                if (product.isChecked()) {
                    check = product;
                    break;
                }
            }
            showButton(check);
        }

        /**
         * With the guide flag set, the button shows a decoded fixed label; otherwise it shows the
         * product's button name. The tag is hidden first and shown again only when the product has
         * a non-empty description.
         */
        private void showButton(ProductItemBean check) {

            binding.tvBtnTag.setVisibility(View.GONE);
            if (check != null) {
                if (NayoApplication.getInstance().isGuideShown()) {
                    binding.tvBtn.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.tvBtn.setText(check.getButtonName());
                }

                if (!TextUtils.isEmpty(check.getButtonDesc())) {
                    binding.tvBtnTag.setVisibility(View.VISIBLE);
                    binding.tvBtnTag.setText(check.getButtonDesc());

                }

            }
        }

        @Override
        public void onError(int status) {

        }

        @Override
        public void initData() {

        }

        @Override
        public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
            binding = DialogBuyVipBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void initView() {

        }

        @Override
        public void onFirstResume() {

        }

        /**
         * The payment listener is removed before the view goes away, so a later result cannot
         * touch a binding that is gone. Clearing the billing callback stops a pending product
         * query from binding afterwards.
         */
        @Override
        public void onDestroyView() {
            PaymentHelper.removeListener(payCallback);
            super.onDestroyView();
            if (billingHelper != null) {
                billingHelper.clearCallback();

            }
        }

        /**
         * Cancels the queued scroll step. The task would not repost itself outside RESUMED anyway,
         * but this drops the step that is already waiting.
         */
        @Override
        public void onPause() {
            super.onPause();
            paused = true;
            // Pause auto scroll
            if (handler != null) {
                handler.removeCallbacks(autoScrollTask);
            }
        }

        @Override
        public void onResume() {
            // The config is fetched on every resume until one has been stored. bindData stores it,
            // and so does reading it from the arguments.
            super.onResume();
            if (null == vipData) {

                showLoading();
                presenter.fetchAuthority(authority, from);
            }
            // On the first resume, scrolling is started by bindData instead; this branch covers
            // only a return after a pause.
            if (paused) {
                paused = false;
                // Resume auto scroll
                restartAutoScroll();
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Each value is read only when its key is present, because show leaves out empty or
            // null values.
            if (getArguments() != null) {
                if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    authority = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

                }
                if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    from = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

                }
                if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    vipData = (ChatPageConfig) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

                }
            }

            // Main-looper handler, so the scroll task runs on the UI thread.
            handler = new Handler(Looper.getMainLooper());
            billingHelper = new ProductQueryHelper(0);


            DisplayUtils.dpToPx(getContext(), 48);
            DisplayUtils.dpToPx(getContext(), 24);


            PaymentHelper.addListener(payCallback);
            // Three products per row.
            binding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // With no item animator, the notifyItemChanged calls from selection redraw at once,
            // without change animations.
            binding.rvProducts.setItemAnimator(null);
            productAdapter = new ProductAdapter(products);
            binding.rvProducts.setAdapter(productAdapter);

            // Keeps the dot indicators in step with the banner page, whether it changed by swipe
            // or by auto-scroll.
            binding.banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updateIndicatorSelection(position);
                }
            });


            // Child 0 of a ViewPager2 is its internal RecyclerView, which receives the touches.
            // Pressing down stops auto-scroll, and lifting or cancelling schedules a fresh 3000ms
            // delay.
            binding.banner.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        if (handler != null) {
                            handler.removeCallbacks(autoScrollTask);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                            event.getAction() == MotionEvent.ACTION_UP) {
                        restartAutoScroll();
                    }

                    // Returning false leaves the event unconsumed, so the pager still handles the
                    // swipe.
                    return false;
                }
            });


            binding.ivClose.setVisibility(View.GONE);


            productAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Clicking the already checked product does nothing. Clicking another one
                    // checks it, unchecks the first other checked item and updates the button. If
                    // one item was checked before, exactly one is checked after.
                    if (position >= 0 && position < products.size()) {
                        ProductItemBean targetData = products.get(position);
                        if (!targetData.isChecked()) {
                            targetData.setChecked(true);
                            adapter.notifyItemChanged(position);

                            for (int i = 0; i < products.size(); i++) {
                                ProductItemBean item = products.get(i);
                                // Items with the same product ID as the target are skipped, so the
                                // item just checked is never unchecked again here.
                                if (!TextUtils.equals(targetData.getProductId(), products.get(i).getProductId()) && item.isChecked()) {
                                    item.setChecked(false);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                            showButton(targetData);
                        }
                    }
                }
            });


            // Links two decoded phrases inside the layout's terms text to the configured terms
            // URLs.
            String showingText = binding.tvTermsDesc.getText().toString();
            SpannableString builder = new SpannableString(showingText);
            String string = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            String string2 = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            int indexOf = showingText.indexOf(string);
            // A match must start after index 0. A phrase that is missing (-1) or sits at the very
            // start stays plain text.
            if (indexOf > 0) {
                builder.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})), ConfigFlags.FIRST_TERMS_LINK, false), indexOf, indexOf + string.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int indexOf2 = showingText.indexOf(string2);
            if (indexOf2 > 0) {
                builder.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})), ConfigFlags.SECOND_TERMS_LINK, false), indexOf2, indexOf2 + string2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            binding.tvTermsDesc.setText(builder);
            binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());

            binding.tvBtn.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    startPurchase();
                }
            });

            // Hidden but still laid out until bindData shows it. A preloaded config binds at once;
            // otherwise onResume fetches one.
            binding.rootView.setVisibility(View.INVISIBLE);
            if (vipData != null) {
                showAuthority(vipData);
            }

        }

        @Override
        public void showAuthority(ChatPageConfig chatPageConfig) {
            if (chatPageConfig == null) {
                return;
            }
            if (NayoApplication.getInstance().isGuideShown()) {
                queryProducts(chatPageConfig);
            } else {
                bindData(chatPageConfig);
            }
        }

        @Override
        public AuthorityPresenter createPresenter() {
            return new AuthorityPresenter(this);
        }

        /**
         * Queries Play Billing for the config's products with a decoded product type. Each
         * returned detail is merged into the matching ProductItemBean, and the page binds only
         * after the callback, whatever the result code.
         */
        public final void queryProducts(ChatPageConfig chatPageConfig) {
            billingHelper.queryProducts(chatPageConfig.getProducts(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new ProductQueryHelper.ProductsCallback() {
                @Override
                public void onProductsLoaded(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                    for (ProductDetails productDetails : productDetailsList) {
                        ProductDetailsUpdater.updateProducts(chatPageConfig.getProducts(), productDetails);
                    }
                    bindData(chatPageConfig);
                }
            });
        }


        /**
         * Buys the first checked product. Parameters carry its ID, amount and the VIP pay and
         * order types, plus the from value when it is non-empty. The outcome arrives through
         * payCallback.
         */
        private void startPurchase() {
            ArrayList<String> skuList = new ArrayList<>();
            ProductItemBean check = null;
            for (ProductItemBean product : products) {
                if (product.isChecked() && check == null) {
                    check = product;
                }
                skuList.add(product.getProductId());
            }

            // With no selection, a toast asks the user to pick a product and nothing is bought.
            if (check == null) {
                ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            } else {
                String productId = check.getProductId();
                HashMap<String, String> payPrams = new HashMap<>();
                payPrams.put(StringTable.PRODUCT_ID_KEY, productId);
                payPrams.put(StringTable.AMOUNT_KEY, check.getAmount());
                payPrams.put(StringTable.PAY_TYPE_KEY, StringTable.PAY_TYPE_VIP);
                payPrams.put(StringTable.ORDER_TYPE_KEY, StringTable.PAY_TYPE_VIP);
                if (!TextUtils.isEmpty(from)) {
                    payPrams.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), from);
                }
                // Loading is shown before handing off to PaymentHelper; the presenter path reached
                // on failure shows it again.
                showLoading();

                PaymentHelper.purchaseFromFragment(this, payPrams, productId, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

            }

        }

        /**
         * Removing the queued task first means that repeated calls, from bind, resume or touch,
         * leave a single pending step and not several.
         */
        private void restartAutoScroll() {
            if (handler != null) {
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3000);
            }
        }

        /**
         * One dot per banner, with dot 0 selected to match the newly set adapter. Each dot is 3 ×
         * 2dp square with half its size as margin on each side; at 3x density that is 18px dots
         * with 9px margins.
         */
        private void updateIndicator() {
            binding.llIndicators.removeAllViews();
            int gap = DisplayUtils.dpToPx(getContext(), 2);
            int size = gap * 3;
            for (int i = 0; i < banners.size(); i++) {
                ImageView indicator = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = params.rightMargin = size / 2;
                indicator.setLayoutParams(params);
                indicator.setImageResource(R.drawable.selector_banner_dot_indicator);
                indicator.setSelected(i == 0);
                binding.llIndicators.addView(indicator);
            }
        }

        /**
         * Selects the dot at the pager position and deselects the rest; a position beyond the dot
         * count leaves all unselected.
         */
        private void updateIndicatorSelection(int position) {
            for (int i = 0; i < binding.llIndicators.getChildCount(); i++) {
                binding.llIndicators.getChildAt(i).setSelected(i == position);
            }
        }

    }

    /**
     * SVIP page. Same flow as the VIP page, but it uses a like-page config, the coupon presenter
     * and a banner adapter built here. It keeps the buy button hidden until a product is checked
     * and sends the authority with the purchase.
     */
    public static final class SvipPageFragment extends BaseFragment<CouponPresenter> implements PurchaseView {


        public String authority;
        public LikePageConfig data;
        public DialogBuyVisitBinding binding;
        public VipProductAdapter productAdapter;
        public final List<ProductItemBean> products = new ArrayList<>();
        public ProductQueryHelper billingHelper;
        public BaseQuickAdapter<LikePageConfig.BannerBean, BaseViewHolder> bannerAdapter;
        public Handler handler;
        public final List<LikePageConfig.BannerBean> banners = new ArrayList<>();
        /**
         * Same 3000ms wrap-around stepping as the VIP page: it advances until the last banner,
         * jumps back to 0, and stops reposting once the page is no longer resumed.
         */
        public final Runnable autoScrollTask = new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && !isDetached()) {
                    int currentItem = binding.banner.getCurrentItem();
                    if (currentItem < banners.size() - 1 && currentItem >= 0) {
                        binding.banner.setCurrentItem(++currentItem);
                    } else {
                        binding.banner.setCurrentItem(0, false);
                    }
                    if (handler != null) {
                        handler.postDelayed(autoScrollTask, 3000);
                    }
                }
            }
        };
        public boolean paused = false;
        /**
         * Registered in onViewCreated and removed in onDestroyView; on failure it refetches
         * through the coupon presenter with an empty second argument.
         */
        public final BillingFacade.PayParamsCallback payCallback = new BillingFacade.PayParamsCallback() {
            @Override
            public void onResult(boolean isPaySuccess, HashMap<String, String> payPrams) {
                if (!isPaySuccess) {
                    showLoading();
                    presenter.fetchCoupons(authority, "");

                } else {
                    if (payPrams != null) {
                        // Acts only when the pay-type entry equals the SVIP type. It then
                        // broadcasts an event, records the SVIP purchase in the key-value store,
                        // shows the follow-up notice when the config has one, and dismisses the
                        // parent dialog.
                        String productId = payPrams.get(StringTable.PAY_TYPE_KEY);
                        if (TextUtils.equals(productId, StringTable.PAY_TYPE_SVIP)) {
                            EventBus.sendEventGlobal(new PlaceholderEvent(0));
                            KeyValueStore.getDefaultInstance().putBoolean(StringTable.SVIP_PURCHASED_KEY, true);

                            if (data != null && data.getAfterLikedPop() != null && getActivity() != null) {
                                NoticeDialog.newInstance(getActivity().getSupportFragmentManager(), data.getAfterLikedPop());
                            }

                            if (getParentFragment() instanceof DialogFragment) {
                                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
                            }
                        }
                    }
                }
            }

        };

        /**
         * Unlike the VIP page, the button itself is hidden whenever no product is checked, and
         * shown again with either the decoded guide label or the product's button name.
         */
        private void showButton(ProductItemBean check) {

            binding.tvBtnTag.setVisibility(View.GONE);
            binding.tvBtn.setVisibility(View.GONE);
            if (check != null) {
                binding.tvBtn.setVisibility(View.VISIBLE);
                if (NayoApplication.getInstance().isGuideShown()) {
                    binding.tvBtn.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.tvBtn.setText(check.getButtonName());
                }

                if (!TextUtils.isEmpty(check.getButtonDesc())) {
                    binding.tvBtnTag.setVisibility(View.VISIBLE);
                    binding.tvBtnTag.setText(check.getButtonDesc());
                }

            }
        }

        @Override
        public void initData() {

        }

        @Override
        public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
            binding = DialogBuyVisitBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void initView() {

        }

        @Override
        public void onFirstResume() {

        }

        /**
         * Drops the payment listener and the pending product-query callback, so neither can reach
         * the view after it is destroyed.
         */
        @Override
        public void onDestroyView() {
            PaymentHelper.removeListener(payCallback);
            super.onDestroyView();
            if (billingHelper != null) {
                billingHelper.clearCallback();

            }
        }

        @Override
        public void onPause() {
            super.onPause();
            paused = true;
            // Pause auto scroll
            if (handler != null) {
                handler.removeCallbacks(autoScrollTask);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // The config is fetched through the coupon presenter on each resume until one is
            // stored; bindData stores it.
            if (null == data) {

                showLoading();
                presenter.fetchCoupons(authority, "");
            }
            if (paused) {
                paused = false;
                // Resume auto scroll
                restartAutoScroll();
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Reads the authority and the like-page config from the shared arguments, each only if
            // its key is present.
            super.onViewCreated(view, savedInstanceState);
            if (getArguments() != null) {
                if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    authority = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
                if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    data = (LikePageConfig) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The billing helper and the main-looper handler are created before any binding,
            // because showCoupons and restartAutoScroll use them.
            billingHelper = new ProductQueryHelper(0);
            handler = new Handler(Looper.getMainLooper());

            PaymentHelper.addListener(payCallback);
            binding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.rvProducts.setItemAnimator(null);
            productAdapter = new VipProductAdapter(products);
            binding.rvProducts.setAdapter(productAdapter);

            // The banner pages bind the title, text and image from each banner bean. The list is
            // shared with the banners field, so bindData only needs to refill it and notify.
            bannerAdapter = new BaseQuickAdapter<LikePageConfig.BannerBean, BaseViewHolder>(R.layout.view_vip_page_banner, banners) {
                @Override
                public void convert(@NonNull BaseViewHolder baseViewHolder, LikePageConfig.BannerBean bannerBean) {
                    baseViewHolder.setText(R.id.tv_title, bannerBean.getName());
                    baseViewHolder.setText(R.id.tv_content, bannerBean.getText());

                    ImageView imageView = baseViewHolder.getView(R.id.iv_image);
                    // The placeholder drawable shows while ImageLoader fetches the banner image.
                    Drawable placeholderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.banner_loading_holder);
                    ImageLoader.load(imageView, bannerBean.getImgUrl(), placeholderDrawable);
                }
            };
            binding.banner.setAdapter(bannerAdapter);
            // Moves the selected dot to follow the banner page.
            binding.banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updateIndicator(position);
                }
            });
            binding.ivClose.setVisibility(View.GONE);


            // Single selection, as on the VIP page: checking a new item unchecks the first other
            // checked item and updates the button, and clicking the checked item is a no-op.
            productAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (position >= 0 && position < products.size()) {
                        ProductItemBean targetData = products.get(position);
                        if (!targetData.isChecked()) {
                            targetData.setChecked(true);
                            adapter.notifyItemChanged(position);

                            for (int i = 0; i < products.size(); i++) {
                                ProductItemBean item = products.get(i);
                                if (!TextUtils.equals(targetData.getProductId(), products.get(i).getProductId()) && item.isChecked()) {
                                    item.setChecked(false);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                            showButton(targetData);
                        }
                    }
                }
            });


            // Links the two decoded phrases in the terms text only when they appear after index 0.
            String showingText = binding.tvTermsDesc.getText().toString();
            SpannableString builder = new SpannableString(showingText);
            String string = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            String string2 = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            int indexOf = showingText.indexOf(string);
            if (indexOf > 0) {
                builder.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})), ConfigFlags.FIRST_TERMS_LINK, false), indexOf, indexOf + string.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int indexOf2 = showingText.indexOf(string2);
            if (indexOf2 > 0) {
                builder.setSpan(new LinkSpan(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})), ConfigFlags.SECOND_TERMS_LINK, false), indexOf2, indexOf2 + string2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            binding.tvTermsDesc.setText(builder);
            binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());

            binding.tvBtn.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    startPurchase();
                }
            });


            // Stops auto-scroll while the banner's inner RecyclerView is pressed and reschedules
            // it on release or cancel. It returns false so paging still works.
            binding.banner.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
                public float downX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (handler != null) {
                            handler.removeCallbacks(autoScrollTask);
                        }
                        downX = event.getX();

                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                            event.getAction() == MotionEvent.ACTION_UP) {
                        restartAutoScroll();
                    }
                    return false;
                }
            });


            // The button stays hidden until a bound product is checked.
            binding.tvBtn.setVisibility(View.GONE);
            // With a preloaded config the page binds now; otherwise onResume fetches one.
            if (data != null) {
                showCoupons(data);
            }

        }

        @Override
        public CouponPresenter createPresenter() {
            return new CouponPresenter(this);
        }

        /**
         * Presenter callback and preload entry. A null config is ignored. With the guide flag set,
         * Play product details are merged into the products before binding; otherwise binding
         * happens directly.
         */
        @Override
        public void showCoupons(LikePageConfig likePageConfig) {
            if (likePageConfig == null) {
                return;
            }

            if (NayoApplication.getInstance().isGuideShown()) {
                billingHelper.queryProducts(likePageConfig.getProducts(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new ProductQueryHelper.ProductsCallback() {
                    @Override
                    public void onProductsLoaded(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                        for (ProductDetails productDetails : productDetailsList) {
                            ProductDetailsUpdater.updateProducts(likePageConfig.getProducts(), productDetails);
                        }
                        bindData(likePageConfig);
                    }
                });
            } else {
                bindData(likePageConfig);
            }
        }


        /**
         * Pushes titles to the parent dialog, stores the config, then binds the privacy text,
         * banners, indicators and products, and sets the button from the first checked product.
         */
        public final void bindData(LikePageConfig likePageConfig) {
            if (getParentFragment() instanceof VipPurchaseDialog) {
                ((VipPurchaseDialog) getParentFragment()).setTabs(likePageConfig.getTitles(), likePageConfig.isTitleShow());
            }
            data = likePageConfig;

            // The terms text is shown only when the privacy flag equals this decoded value.
            if (TextUtils.equals(likePageConfig.getShowPrivacy(), DecoderHolder.decoder.decode(new byte[]{-51}, new byte[]{}))) {
                binding.tvTermsDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvTermsDesc.setVisibility(View.GONE);
            }

            // Outside the guide flow, the terms area is fixed at 72dp.
            if (!NayoApplication.getInstance().isGuideShown()) {
                binding.svTerms.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 72);
            }


            // SVIP banners come from their own list on the config; when it is null, the pager is
            // left empty with no dots.
            banners.clear();
            if (likePageConfig.getSvipBanners() != null) {
                banners.addAll(likePageConfig.getSvipBanners());
            }
            // The adapter is reused, so the current page is not reset by this call; the dots are
            // rebuilt with dot 0 selected.
            bannerAdapter.notifyDataSetChanged();
            updateIndicators();
            restartAutoScroll();


            binding.ivClose.setVisibility(View.GONE);
            // Unlike the VIP page, the product list is added with no empty check before the grid
            // is refreshed.
            List<ProductItemBean> newList = likePageConfig.getProducts();
            products.clear();
            products.addAll(newList);
            productAdapter.notifyDataSetChanged();

            ProductItemBean check = null;
            for (ProductItemBean product : products) {
                if (product.isChecked()) {
                    check = product;
                    break;
                }
            }
            showButton(check);
        }


        /**
         * Buys the first checked product with the SVIP pay and order types, adding the authority
         * when it is non-empty. With nothing checked, it shows a toast and returns.
         */
        private void startPurchase() {
            ArrayList<String> skuList = new ArrayList<>();
            ProductItemBean check = null;
            for (ProductItemBean product : products) {
                if (product.isChecked() && check == null) {
                    check = product;
                }
                skuList.add(product.getProductId());
            }

            if (check == null) {
                ToastUtils.showToast(getContext(), getActivity().getString(R.string.please_select_a_product), Toast.LENGTH_SHORT);
            } else {

                String productId = check.getProductId();
                HashMap<String, String> payPrams = new HashMap<>();
                payPrams.put(StringTable.PRODUCT_ID_KEY, productId);
                payPrams.put(StringTable.AMOUNT_KEY, check.getAmount());
                payPrams.put(StringTable.PAY_TYPE_KEY, StringTable.PAY_TYPE_SVIP);
                payPrams.put(StringTable.ORDER_TYPE_KEY, StringTable.PAY_TYPE_SVIP);
                if (!TextUtils.isEmpty(authority)) {
                    payPrams.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), authority);
                }
                // No loading indicator is shown here; the result comes back through payCallback.
                PaymentHelper.purchaseFromFragment(this, payPrams, productId, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Clears any queued step before posting a new one 3000ms out, so only one scroll step is
         * ever pending.
         */
        public final void restartAutoScroll() {
            if (handler != null) {
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3000);
            }
        }

        /**
         * Marks the dot at position as selected and clears the rest.
         */
        public final void updateIndicator(int position) {
            int count = binding.llIndicators.getChildCount();
            for (int i = 0; i < count; i++) {
                binding.llIndicators.getChildAt(i).setSelected(i == position);
            }
        }

        /**
         * One 6dp dot (3 × 2dp) per banner with 3dp side margins, dot 0 selected. At 2x density
         * that is 12px dots with 6px margins.
         */
        public final void updateIndicators() {
            binding.llIndicators.removeAllViews();
            int gap = DisplayUtils.dpToPx(getContext(), 2);
            int size = gap * 3;

            for (int i = 0; i < banners.size(); i++) {
                ImageView indicator = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = params.rightMargin = size / 2;
                indicator.setLayoutParams(params);
                indicator.setImageResource(R.drawable.selector_banner_dot_indicator);
                indicator.setSelected(i == 0);
                binding.llIndicators.addView(indicator);
            }
        }
    }


}
