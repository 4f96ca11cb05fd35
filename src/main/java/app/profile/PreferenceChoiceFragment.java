/*
 * Shows a single-choice list for one profile attribute, selected by the integer type passed to
 * newInstance, and publishes the choice. initView reads the type from the arguments, fills items
 * from the string array for that type and binds them through a BaseQuickAdapter. The profile
 * LiveData of the activity-scoped RegionViewModel then marks the item whose name equals the stored
 * value. Clicking an item moves the single selection to it and enables save. Save writes the name
 * through the matching profile setter and into updateRequest, then sends it on the global
 * EventBus.
 */
package app.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.SelectableItem;

import app.base.BaseFragment;
import app.binding.FragmentEditMoreAboutBinding;
import app.event.ParamsEvent;

import viewmodel.RegionViewModel;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PreferenceChoiceFragment extends BaseFragment<BasePresenter> {
    /**
     * Bundle key for the type, used by both newInstance and initView.
     */
    public static final String typeArgKey = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
    /**
     * Type codes. Code 5 keeps the default looking-for list, and each of 6 to 9 switches the icon,
     * hint and array.
     */
    private final static int TYPE_LOOKING_FOR = 5;
    private final static int TYPE_SMOKING = 6;
    private final static int TYPE_DRINKING = 7;
    private final static int TYPE_KIDS = 8;
    private final static int TYPE_PETS = 9;

    /**
     * Set from the arguments in initView. It stays 0 when there are no arguments, and 0 matches
     * none of the type codes.
     */
    public int lookingForType = 0;

    public RegionViewModel viewModel;
    public BaseQuickAdapter<SelectableItem, BaseViewHolder> adapter;
    public FragmentEditMoreAboutBinding binding;
    /**
     * Backing list handed to the adapter, so every change to it needs the adapter notify call that
     * follows it.
     */
    public final List<SelectableItem> items = new ArrayList<>();
    public final ParamsEvent updateRequest = new ParamsEvent();

    /**
     * The type is stored in the arguments Bundle instead of a field, and initView reads it back
     * from there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new PreferenceChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(typeArgKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(getActivity()).get(RegionViewModel.class);

        binding.rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, notifyItemChanged redraws rows without the default change
        // animation.
        binding.rvItems.setItemAnimator(null);
        adapter = new BaseQuickAdapter<SelectableItem, BaseViewHolder>(R.layout.item_choose_text, items) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, SelectableItem selectItem) {
                TextView tv = baseViewHolder.getView(R.id.tv_item_content);
                tv.setSelected(selectItem.isSelect());
                tv.setText(selectItem.getName());
            }
        };
        binding.rvItems.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's own typed adapter field rather than the wildcard-typed
                // parameter.
                SelectableItem item = PreferenceChoiceFragment.this.adapter.getItemOrNull(position);
                // Tapping the row that is already selected does nothing, so a choice can be
                // changed but never cleared.
                if (item == null || item.isSelect()) {
                    return;
                }
                // Every other selected row is cleared and redrawn on its own, which keeps at most
                // one row selected. For example, moving from row 1 to row 3 notifies row 1, then
                // row 3.
                for (int i = 0; i < items.size(); i++) {
                    SelectableItem selectableItem = items.get(i);
                    if (selectableItem.isSelect()) {
                        selectableItem.setSelect(false);
                        PreferenceChoiceFragment.this.adapter.notifyItemChanged(i);
                    }
                }
                item.setSelect(true);
                PreferenceChoiceFragment.this.adapter.notifyItemChanged(position);
                binding.tvSave.setEnabled(true);
            }
        });
        if (getArguments() != null) {
            // A missing key falls back to 1. Like 5, that value hits no case below, so it keeps
            // the looking-for icon, hint and array.
            lookingForType = getArguments().getInt(typeArgKey, 1);

            int iconId = R.mipmap.icon_edit_looking_for;
            String[] lookingForArray = getResources().getStringArray(R.array.looking_for_array);
            String hint = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});

            switch (lookingForType) {
                case TYPE_SMOKING: {
                    iconId = R.mipmap.icon_edit_smoking;
                    hint = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    // Smoking and drinking share the same array.
                    lookingForArray = getResources().getStringArray(R.array.smoking_drinking_array);
                    break;
                }
                case TYPE_DRINKING: {
                    iconId = R.mipmap.icon_edit_drinking;
                    hint = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    lookingForArray = getResources().getStringArray(R.array.smoking_drinking_array);
                    break;
                }
                case TYPE_KIDS: {
                    iconId = R.mipmap.icon_edit_children;
                    hint = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    lookingForArray = getResources().getStringArray(R.array.kids_array);
                    break;
                }
                case TYPE_PETS: {
                    iconId = R.mipmap.icon_edit_pet;
                    hint = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    lookingForArray = getResources().getStringArray(R.array.pets_array);
                    break;
                }
            }
            binding.ivTag.setImageResource(iconId);
            binding.tvTips.setText(hint);
            // Rebuilt from scratch each time initView runs, so all selection flags start cleared
            // until the observer marks the stored value.
            items.clear();
            for (String str : lookingForArray) {
                items.add(new SelectableItem(str));
            }
            adapter.notifyDataSetChanged();
        }

        binding.tvSave.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // Nothing is sent when no row is selected.
                SelectableItem item = findSelectedItem();
                if (item != null) {
                    // Each type writes the shared profile through its own setter and puts the name
                    // under a decoded key. A type outside 5 to 9 sets nothing, and the event below
                    // is still sent.
                    switch (lookingForType) {
                        case TYPE_LOOKING_FOR: {
                            viewModel.getProfile().setLookingFor(item.getName());
                            updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), item.getName());
                            break;
                        }
                        case TYPE_SMOKING: {
                            viewModel.getProfile().setSmoking(item.getName());
                            updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), item.getName());
                            break;
                        }
                        case TYPE_DRINKING: {
                            viewModel.getProfile().setDrinking(item.getName());
                            updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), item.getName());
                            break;
                        }
                        case TYPE_KIDS: {
                            viewModel.getProfile().setKids(item.getName());
                            updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), item.getName());
                            break;
                        }
                        case TYPE_PETS: {
                            viewModel.getProfile().setPets(item.getName());
                            updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), item.getName());
                            break;
                        }
                    }
                    // The same event instance is sent on every click.
                    EventBus.sendEventGlobal(updateRequest);
                }
            }
        });

        viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile2>() {
            @Override
            public void onChanged(UserProfile2 editDetailBean) {
                if (editDetailBean == null) {
                    return;
                }
                // pick the stored value that matches this fragment's type
                String lookingFor = editDetailBean.getLookingFor();
                switch (lookingForType) {
                    case TYPE_SMOKING:
                        lookingFor = editDetailBean.getSmoking();
                        break;
                    case TYPE_DRINKING:
                        lookingFor = editDetailBean.getDrinking();
                        break;
                    case TYPE_KIDS:
                        lookingFor = editDetailBean.getKids();
                        break;
                    case TYPE_PETS:
                        lookingFor = editDetailBean.getPets();
                        break;
                }

                for (int i = 0; i < items.size(); i++) {
                    SelectableItem selectableItem = items.get(i);
                    // Uses an exact name match through TextUtils.equals, which also accepts null.
                    // If the stored value matches no row, nothing is selected and save stays
                    // disabled.
                    selectableItem.setSelect(TextUtils.equals(selectableItem.getName(), lookingFor));
                }
                adapter.notifyDataSetChanged();
                binding.tvSave.setEnabled(findSelectedItem() != null);
            }
        });
    }

    /**
     * Returns the first selected item, or null when the list is empty or nothing is selected. The
     * click handler keeps at most one item selected.
     */
    public final SelectableItem findSelectedItem() {
        for (SelectableItem item : items) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentEditMoreAboutBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so the button matches the current selection even when no
        // profile change has arrived.
        binding.tvSave.setEnabled(findSelectedItem() != null);
    }
}
