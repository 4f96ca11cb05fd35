/*
 * Shows a scrolling wheel for editing either height or weight, chosen by an int argument. initView
 * fills the items list from a string resource or a generated weight range and gives it to the
 * wheel adapter. It also attaches ConfirmClickListener to the save button and watches the
 * activity-scoped RegionViewModel, so the wheel jumps to the value already in the profile.
 * initView needs the binding that inflateView creates.
 */
package app.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.binding.EditWheelBinding;
import app.event.ParamsEvent;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.EditDetailBean;
import com.calvodor.nayo.lib.mvp.BasePresenter;

import viewmodel.RegionViewModel;

import decoding.DecoderHolder;

import wheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPickerFragment extends BaseFragment<BasePresenter> {

    /**
     * Bundle key under which newInstance stores the picker type and initView reads it back.
     */
    public static final String typeKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public EditWheelBinding binding;
    public RegionViewModel viewModel;
    /**
     * Lowest weight offered; the list runs from here to 300 inclusive, so index i holds weight 80
     * + i, 221 entries in all.
     */
    public final int minWeight = 80;
    // 3: height picker, 4: weight picker
    public int pickerType = 0;
    /**
     * Shared by reference with WheelAdapter and read by ConfirmClickListener, so refilling it
     * changes both what the wheel shows and what a save picks.
     */
    public final List<String> items = new ArrayList<>();
    /**
     * The same ParamsEvent instance is filled and posted on every save rather than a new one per
     * tap.
     */
    public final ParamsEvent preferences = new ParamsEvent();

    public static Fragment newInstance(int type) {
        Fragment fragment = new WheelPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static int getPickerType(WheelPickerFragment fragment) {
        return fragment.pickerType;
    }

    public static List getItems(WheelPickerFragment fragment) {
        return fragment.items;
    }

    public static EditWheelBinding getBinding(WheelPickerFragment fragment) {
        return fragment.binding;
    }

    public static ParamsEvent getParamsEvent(WheelPickerFragment fragment) {
        return fragment.preferences;
    }

    public static RegionViewModel getViewModel(WheelPickerFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Scoping the view model to the activity lets this fragment share profile data with the
        // activity and its other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(RegionViewModel.class);
        binding.wheel.setItemsVisibleCount(21);
        if (getArguments() != null && getContext() != null) {
            // With arguments present but no type stored, the picker falls back to height; without
            // arguments or a context, pickerType stays 0 and no items are loaded.
            pickerType = getArguments().getInt(typeKey, 3);
            if (pickerType == 3) {
                String[] heights = getContext().getResources().getStringArray(R.array.WheelArrayHeight);
                items.clear();
                items.addAll(Arrays.asList(heights));
                binding.wheel.setAdapter(new WheelAdapter(items));
            } else if (pickerType == 4) {
                items.clear();
                // Each entry is the number followed by a decoded suffix; ConfirmClickListener
                // removes a decoded pattern from the picked text before parsing it.
                for (int i = minWeight; i <= 300; i++) {
                    items.add(i + DecoderHolder.decoder.decode(new byte[]{-16, 24}, new byte[]{}));
                }
                binding.wheel.setAdapter(new WheelAdapter(items));
            }
        }

        binding.tvSave.setOnClickListener(new ConfirmClickListener(WheelPickerFragment.this, 600L));
        viewModel.getProfileData().observe(getViewLifecycleOwner(), new Observer<EditDetailBean>() {
            @Override
            public void onChanged(EditDetailBean editDetailBean) {
                if (null != editDetailBean) {
                    if (getPickerType(WheelPickerFragment.this) == 3) {
                        String height = editDetailBean.getHeight();
                        if (!TextUtils.isEmpty(height)) {
                            // Height is matched as exact text against the resource entries; an
                            // empty or unknown value leaves the wheel where it is.
                            int position = items.indexOf(height);
                            if (position != -1) {
                                binding.wheel.setCurrentItem(position);
                            }
                        }
                    } else if (pickerType == 4) {
                        int vikgHeight = editDetailBean.getWeight();
                        if (vikgHeight > 0) {
                            // Weight is rebuilt as number plus decoded suffix to find its entry;
                            // zero or negative weights and misses leave the wheel unmoved.
                            int position = items.indexOf(vikgHeight + DecoderHolder.decoder.decode(new byte[]{40, 25}, new byte[]{}));
                            if (position != -1) {
                                binding.wheel.setCurrentItem(position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        binding = EditWheelBinding.inflate(inflater, viewGroup, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume turns the save button back on, whatever state it was left in.
        binding.tvSave.setEnabled(true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static class WheelAdapter implements WheelViewAdapter<String> {

        public List<String> items;

        /**
         * Keeps the caller's list itself, not a copy, and replaces null with an empty list so
         * getCount and indexOf never see null.
         */
        public WheelAdapter(List<String> items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<>();
            }
        }

        @Override
        public int indexOf(String info) {
            return items.indexOf(info);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return items.get(index);
        }
    }
}
