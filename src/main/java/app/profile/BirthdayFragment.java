/*
 * Edits the user's birthday through a DateInputView and publishes the chosen value. initView binds
 * to the activity-scoped RegionViewModel, so the profile it reads and writes is shared with other
 * fragments of the same activity. The profile LiveData fills the input from stored epoch millis.
 * Each entered date is parsed, checked by reformatting and checked against two time bounds in
 * AppUtils. Only then is it written to the shared profile and to the birthday field, and save is
 * enabled. Save puts birthday into updateRequest and sends it on the global EventBus.
 */
package app.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.RegionViewModel;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DateUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;

import app.base.BaseFragment;
import app.binding.EditUserBirthdayBinding;
import app.event.ParamsEvent;
import app.ui.DateInputView;

import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayFragment extends BaseFragment<BasePresenter> {
    public EditUserBirthdayBinding binding;
    /**
     * Holds the last accepted date, formatted with a decoded pattern. It stays null until
     * onDateEntered accepts a date, and it is the value that save sends.
     */
    public String birthday;
    public RegionViewModel viewModel;
    /**
     * A single event instance, reused for every save click.
     */
    public final ParamsEvent updateRequest = new ParamsEvent();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Scoped to the activity rather than the fragment, so this profile is the same object that
        // sibling fragments see.
        viewModel = new ViewModelProvider(getActivity()).get(RegionViewModel.class);

        // Focus is switched off here and switched back on in onFirstResume, which then requests
        // it, so the field gains focus only from that step.
        binding.inputDate.tvDate.setFocusable(false);
        binding.inputDate.tvDate.setFocusableInTouchMode(false);
        binding.inputDate.setOnInputListener(new DateInputView.OnInputListener() {
            @Override
            public void onError(String message) {
                ToastUtils.showToast(getContext(), message, Toast.LENGTH_SHORT);
                // Errors recolour the three separator lines with the brand colour, and
                // onDateCleared restores the normal colour.
                setBrandBackground();
            }

            @Override
            public void onDateEntered(String date) {
                Date date1 = DateUtils.parseDate(date);
                // A null result means the text could not be parsed at all.
                if (date1 == null) {
                    ToastUtils.showToast(getContext(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                    setBrandBackground();
                } else {
                    // reformatting must give back the same text, otherwise the date was not valid
                    String newDate = DateUtils.formatDate(date1, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    if (!newDate.equals(date)) {
                        ToastUtils.showToast(getContext(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                        setBrandBackground();
                    } else if (date1.getTime() > AppUtils.adultCutoffMillis || date1.getTime() < AppUtils.maxBirthTimeMillis) {
                        ToastUtils.showToast(getContext(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                        setBrandBackground();
                    } else {
                        // The accepted date is formatted again before it is stored. The profile
                        // gets both that text and the raw epoch millis as a decimal string, which
                        // the observer below reads back.
                        birthday = DateUtils.formatDate(date1, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                        viewModel.getProfile().setBirthday(birthday);
                        viewModel.getProfile().setBirthdayMillis(date1.getTime() + "");
                        binding.tvSave.setEnabled(true);
                    }
                }
            }

            @Override
            public void onDateCleared() {
                int normalColor = ContextCompat.getColor(getContext(), R.color.theme_10black);
                binding.viewLineMonth.setBackgroundColor(normalColor);
                binding.viewLineDay.setBackgroundColor(normalColor);
                binding.viewLineYear.setBackgroundColor(normalColor);
                // Clearing disables save, so the previously accepted birthday cannot be sent while
                // the input is empty.
                binding.tvSave.setEnabled(false);
            }
        });

        binding.tvSave.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // Sends whatever birthday holds at click time, under a decoded key.
                updateRequest.putParam(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), birthday);
                EventBus.sendEventGlobal(updateRequest);
            }
        });

        viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile2>() {
            @Override
            public void onChanged(UserProfile2 editDetailBean) {
                if (editDetailBean == null) {
                    return;
                }
                String birthdayMillis = editDetailBean.getBirthdayMillis();
                if (!TextUtils.isEmpty(birthdayMillis)) {
                    try {
                        // A value that is not a number throws, and the empty catch leaves the
                        // input untouched, because clearInput runs only after parsing succeeds.
                        long millis = Long.parseLong(birthdayMillis);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(millis);

                        int year = calendar.get(Calendar.YEAR);
                        // Calendar months are zero-based, so March comes back as 2 and is shown as
                        // 3. The default time zone decides which day the millis fall on.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        // Clearing first keeps earlier partial input from mixing with the restored
                        // date, which is then written with a decoded format in month, day, year
                        // order.
                        binding.inputDate.clearInput();
                        binding.inputDate.tvDate.setText(String.format(Locale.ENGLISH, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), month, day, year));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
        // Restores the focusability removed in initView. After 400 ms it focuses the date text and
        // opens the keyboard through KeyboardUtils2.
        binding.inputDate.tvDate.setFocusable(true);
        binding.inputDate.tvDate.setFocusableInTouchMode(true);
        binding.inputDate.setTextAppearance(R.style.text_style_font_weight_600);
        binding.inputDate.postDelayed(() -> {
            binding.inputDate.tvDate.requestFocus();
            KeyboardUtils2.showKeyboard(getContext(), binding.inputDate.tvDate);
        }, 400);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = EditUserBirthdayBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Shared by the error paths. It recolours the separators only and leaves the save button's
     * state alone.
     */
    public final void setBrandBackground() {
        int separatorActive = ContextCompat.getColor(getContext(), R.color.theme_brand6);
        binding.viewLineMonth.setBackgroundColor(separatorActive);
        binding.viewLineDay.setBackgroundColor(separatorActive);
        binding.viewLineYear.setBackgroundColor(separatorActive);
    }
}
