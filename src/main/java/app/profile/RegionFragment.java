/*
 * Lists regions so the user can set a home province and city; the list comes from
 * BeanListUtils.loadBeansFromAssets, with a name chosen from the device country and a stored login
 * configuration. Tapping a region opens RegionPickerActivity with request code 1, and its result
 * sets province and city, shows them in editName and enables saving. Saving writes both into the
 * activity-scoped RegionViewModel profile and sends them through EventBus. initView must run
 * before initData and before any load callback, because viewModel, adapter and binding are created
 * there.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.LoginConfig;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.Region;
import com.calvodor.nayo.utils.BeanListUtils;

import app.base.BaseFragment;
import app.binding.FragmentEditLivingInBinding;
import app.config3.StringTable;
import app.event.ParamsEvent;
import app.ui2.RegionPickerActivity;

import viewmodel.RegionViewModel;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import app.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RegionFragment extends BaseFragment<BasePresenter> {
    public RegionViewModel viewModel;
    /**
     * Backing list handed to the adapter in initView; loadCities refills this same object in place
     * instead of assigning a new list.
     */
    public final List<Region> regionItems = new ArrayList<>();
    public FragmentEditLivingInBinding binding;
    public BaseQuickAdapter<Region, BaseViewHolder> adapter;
    /**
     * Assigned only in onActivityResult, so both stay null until a pick has come back.
     */
    public String province, city;

    /**
     * One instance is reused for every save rather than built per click.
     */
    public final ParamsEvent eventParams = new ParamsEvent();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void loadCities(String name) {
        // getActivity is null once the fragment is detached, and the loader needs it as its
        // context, so nothing is loaded then.
        if (getActivity() == null) {
            return;
        }
        // The callback clears before adding so the list holds only the latest file's entries;
        // notifyDataSetChanged then redraws every row.
        BeanListUtils.loadBeansFromAssets(getActivity(), name, list -> {
            regionItems.clear();
            regionItems.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    public final void detectCountry() {
        // Country of the first locale in the user's preference list; it can be an empty string
        // when that locale has no region.
        String countryCode = LocaleList.getDefault().get(0).getCountry();
        // One specific device country is swapped for another value before any matching below.
        if (DecoderHolder.decoder.decode(new byte[]{-38, 68}, new byte[]{}).equals(countryCode)) {
            countryCode = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }

        // The login configuration is stored as JSON under the StringTable.text46 key; when parsing
        // yields null, no region list is loaded at all.
        String nationCode = KeyValueStore.getDefaultInstance().getString(StringTable.text46);
        LoginConfig loginConfig = JsonUtils.getInstance().fromJsonClass(nationCode, LoginConfig.class);

        if(loginConfig != null) {
            List<LoginConfig.CountryCodesBean> countryCodesBeans = loginConfig.getCountryCodes();
            // A null or empty country list also leaves the region list empty.
            if (Objects.nonNull(countryCodesBeans) && !countryCodesBeans.isEmpty()) {
                // Becomes true when the device code equals the nameBrief of any configured entry;
                // TextUtils.equals treats two nulls as equal and never throws.
                boolean isReal = false;
                for (LoginConfig.CountryCodesBean countryCodesBean : countryCodesBeans) {
                    if (TextUtils.equals(countryCode, countryCodesBean.getNameBrief())) {
                        isReal = true;
                        break;
                    }
                }
                // Only the first configured entry is compared here; the first matching check loads
                // and returns, and the last call is the fallback, so this branch always loads
                // exactly one list.
                if (!isReal) {
                    // Device country is not configured: pick the list by the first configured country
                    if (DecoderHolder.decoder.decode(new byte[]{116, 11}, new byte[]{})
                            .equals(countryCodesBeans.get(0).getNameBrief())) {
                        loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                            .equals(countryCodesBeans.get(0).getNameBrief())) {
                        loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                            .equals(countryCodesBeans.get(0).getNameBrief())) {
                        loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                            .equals(countryCodesBeans.get(0).getNameBrief())) {
                        loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Device country is configured: pick the list by its code
                    switch (countryCode.hashCode()) {
                        case 2100:
                            if (countryCode.equals(DecoderHolder.decoder.decode(new byte[]{50, 112}, new byte[]{}))) {
                                loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            }
                            break;
                        case 2142:
                            if (countryCode.equals(DecoderHolder.decoder.decode(new byte[]{118, -17}, new byte[]{}))) {
                                loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            }
                            break;
                        case 2710:
                            if (countryCode.equals(DecoderHolder.decoder.decode(new byte[]{2, 33}, new byte[]{}))) {
                                loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            }
                            break;
                        case 2718:
                            if (countryCode.equals(DecoderHolder.decoder.decode(new byte[]{-28, 95}, new byte[]{}))) {
                                loadCities(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentEditLivingInBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void initData() {
        // Starts the list load before observing the profile; the list fills later through the
        // loader callback.
        detectCountry();

        viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile2>() {
            @Override
            public void onChanged(UserProfile2 editDetailBean) {
                // A null profile leaves the text and button as they were.
                if (editDetailBean != null) {
                    String homeProvince = editDetailBean.getHomeProvince();
                    String homeCity = editDetailBean.getHomeCity();
                    // If either field is missing the save button is disabled and editName keeps
                    // its old text; otherwise both fields are joined with one space, so province
                    // "X" and city "Y" show as "X Y".
                    if (TextUtils.isEmpty(homeProvince) || TextUtils.isEmpty(homeCity)) {
                        binding.saveButton.setEnabled(false);
                    } else {
                        binding.saveButton.setEnabled(true);
                        binding.editName.setText(homeProvince + " " + homeCity);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Scoped to the activity, so other fragments of the same activity get the same
        // RegionViewModel and its profile.
        viewModel = new ViewModelProvider(getActivity()).get(RegionViewModel.class);

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_region_content, regionItems) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, Region bean) {
                baseViewHolder.setText(R.id.tv_content, bean.getLabel());
            }
        };
        binding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's adapter field; getItemOrNull returns null for a
                // position outside the list, and such taps are ignored.
                Region item = RegionFragment.this.adapter.getItemOrNull(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(RegionFragment.this.getContext(), RegionPickerActivity.class);
                    intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), item);
                    // Request code 1 is the case handled in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });
        binding.saveButton.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // Without a completed pick from onActivityResult this returns and nothing is saved
                // or sent.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                    return;
                }
                // Updates the profile object held by the shared view model, so observers of that
                // view model can read the new values.
                viewModel.getProfile().setHomeProvince(province);
                viewModel.getProfile().setHomeCity(city);

                // The same keys are put on every save before the event is sent globally.
                eventParams.putParam(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), province);
                eventParams.putParam(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), city);
                EventBus.sendEventGlobal(eventParams);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The result carries two Region extras, the first read as the province and the
                // second as the city; if either is missing, province, city and the screen stay
                // unchanged.
                Region itemLeft = (Region) data.getSerializableExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                Region itemRight = (Region) data.getSerializableExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                if (itemLeft != null && itemRight != null) {
                    province = itemLeft.getLabel();
                    city = itemRight.getLabel();
                    binding.editName.setText(province + " " + city);
                    binding.saveButton.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }
}
