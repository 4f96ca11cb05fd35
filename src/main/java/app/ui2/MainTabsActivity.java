/*
 * Hosts a two-page profile editor: a ViewPager2 whose fragments come from an anonymous
 * FragmentStateAdapter, with a TabLayout kept in step by a TabLayoutMediator. The titles array
 * drives both the page count and the tab labels, so its length and the createFragment mapping must
 * change together. initView must run after createContentView, because every step dereferences
 * binding; setToolbarTitle has the same precondition.
 */
package app.ui2;

import app.profile.ProfileEditFragment;
import app.profile.ProfileDetailFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;

import decoding.DecoderHolder;

import app.binding.EditInfoBinding;

/**
 * 编辑资料的viewPager
 */
public class MainTabsActivity extends BaseActivity<BasePresenter> {
    public EditInfoBinding binding;
    public FragmentStateAdapter pagerAdapter;
    /**
     * Two entries, so the pager has exactly two pages; getItemCount and onConfigureTab both read
     * this array through getTitles.
     */
    public final String[] titles = new String[]{
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),  DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
    };

    public static String[] getTitles(MainTabsActivity activity) {
        return activity.titles;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = EditInfoBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the back button's space in the title bar; the close
        // text is the way out of this screen.
        binding.titleLayout.back.setVisibility(View.INVISIBLE);
        binding.titleLayout.title.setText("");

        binding.titleLayout.close.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.close.setTextColor(ContextCompat.getColor(this, R.color.theme_brand6));
        binding.titleLayout.close.setOnClickListener(view -> finish());

        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes
        // the edge glow when swiping past the first or last page.
        binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 1 gives the detail page; every other position, which with two titles is
                // only 0, gives the edit page.
                if (position == 1) {
                    return new ProfileDetailFragment();
                }
                return new ProfileEditFragment();
            }

            @Override
            public int getItemCount() {
                return MainTabsActivity.getTitles(MainTabsActivity.this).length;
            }
        };
        // The adapter has to be set before the mediator below attaches, or attach throws.
        binding.pager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tab, binding.pager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // position runs from 0 to getItemCount() - 1, which is titles.length - 1,
                        // so this index stays in bounds.
                        tab.setText(MainTabsActivity.getTitles(MainTabsActivity.this)[position]);
                    }
                }
        ).attach();
    }

    @Override
    public void initData() {

    }

    /** 更新标题栏文字 */
    public void setToolbarTitle(String title) {
        binding.titleLayout.title.setText(title);
    }
}
