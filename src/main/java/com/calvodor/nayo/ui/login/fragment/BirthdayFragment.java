/*
 * Lets the user enter a birth date, checks it and stores it on the shared MemberInfo. initView
 * attaches a listener to the date input. A valid date enables the shared birthdayState and a
 * cleared field disables it, and each change is posted through EventBus.sendEventGlobal.
 * onFirstResume posts the initial disabled state, then focuses the field and shows the keyboard.
 */
package com.calvodor.nayo.ui.login.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.binding.SetBirthdayBinding;
import app.event.ButtonStateEvent;
import app.ui.DateInputView;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DateUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.utils.AppUtils;

import decoding.DecoderHolder;

import java.util.Date;

/**
 * 用戶設置出生日期
 */
public class BirthdayFragment extends BaseFragment {

    /**
     * Starts disabled; this one instance is changed and sent again on every update.
     */
    public final ButtonStateEvent birthdayState = new ButtonStateEvent(false);
    public SetBirthdayBinding binding;

    public static ButtonStateEvent getBirthdayState(BirthdayFragment fragment) {
        return fragment.birthdayState;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Keeps the binding so initView and onFirstResume can reach the date input; the view is
        // not attached to the container.
        return (binding = SetBirthdayBinding.inflate(inflater, container, false)).root;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.inputDate.editText.clearFocus();
        binding.inputDate.setOnInputListener(new DateInputView.OnInputListener() {
            @Override
            public void onError(String errMessage) {
                ToastUtils.showCancelableToast(getContext(), errMessage, 0);
            }

            @Override
            public void onDateInput(String input) {
                Date date = DateUtils.parseDate(input);
                // Input that cannot be parsed stops here with a toast, and the state is left
                // unchanged.
                if (date == null) {
                    ToastUtils.showCancelableToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0);
                } else if (!DateUtils.formatDate(date, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})).equals(input)) {
                    // Reached when formatting the parsed date back does not give exactly the input
                    // string.
                    ToastUtils.showCancelableToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0);
                } else if (!(date.getTime() <= AppUtils.adultCutoffMillis && date.getTime() >= AppUtils.maxBirthTimeMillis)) {
                    // Reached when the date is outside the range from AppUtils.maxBirthTimeMillis
                    // to AppUtils.adultCutoffMillis; both ends are allowed.
                    ToastUtils.showCancelableToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0);
                } else {
                    String birthday = DateUtils.formatDate(date, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    MemberInfo.getInstance().setBirthday(birthday);
                    // The button is enabled only for a date that passes all three checks.
                    birthdayState.setBtnEnable(true);
                    EventBus.sendEventGlobal(birthdayState);
                }
            }

            @Override
            public void onCleared() {
                // Clearing the field always disables the button, even after a valid date.
                birthdayState.setBtnEnable(false);
                EventBus.sendEventGlobal(birthdayState);
            }
        });

    }

    @Override
    public void onFirstResume() {
        EventBus.sendEventGlobal(birthdayState);
        // Focus and keyboard are requested 500 ms after the first resume, posted on the input
        // view.
        binding.inputDate.postDelayed(() -> {
            binding.inputDate.editText.requestFocus();
            KeyboardUtils2.showKeyboard(getContext(), binding.inputDate.editText);
        }, 500L);
    }

}
