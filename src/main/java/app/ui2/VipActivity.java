/*
 * Hosts a two-page membership screen: a ViewPager2 holding VipPageFragment at position 0 and
 * VipFragment at position 1, linked to a TabLayout, under a header that shows the nickname, status
 * text and background for the current page. initData hides the root view, shows loading and asks
 * the presenter to load info. The VipView callback onVipInfoLoaded either publishes the
 * VipPageData to VipViewModel at once or first fills its product lists with billing
 * ProductDetails. Each publish, and each page change, runs refreshTopPanel, which builds the
 * custom tab views, fills the header and makes the root visible.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import viewmodel.VipViewModel;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.DisplayUtils;

import app.main2.NayoApplication;

import image.ImageLoader;
import decoding.DecoderHolder;

import app.billing.ProductDetailsUpdater;
import app.billing.ProductQueryHelper;

import app.binding.VipCenterBinding;
import app.binding.VipCenterTabBinding;

import views.VipView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.upload.InfoPresenter2;

import app.event.BareEvent2;

public class VipActivity extends BaseActivity<InfoPresenter2> implements VipView {
    /**
     * Two decoded titles; their count sets both the adapter's page count and, through the
     * mediator, the number of tabs.
     */
    public final String[] titles = {DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})};
    /**
     * Refilled from titles on every setupTabs call, so it always mirrors titles in order.
     */
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the VipPageData that drives the header; created in initData, so refreshTopPanel must
     * not run before then.
     */
    public VipViewModel viewModel;
    public VipCenterBinding binding;
    public FragmentStateAdapter pagerAdapter;
    public ProductQueryHelper billingManager;

    public VipActivity() {
        super();
    }


    @Override
    public View createContentView() {
        binding = VipCenterBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle b) {
        billingManager=new ProductQueryHelper(0);
        binding.leftImage.setOnClickListener(v -> finish());
        // 设置ViewPager2
        binding.pager.setOffscreenPageLimit(2);
        // Child 0 of a ViewPager2 is its internal RecyclerView, so this removes the overscroll
        // glow at both ends of the pager.
        binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 1, here only 0, gets VipPageFragment.
                if (position == 1) {
                    return new app.profile.VipFragment();
                }
                return new app.profile.VipPageFragment();
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        };
        binding.pager.setAdapter(pagerAdapter);

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The header shows data for the current page, so it is rebuilt on every page
                // switch; before data arrives refreshTopPanel returns early.
                refreshTopPanel();
            }
        });

        // 连接TabLayout和ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    // Tabs are left blank here; their custom views are added later by setupTabs
                    // once data has arrived.
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    }
                }).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs have no custom view until setupTabs runs, so selection changes before then
                // are skipped; setupTabs styles each tab itself when it creates the view.
                if (tab.getCustomView() != null) {
                    VipCenterTabBinding tabBinding = VipCenterTabBinding.bind(tab.getCustomView());
                    updateTabStyle(tab, tabBinding);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restyling the tab that lost selection clears its background and greys its text,
                // mirroring onTabSelected.
                if (tab.getCustomView() != null) {
                    VipCenterTabBinding tabBinding = VipCenterTabBinding.bind(tab.getCustomView());
                    updateTabStyle(tab, tabBinding);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // 获取系统栏的 insets（包括状态栏和导航栏）
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // 设置 topLayout 的 paddingTop 为状态栏高度
        binding.topLayout.setPadding(0, systemBarsInsets.top, 0, 0);
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public InfoPresenter2 createPresenter() {
        return new InfoPresenter2((MvpView) this);
    }


    public final void setupTabs() {
        // The mediator creates one tab per page, so this equals titles.length and tabTitles.get(i)
        // stays in range.
        int tabCount = binding.tabLayout.getTabCount(); // 已配置的 Tab 数量
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(titles));
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            String title = tabTitles.get(i);

            // Only tabs still without a custom view get one, so repeated calls from
            // refreshTopPanel create each tab view just once.
            if (tab != null && tab.getCustomView() == null) {
                VipCenterTabBinding tabBinding = VipCenterTabBinding.inflate(getLayoutInflater(), null, false);

                tabBinding.tabName.setText(title);
                // Clears any icon first; index 0 then gets the VIP tag and index 1 the SVIP tag.
                tabBinding.tag.setImageResource(0);
                // 设置默认标签图标
                if (i == 0) {
                    tabBinding.tag.setImageResource(R.mipmap.icon_mine_vip_tag);
                } else if (i == 1) {
                    tabBinding.tag.setImageResource(R.mipmap.icon_mine_svip_tag);
                }

                tab.setCustomView(tabBinding.rootView);
                // 设置 Tab 左右间距
                int marginPx = DisplayUtils.dpToPx(this, 4.0F);
                // Applies the 4dp value in pixels as left and right padding on the tab's own view.
                tab.view.setPadding(marginPx, 0, marginPx, 0);
                updateTabStyle(tab, tabBinding);
            }
        }
    }

    public void refreshPage() {
        // Called at startup and on each bus event; results come back through the VipView callback
        // onVipInfoLoaded.
        presenter.loadInfo();
    }

    @Override
    public void initData() {
        // Each event of the decoded type reloads the page data.
        EventBus.registerEventActivity(this, new EventHandler<BareEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BareEvent2 event) {
                refreshPage();
            }
        });
        viewModel = new ViewModelProvider(this).get(VipViewModel.class);
        // Every value set on the view model rebuilds the header for the current page.
        viewModel.getVipData().observe(VipActivity.this, new Observer<VipPageData>() {
            @Override
            public void onChanged(VipPageData nyVipModel) {
                refreshTopPanel();
            }
        });
        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing extra, or a value matching neither decoded string, leaves the pager on its
            // default page 0; false skips the scroll animation.
            if (intent.hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                String from = getIntent()
                        .getStringExtra(DecoderHolder.Messages.decode(new byte[]{},
                                new byte[]{}));
                if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{},
                        new byte[]{}))) {
                    binding.pager.setCurrentItem(0, false);
                } else if (TextUtils.equals(from, DecoderHolder.Messages.decode(new byte[]{},
                        new byte[]{}))) {
                    binding.pager.setCurrentItem(1, false);
                }
            }
        }
        // The root stays invisible until refreshTopPanel has data, which keeps a blank header from
        // showing while loading.
        binding.rootView.setVisibility(View.INVISIBLE);
        showLoading();
        refreshPage();
    }

    /**
     * For example, a selected tab at position 1 gets shape_brand6_60r and white text, and an
     * unselected tab at position 0 gets no background and theme_222222 text.
     */
    public final void updateTabStyle(TabLayout.Tab tab, VipCenterTabBinding tabBinding) {
        int bgRes;
        if(tab.getPosition()==0){
            // 设置背景
            bgRes = tab.isSelected()
                    ? R.drawable.shape_ff8a00_30r
                    : 0;
        }else{
            bgRes = tab.isSelected()
                    ? R.drawable.shape_brand6_60r
                    : 0;
        }

        tabBinding.tabInfo.setBackgroundResource(bgRes);
        // 设置字体颜色
        if (tab.isSelected()) {
            tabBinding.tabName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tabBinding.tabName.setTextColor(ContextCompat.getColor(this, R.color.theme_222222));
        }
    }

    public final void refreshTopPanel() {
        // A null value means nothing has been published yet, so neither tabs nor header are
        // touched and the root stays hidden.
        VipPageData tiktokVipModel = viewModel.getVipData().getValue();
        if (tiktokVipModel == null) {
            return;
        }
        setupTabs();
        //设置会员模块标题头像
        if (tiktokVipModel.getVipTab() != null) {
            // The avatar always comes from the VIP tab, whichever page is showing.
            ImageLoader.loadImage(binding.avatarImage, tiktokVipModel.getVipTab().getAvatarGif(), 0, 0);
        }
        int currentItem = binding.pager.getCurrentItem();
        // For example, page 1 with an SVIP tab whose getVipStatusNew is 0 shows getText; any other
        // status shows getDeadlineText. If the current page's tab data is null, the header keeps
        // its earlier text.
        if (currentItem == 0&&tiktokVipModel.getVipTab()!=null) {
            binding.nickText.setText(tiktokVipModel.getVipTab().getNickName());
            if(tiktokVipModel.getVipTab().getVipStatusNew()==0) {
                binding.subContentText.setText(tiktokVipModel.getVipTab().getText());
            }else{
                binding.subContentText.setText(tiktokVipModel.getVipTab().getDeadlineText());
            }
            binding.topBgImage.setImageResource(R.drawable.linear_ff8a00_ffaa09);
        } else if(currentItem == 1&&tiktokVipModel.getSvipTab()!=null){
            binding.nickText.setText(tiktokVipModel.getSvipTab().getNickName());
            if(tiktokVipModel.getSvipTab().getVipStatusNew()==0) {
                binding.subContentText.setText(tiktokVipModel.getSvipTab().getText());
            }else{
                binding.subContentText.setText(tiktokVipModel.getSvipTab().getDeadlineText());
            }
            binding.topBgImage.setImageResource(R.drawable.linear_fe2976_ff14af);
        }
        // Reached on every call with non-null data, even when neither branch filled the header.
        binding.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView created the helper.
        if (billingManager != null) {
            billingManager.clearCallback();
        }
    }

    @Override
    public void onVipInfoLoaded(VipPageData tiktokVipModel) {
        if (tiktokVipModel != null) {
            // When isGuideShown is false the model is published as is, with no billing query.
            if(!NayoApplication.getInstance().isGuideShown()){
                viewModel.setValue(tiktokVipModel);
            }else{
                // 查询商品详情
                ArrayList<ProductItemBean> products = new ArrayList<>();
                if (tiktokVipModel.getVipProducts() != null && tiktokVipModel.getVipProducts().getProducts() != null) {
                    products.addAll(tiktokVipModel.getVipProducts().getProducts());
                }
                if (tiktokVipModel.getSvipProducts() != null && tiktokVipModel.getSvipProducts().getProducts() != null) {
                    products.addAll(tiktokVipModel.getSvipProducts().getProducts());
                }
                // With no products nothing is queried and this call publishes nothing.
                if(!products.isEmpty()){
                    billingManager.queryProducts(products, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new ProductQueryHelper.ProductsCallback() {
                        @Override
                        public void onProductsLoaded(@NonNull BillingResult result, @NonNull List<ProductDetails> productDetailsList) {
                            // 查询完成后更新商品
                            for (ProductDetails pd : productDetailsList) {
                                if (tiktokVipModel.getVipProducts() != null && tiktokVipModel.getVipProducts().getProducts() != null) {
                                    ProductDetailsUpdater.updateProducts(tiktokVipModel.getVipProducts().getProducts(), pd);
                                }
                                if (tiktokVipModel.getSvipProducts() != null && tiktokVipModel.getSvipProducts().getProducts() != null) {
                                    ProductDetailsUpdater.updateProducts(tiktokVipModel.getSvipProducts().getProducts(), pd);
                                }
                            }
                            viewModel.setValue(tiktokVipModel);
                        }
                    });
                }
            }
        }
    }
}
