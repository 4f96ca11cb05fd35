/*
 * Hosts a two-page pager under a tab strip, with BoxFeedFragment at position 0 and MyBoxFragment
 * at position 1, and refreshes box data from the server on every resume. initView builds the
 * pager, tab titles and tab listeners, while initData registers event-bus handlers that switch
 * pages through selectTab. requestBoxData posts the last stored coordinates, caches the returned
 * unlock types and box list as JSON in the key-value store, and hands the parsed result to an
 * activity-scoped BoxDataViewModel. The loading flag keeps at most one request in flight.
 */
package app.ui.box;

import app.main.MainActivity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.model.BoxType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoostInfo;
import com.calvodor.nayo.model.UnlockItem;
import com.calvodor.nayo.ui.box.vm.BoxDataViewModel;

import app.base.BaseFragment;
import app.binding.BoxTabFragmentBinding;
import app.config3.StringTable;
import app.event.BoxTypeEventB;
import app.event.PositionEvent;
import app.http.ApiResponse;

import api.ApiClient;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class BoxTabsFragment extends BaseFragment<BasePresenter> {

    public BoxTabFragmentBinding binding;

    /**
     * Fixed at two entries; its length is the pager's page count, and the titles are filled in
     * initView before the adapter and mediator read them.
     */
    public final String[] tabTitles = new String[2];
    public FragmentStateAdapter pagerAdapter;
    public BoxDataViewModel viewModel;

    /**
     * Guards requestBoxData against overlapping calls; it is set before the request and cleared in
     * both the success and error callbacks.
     */
    public boolean loading = false;

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Both handlers take their event type key from DecoderHolder.decoder; a PositionEvent
        // moves the pager to the position it carries.
        EventBus.registerEvent(this, new EventHandler<PositionEvent>() {
            @Override
            public String getEventType() {
                byte[] bs = {};
                return DecoderHolder.decoder.decode(bs, new byte[]{});
            }

            @Override
            public void onEvent(PositionEvent data) {
                selectTab(data.getPosition());
            }
        });
        // A box-type event switches to the second page only while this fragment is at least
        // RESUMED, so events arriving in the background leave the page alone; a null event is
        // ignored.
        EventBus.registerEvent(this, new EventHandler<BoxTypeEventB>() {
            @Override
            public String getEventType() {
                byte[] bs = {};
                return DecoderHolder.decoder.decode(bs, new byte[]{});
            }

            @Override
            public void onEvent(BoxTypeEventB data) {
                if (data == null)
                    return;
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    selectTab(1);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Pads the title bar's top by the status bar height, keeping its other paddings, and
        // returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new OnApplyWindowInsetsListener() {
            @Override
            @androidx.annotation.NonNull
            public WindowInsetsCompat onApplyWindowInsets(@androidx.annotation.NonNull View v, @androidx.annotation.NonNull WindowInsetsCompat insets) {
                Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                binding.flTitle.setPadding(binding.flTitle.getPaddingStart(), statusBar.top, binding.flTitle.getPaddingEnd(), binding.flTitle.getPaddingBottom());
                return insets;
            }
        });

        // Scoped to the activity, so fragments of the same activity that ask for BoxDataViewModel
        // share the instance that requestBoxData updates.
        viewModel = new ViewModelProvider(getActivity()).get(BoxDataViewModel.class);
        tabTitles[0] = getString(R.string.inbox);
        tabTitles[1] = getString(R.string.mybox);

        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge effect when swiping past the first or last page.
        if (binding.pagers.getChildCount() > 0) {
            binding.pagers.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Built with this fragment, so the pages live in its child fragment manager, which the tab
        // listener below searches for MyBoxFragment.
        pagerAdapter = new FragmentStateAdapter(this) {
            @androidx.annotation.NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 1 gets MyBoxFragment; every other position, which with two titles is
                // only 0, gets BoxFeedFragment.
                if (position == 1) {
                    return new MyBoxFragment();
                } else {
                    return new BoxFeedFragment();
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        };
        binding.pagers.setAdapter(pagerAdapter);
        // Links tab strip and pager so tabs follow pages and take their text from tabTitles by
        // position; attach must run after the pager has its adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tab, binding.pagers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@androidx.annotation.NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });
        mediator.attach();
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the second tab resets any MyBoxFragment among the child fragments to
                // the ALL box type; if none has been created yet the loop finds nothing.
                if (tab.getPosition() == 1) {
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof MyBoxFragment) {
                            ((MyBoxFragment) fragment).selectBoxByType(BoxType.ALL.name());
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the second tab performs the same reset, so tapping it again also
                // returns to ALL.
                if (tab.getPosition() == 1) {
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof MyBoxFragment) {
                            ((MyBoxFragment) fragment).selectBoxByType(BoxType.ALL.name());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFirstResume() {

    }

    /**
     * ViewPager2 clamps the position to the page range, so values outside 0..1 land on the first
     * or last page.
     */
    public void selectTab(int position) {
        binding.pagers.setCurrentItem(position);
    }

    public void requestBoxData() {
        if (loading)
            return;
        // Set before building the request, so a second resume while this one is pending returns
        // early.
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        // Latitude and longitude are each sent only if a non-empty value is stored; with none
        // stored the form body goes out without location fields.
        String lastLat = KeyValueStore.getDefaultInstance().getString(StringTable.LAST_LAT);
        String lastLng = KeyValueStore.getDefaultInstance().getString(StringTable.LAST_LNG);
        if (!TextUtils.isEmpty(lastLat)) {
            params.put(StringTable.PARAM_LAT, lastLat);
        }
        if (!TextUtils.isEmpty(lastLng)) {
            params.put(StringTable.PARAM_LNG, lastLng);
        }
        // Runs on the io scheduler, delivers on the main thread, and is disposed at this
        // fragment's ON_DESTROY.
        ApiClient.getDefaultInstance()
                .getBoxData(ApiClient.createFormBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                        loading = false;
                        // Only a JSON object body is parsed; any other or missing data leaves the
                        // cache and view model untouched, though loading is already cleared.
                        if (apiResponse.getData() != null && apiResponse.getData().isJsonObject()) {
                            JsonObject jsonObject = apiResponse.getData().getAsJsonObject();
                            BoostInfo boostInfo = JsonUtils.getInstance().fromJsonElement(jsonObject, BoostInfo.class);
                            if (boostInfo != null) {
                                // Unlock types and the box list are each cached as a JSON string
                                // under a key from the decoder, and only when the parsed list is
                                // non-null, so an absent list keeps the previously stored value.
                                List<UnlockItem> unlockTypes = boostInfo.getUnlockTypes();
                                if (unlockTypes != null) {
                                    KeyValueStore keyValueStore = KeyValueStore.getDefaultInstance();
                                    byte[] bs = {};
                                    keyValueStore.putString(DecoderHolder.decoder.decode(bs,
                                            new byte[]{}),
                                            JsonUtils.getInstance().toJson(unlockTypes));
                                }
                                List<BoxInfo> boxInfos = boostInfo.getClazzes();
                                if (boxInfos != null) {
                                    KeyValueStore keyValueStore = KeyValueStore.getDefaultInstance();
                                    byte[] bs = {};
                                    keyValueStore.putString(DecoderHolder.decoder.decode(bs,
                                            new byte[]{}),
                                            JsonUtils.getInstance().toJson(boxInfos));
                                }
                            }
                            // Runs for any object body, so the view model also receives null when
                            // parsing produced no BoostInfo.
                            if (BoxTabsFragment.this.viewModel != null) {
                                BoxTabsFragment.this.viewModel.setBox(boostInfo);
                            }
                        }
                    }

                    @Override
                    public void notifyError(String message) {
                        // Cleared before delegating so a failed request does not block the next
                        // resume's request.
                        loading = false;
                        super.notifyError(message);
                    }
                });
    }

    @Override
    public View inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = BoxTabFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both bars are set to non-light appearance, so the system draws light icons; skipped when
        // the fragment has no activity or view.
        if (getActivity() != null && getView() != null) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getActivity().getWindow(), getView());
            controller.setAppearanceLightStatusBars(false);
            WindowInsetsControllerCompat controllerNav = WindowCompat.getInsetsController(getActivity().getWindow(), getView());
            controllerNav.setAppearanceLightNavigationBars(false);
        }
        // The background color is applied only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBackgroundColor(R.color.black);
        }
        // Refreshes box data on every resume; the loading flag drops the call while a request is
        // still pending.
        requestBoxData();
    }
}
