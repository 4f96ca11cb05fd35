/*
 * Nickname entry screen of the login flow: a text watcher caps input at 12 characters, updates a
 * count label, stores the trimmed nickname in the MemberInfo singleton and broadcasts whether
 * submit may be enabled through the shared submitEnabled event. The field starts unfocusable in
 * initView and is made focusable again on every resume, where focus and the soft keyboard are
 * requested after a 300 ms delay.
 */
package com.calvodor.nayo.ui.login.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.binding.SetNameBinding;
import app.event.ButtonStateEvent;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MemberInfo;

import decoding.DecoderHolder;

import java.util.Locale;

public class LoginNicknameFragment extends BaseFragment {

    public SetNameBinding binding;
    /**
     * One event instance, mutated and re-sent on every change rather than recreated; starts
     * disabled.
     */
    public final ButtonStateEvent submitEnabled = new ButtonStateEvent(false);

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = SetNameBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.nickInput.setFocusable(false);
        // Lets up to 13 characters in; the watcher below cuts anything past 12, so a typed 13th
        // character shows a toast and is removed.
        binding.nickInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        binding.nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 12) {
                    ToastUtils.showCancelableToast(getContext(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0);
                    // Deleting from s re-enters afterTextChanged with length 12 before this call
                    // continues, so the counter and event are updated twice for that keystroke.
                    s.delete(s.length() - 1, s.length());
                }
                // The label is formatted from a decoded format string with the current length and
                // the 12 maximum; Locale.ENGLISH fixes how the digits are written.
                binding.countText.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), s.length(), 12));
                // Whitespace-only text disables submit but leaves the nickname stored earlier in
                // MemberInfo as it was.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    MemberInfo.getInstance().setNickName(s.toString().trim());
                    submitEnabled.setBtnEnable(true);
                } else {
                    submitEnabled.setBtnEnable(false);
                }
                EventBus.sendEventGlobal(submitEnabled);
            }
        });

        binding.nickInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key to the EditText's default handling.
                return false;
            }
        });
        binding.countText.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0, 12));
    }

    @Override
    public void initData() {}

    @Override
    public void onResume() {
        super.onResume();
        binding.nickInput.setFocusable(true);
        // Posted to the view's queue on every resume, not only the first.
        binding.nickInput.postDelayed(() -> {
            binding.nickInput.requestFocus();
            KeyboardUtils2.showKeyboard(getContext(), binding.nickInput);
        }, 300);
    }

    @Override
    public void onFirstResume() {
        // Broadcasts the disabled state once so listeners start from it.
        binding.nickInput.setFocusableInTouchMode(true);
        submitEnabled.setBtnEnable(false);
        EventBus.sendEventGlobal(submitEnabled);
    }


}
