/*
 * Nickname editing screen. The name field starts unfocusable, is filled from the profile LiveData
 * of the activity-scoped RegionViewModel, and after each resume becomes focusable, is focused and
 * shows the keyboard. The save button is enabled only while the field holds text. Tapping it
 * writes the trimmed name into the shared profile object and broadcasts it in a ParamsEvent over
 * the global EventBus. onPause makes the field unfocusable again, so only onResume re-enables
 * editing.
 */
package app.profile;

import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.binding.FragmentEditUserNameBinding;
import app.event.ParamsEvent;
import viewmodel.RegionViewModel;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.utils.SimpleTextWatcher;
import decoding.DecoderHolder;
import listener.SingleClickListener;

/**
 * 说明：用户昵称编辑页
 */
public class NicknameEditFragment extends BaseFragment<BasePresenter> {

    public FragmentEditUserNameBinding binding;
    public RegionViewModel viewModel;
    /**
     * A single event instance is reused for every save, so each broadcast sends the same object
     * with its nickname parameter overwritten.
     */
    public final ParamsEvent nickSaver = new ParamsEvent();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Scoped to the hosting activity, so other fragments of that activity share this profile
        // data and see the nickname written on save.
        viewModel = new ViewModelProvider(getActivity()).get(RegionViewModel.class);
        binding.etName.setFocusable(false);
        binding.etName.setFocusableInTouchMode(false);
        // LengthFilter counts chars, so typed or pasted text beyond 12 UTF-16 chars is cut off.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        binding.etName.setFilters(filters);
        viewModel.getUserProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile2>() {
            @Override
            public void onChanged(UserProfile2 info) {
                if (info != null) {
                    binding.etName.setText(info.getNickName());
                    // Sets the save state from the loaded nickname, so an empty or missing
                    // nickname leaves save disabled.
                    binding.tvSave.setEnabled(binding.etName.getText().length() > 0);
                }
            }
        });
        binding.etName.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps save in step with every edit; clearing the field disables it.
                binding.tvSave.setEnabled(s.length() > 0);
            }
        });
        binding.tvSave.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // The name is trimmed, so input of only spaces enables the button (untrimmed
                // length above 0) but saves an empty string.
                String userName = binding.etName.getText().toString().trim();
                // Mutates the profile object held by the shared view model directly, in addition
                // to broadcasting the event.
                viewModel.getUserProfile().setNickName(userName);
                nickSaver.putParam(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userName);
                EventBus.sendEventGlobal(nickSaver);
            }
        });
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentEditUserNameBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns the field to the unfocusable state set in initView while the fragment is not in
        // front.
        binding.etName.setFocusable(false);
        binding.etName.setFocusableInTouchMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.etName.setFocusable(true);
        binding.etName.setFocusableInTouchMode(true);
        // After 400 ms the field takes focus, the cursor moves to the end of the text, the save
        // state is refreshed and the keyboard is shown; the delay defers all of this until after
        // onResume has returned.
        binding.etName.postDelayed(() -> {
            binding.etName.requestFocus();
            binding.etName.setSelection(binding.etName.getText().length());
            binding.tvSave.setEnabled(binding.etName.getText().length() > 0);
            KeyboardUtils2.showKeyboard(getContext(), binding.etName);
        }, 400);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
