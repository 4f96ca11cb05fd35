package app.ui.box;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.BoxType;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.TopicBundle;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.ui.box.vm.BoxListViewModel;

import app.base.BaseFragment;
import app.base.BaseView;
import app.binding.FragmentMyBoxBinding;
import app.binding.ViewMyBoxTabCustomBinding;
import app.boxpreview.TrendDraft;
import app.event.BoxTypeEventB;
import app.presenter2.TopicListPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MyBoxFragment extends BaseFragment<TopicListPresenter>
        implements BaseView {
    /**
     * Shared index space for the tabs and the pager: index 0 holds the ALL entry built in
     * initData, and each later index i holds the box shown by both tab i and page i. The adapter,
     * the tab builders and selectBoxByType all read it by position.
     */
    public final List<BoxInfo> boxes = new ArrayList<>();
    /**
     * Obtained from the activity's ViewModelProvider in initView, so the loaded box list outlives
     * this fragment's view and is read again on the next resume.
     */
    public BoxListViewModel viewModel;
    public FragmentStateAdapter pagerAdapter;
    public FragmentMyBoxBinding binding;


    /**
     * Restyles one tab's custom view from its selection state and the box at the same index in
     * boxes. Each time the selected tab changes, the tab listener in initView calls this twice,
     * once for the old tab and once for the new one.
     */
    private void updateTabView(TabLayout.Tab tab, ViewMyBoxTabCustomBinding itemBinding) {
        int pos = tab.getPosition();
        BoxInfo box = boxes.get(pos);
        // A selected tab first gets white text and the default purple background. A spicy,
        // challenge or album box then replaces that background with its own colour and shows its
        // full-colour icon, and the early return skips the other checks.
        if (tab.isSelected()) {
            itemBinding.tvTabName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            itemBinding.clTabInfo.setBackgroundResource(R.drawable.shape_6926d6_6r);
            // For a selected tab whose box matches none of the three kinds, the icon is left as it
            // was set before.
            if (box != null && box.isSpicyBox()) {
                itemBinding.clTabInfo.setBackgroundResource(R.drawable.shape_ff3166_6r);
                itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_spicy);
                return;
            }
            if (box != null && box.isChallengeBox()) {
                itemBinding.clTabInfo.setBackgroundResource(R.drawable.shape_ff14af_6r);
                itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_challenge);
                return;
            }
            if (box != null && box.isAlbumBox()) {
                itemBinding.clTabInfo.setBackgroundResource(R.drawable.shape_7414ff_6r);
                itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_album);
                return;
            }
        } else { // unselected tab
            itemBinding.tvTabName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaa));
            itemBinding.clTabInfo.setBackgroundResource(R.drawable.shape_222222_6r);
            // A value of 0 means no icon. The ALL entry, or any box of another kind, keeps 0 and
            // ends up with its icon cleared.
            int resId = 0;
            if (box != null && box.isSpicyBox()) {
                resId = R.mipmap.icon_my_box_spicy;
            } else if (box != null && box.isChallengeBox()) {
                resId = R.mipmap.icon_my_box_challenge;
            } else if (box != null && box.isAlbumBox()) {
                resId = R.mipmap.icon_my_box_album;
            }

            if (resId != 0) {
                // Unselected tabs show a grayscale bitmap made from the same icon, so the same
                // kinds of box are marked whether or not the tab is selected.
                itemBinding.ivTag.setImageBitmap(AppUtils.loadGrayscaleBitmap(getResources(), resId));
            } else {
                itemBinding.ivTag.setImageResource(0);
            }
        }
    }

    /**
     * Gives each tab a custom view once its tab exists for a box. It reads boxes by the tab's
     * index, so it relies on the tab count equalling boxes.size(), and it runs just after the
     * pager adapter is notified in initData.
     */
    private void buildTabViews() {
        int count = binding.tab.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            BoxInfo box = boxes.get(i);
            // Tabs that already have a custom view are skipped, so calling this again only
            // inflates views for tabs that are new.
            if (tab != null && tab.getCustomView() == null) {
                ViewMyBoxTabCustomBinding itemBinding = ViewMyBoxTabCustomBinding.inflate(getLayoutInflater(), null, false);
                if (box != null) {
                    // Each space in the name becomes a line break, e.g. "Hot Picks" becomes
                    // "HOT\nPICKS".
                    itemBinding.tvTabName.setText(box.getName().toUpperCase().replaceAll(" ", "\n"));
                }
                // The ALL tab uses larger, centred text with its icon slot hidden but still taking
                // up space. All other tabs use smaller, left-aligned text with a visible icon.
                if (box != null && box.getType() == BoxType.ALL) {
                    itemBinding.tvTabName.setGravity(Gravity.CENTER);
                    itemBinding.ivTag.setVisibility(View.INVISIBLE);
                    itemBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    itemBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    itemBinding.tvTabName.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                    itemBinding.ivTag.setVisibility(View.VISIBLE);
                }
                // Clears any icon before a type-specific one is picked, so a box of another type
                // starts with no icon.
                itemBinding.ivTag.setImageResource(0);
                if (box != null && box.getType() == BoxType.SPICY_BOX) {
                    itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_spicy);
                } else if (box != null && box.getType() == BoxType.CHALLENGE_BOX) {
                    itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_challenge);
                } else if (box != null && box.getType() == BoxType.RANDOM_BOX) {
                    itemBinding.ivTag.setImageResource(R.mipmap.icon_my_box_album);
                }
                // The padding is applied to the tab's own view, and clipping is turned off so the
                // custom view can draw beyond the tab's bounds.
                tab.setCustomView(itemBinding.rootView);
                int padding = DisplayUtils.dpToPx(getContext(), 4);
                tab.view.setPadding(padding, 0, padding, 0);
                tab.view.setClipChildren(false);
                tab.view.setClipToPadding(false);
                // Applies the selected or unselected styling right away, because the selection
                // listener only fires on later changes.
                updateTabView(tab, itemBinding);
            }
        }
    }

    /**
     * Moves the pager without animation to the first box whose type has the given enum name. If no
     * box matches, indexOfFirst returns -1 and nothing happens.
     */
    public void selectBoxByType(String type) {
        int i = CollectionsKt.indexOfFirst(boxes, b -> b.getType() != null && b.getType().name().equals(type));
        if (i > -1) {
            binding.pager.setCurrentItem(i, false);
        }
    }

    @Override
    public TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    public void initData() {
        // Rebuilds boxes whenever the shared list changes, and ignores a null value. This relies
        // on initView having already set viewModel and pagerAdapter.
        viewModel.getBoxList().observe(getViewLifecycleOwner(), new Observer<List<TopicBundle>>() {
            @Override
            public void onChanged(List<TopicBundle> myBoxInfos) {
                if (myBoxInfos != null) {
                    boxes.clear();
                    // The ALL entry is always inserted first, so page 0 is always the combined
                    // view and box i from the loaded list appears at index i + 1.
                    BoxInfo info = new BoxInfo();
                    byte[] bs = {};
                    info.setName(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(bs, new byte[]{}));
                    info.setType(BoxType.ALL);
                    boxes.add(info);
                    for (TopicBundle myBoxInfo : myBoxInfos) {
                        boxes.add(myBoxInfo.getClazzInfo());
                    }
                    // The adapter must be notified before buildTabViews, so that the tabs mirrored
                    // from the pager exist when their views are built.
                    pagerAdapter.notifyDataSetChanged();
                    buildTabViews();
                }
            }
        });
        EventBus.registerEvent(this, new EventHandler<BoxTypeEventB>() {

            @Override
            public String getEventType() {
                byte[] bs = {};
                return e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(bs, new byte[]{});
            }

            @Override
            public void onEvent(BoxTypeEventB event) {
                // Maps the trend type named by the event to the matching box type. An unrecognised
                // name falls back to ALL, which is always at index 0.
                if (event != null && event.getBoxType() != null) {
                    String t = BoxType.ALL.name();
                    if (event.getBoxType().equals(TrendDraft.TrendType.SPICY.name())) {
                        t = BoxType.SPICY_BOX.name();
                    } else if (event.getBoxType().equals(TrendDraft.TrendType.CHALLENGE.name())) {
                        t = BoxType.CHALLENGE_BOX.name();
                    } else if (event.getBoxType().equals(TrendDraft.TrendType.RANDOM.name())) {
                        t = BoxType.RANDOM_BOX.name();
                    }
                    selectBoxByType(t);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Scoped to the activity, so other fragments that use the same provider get the same list.
        viewModel = new ViewModelProvider(getActivity()).get(BoxListViewModel.class);
        // Turns off the overscroll glow on the pager's first child view, if it has one.
        if (binding.pager.getChildCount() > 0) {
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The ALL entry gets its own combined fragment. Every other position gets a detail
                // fragment for its box.
                BoxInfo box = boxes.get(position);
                if (box != null && box.getType() == BoxType.ALL) {
                    return new MyBoxFragment2();
                }
                return BoxDetailFragment.newInstance(box);
            }

            @Override
            public int getItemCount() {
                return boxes.size();
            }
        };
        binding.pager.setAdapter(pagerAdapter);
        // Tab views are created later in buildTabViews
        new TabLayoutMediator(binding.tab, binding.pager,
                (tab, position) -> {
                }
        ).attach();
        // Turns off clipping on the tab strip as well, so drawing outside a tab's bounds is not
        // cut off by its parent.
        if (binding.tab.getChildAt(0) instanceof ViewGroup) {
            ((ViewGroup) binding.tab.getChildAt(0)).setClipChildren(false);
            ((ViewGroup) binding.tab.getChildAt(0)).setClipToPadding(false);
        }

        // Selection and unselection both go through updateTabView, so the two tabs involved in a
        // change are always restyled together.
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, because binding to a missing view would
                // fail.
                if (tab.getCustomView() != null) {
                    ViewMyBoxTabCustomBinding itemBinding = ViewMyBoxTabCustomBinding.bind(tab.getCustomView());
                    updateTabView(tab, itemBinding);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ViewMyBoxTabCustomBinding itemBinding = ViewMyBoxTabCustomBinding.bind(tab.getCustomView());
                    updateTabView(tab, itemBinding);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentMyBoxBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the list only when the shared view model holds no value yet, so returning to this
        // fragment does not fetch it again.
        if (viewModel.getBoxList().getValue() == null) {
            showLoading();
            presenter.loadSubjects();
        }
    }

    @Override
    public void onBoxesLoaded(List<TopicBundle> data) {
        // Storing the data in the view model triggers the observer set up in initData, which
        // rebuilds the pages and tabs. Null data is dropped.
        if (data != null) {
            viewModel.setBoxList(data);
        }

    }

}
