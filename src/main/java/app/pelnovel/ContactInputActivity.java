/*
 * Lets the user enter or edit one contact handle (Instagram, Snapchat or phone) and submit it
 * through ReportPresenter. Callers launch it with the static helpers, which pack the contact type,
 * an optional existing number, tips and a comeFrom label into intent extras. initView reads these
 * extras back into the fields, then sets up the input rules, hint, title and save button for that
 * type. Saving sends the trimmed text to the presenter, and onSubmitResult broadcasts a
 * ContactEvent, shows a toast and closes the screen. createContentView must run before any other
 * method, because each of them uses binding.
 */
package app.pelnovel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.EditUserContactBinding;
import app.chat.presenter.ReportPresenter;
import decoding.StringDecoder;
import app.config3.StringTable;
import views.ContactInputView;
import app.event.ContactEvent;
import listener.SingleClickListener;
import decoding.DecoderHolder;

import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.SimpleTextWatcher;

public class ContactInputActivity extends BaseActivity<ReportPresenter> implements ContactInputView {
    /**
     * Both launchers pass this code to startActivityForResult, so the calling fragment or activity
     * can match the result callback against it.
     */
    public static final int REQUEST_CODE = 35;
    /**
     * Assigned in createContentView and read by every later callback, including finish and
     * onWindowInsets.
     */
    public EditUserContactBinding binding;
    /**
     * Compared against ContactType enum names to pick the input mode and the save threshold.
     */
    public String contactType;
    /**
     * Only forwarded to sendReport; it is never displayed, unlike the comeFrom extra.
     */
    public String tips;
    public String number;

    @Override
    public View createContentView() {
        binding = EditUserContactBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    /**
     * The number extra is added only when it is non-empty, so a null or empty number leaves the
     * field null in initView and the screen opens blank.
     */
    public static void startForResult(@NonNull Fragment fragment, @NonNull String contactType, String number) {
        Intent intent = new Intent(fragment.getContext(), ContactInputActivity.class);
        StringDecoder decoder = DecoderHolder.DECODER;
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), contactType);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), number);
        }

        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Passes empty tips and comeFrom values, which the isEmpty checks skip, so neither extra is
     * written.
     */
    public static void start(@NonNull FragmentActivity activity, @NonNull String contactType, String number) {
        startWithTips(activity, contactType, number, "", "");
    }

    public static void startWithTips(@NonNull FragmentActivity activity, @NonNull String contactType, String number, String tips, String comeFrom) {
        Intent intent = new Intent(activity, ContactInputActivity.class);
        StringDecoder decoder = DecoderHolder.DECODER;
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), contactType);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), number);
        }

        if (!TextUtils.isEmpty(tips)) {
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), tips);
        }

        if (!TextUtils.isEmpty(comeFrom)) {
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), comeFrom);
        }

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StringDecoder decoder = DecoderHolder.DECODER;
        if (getIntent() != null) {
            // Each extra is read only if its key is present, so a missing key leaves the field
            // null rather than overwriting it.
            if (getIntent().hasExtra(decoder.decode(new byte[]{}, new byte[]{}))) {
                contactType = getIntent().getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra(decoder.decode(new byte[]{}, new byte[]{}))) {
                number = getIntent().getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra(decoder.decode(new byte[]{}, new byte[]{}))) {
                tips = getIntent().getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra(decoder.decode(new byte[]{}, new byte[]{}))) {
                // comeFrom is kept local and only shown in tvTips; an empty value keeps the
                // layout's own text.
                String comeFrom = getIntent().getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(comeFrom)) {
                    binding.tvTips.setText(comeFrom);
                }
            }
        }

        binding.titleLayout.backView.setOnClickListener(v -> finish());
        binding.tvCode.setVisibility(View.GONE);
        // Non-phone handles are capped at 20 characters; the phone branch replaces this with an
        // empty array, which removes the cap.
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        String content = decoder.decode(new byte[]{}, new byte[]{});
        String type;
        // A null or unknown type falls to the else branch: an empty type label, the default hint,
        // the 20-character cap and the two-character save threshold.
        if (TextUtils.equals(contactType, ContactType.INSTAGRAM.name())) {
            type = decoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(contactType, ContactType.SNAPCHAT.name())) {
            type = decoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(contactType, ContactType.PHONE.name())) {
            type = decoder.decode(new byte[]{}, new byte[]{});
            content = decoder.decode(new byte[]{}, new byte[]{});
            binding.etContent.setInputType(InputType.TYPE_CLASS_PHONE);
            filters = new InputFilter[]{};
            binding.tvCode.setVisibility(View.VISIBLE);

            // The stored country code is compared with two decoded values to choose the prefix
            // label, and anything else keeps the default label.
            String countryCode = KeyValueStore.getDefaultInstance().getString(StringTable.text70);
            String cString = decoder.decode(new byte[]{}, new byte[]{});
            if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), countryCode)) {
                cString = decoder.decode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), countryCode)) {
                cString = decoder.decode(new byte[]{}, new byte[]{});
            }
            binding.tvCode.setText(cString);
        } else {
            type = "";
        }
        binding.etContent.setFilters(filters);
        binding.etContent.setHint(content);

        String titleTextSubfix = decoder.decode(new byte[]{}, new byte[]{});
        String save = decoder.decode(new byte[]{}, new byte[]{});
        // When an existing number is passed, the title prefix and save label switch, the text is
        // prefilled and the cursor moves to the end.
        if (!TextUtils.isEmpty(number)) {
            titleTextSubfix = decoder.decode(new byte[]{}, new byte[]{});
            save = decoder.decode(new byte[]{}, new byte[]{});
            binding.etContent.setText(number);
            binding.etContent.setSelection(binding.etContent.getText().toString().length());
            // Needed because the text watcher is attached only after this setText, so it does not
            // fire for the prefilled value.
            updateSubmitButton(number);
        }
        binding.tvSave.setText(save);

        binding.tvType.setText(type);
        // The title is the prefix followed by the type label, so an unknown type shows the prefix
        // alone.
        binding.titleLayout.titleView.setText(titleTextSubfix.concat(type));
        binding.etContent.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces do not count: "  a " becomes "a", length 1,
                // which keeps save disabled for a non-phone type.
                String value = s.toString().trim();
                updateSubmitButton(value);
            }
        });

        binding.tvSave.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // Trimmed the same way as in the watcher, so the sent value matches the one the
                // button state was judged on.
                String value = binding.etContent.getText().toString().trim();
                showLoading();
                presenter.sendReport(contactType, value, tips);
            }
        });
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The status spacer is at least 1 pixel tall, even when the top inset is zero.
        binding.statusView.getLayoutParams().height = Math.max(systemBars.top, 1);
        boolean isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        // The bottom bar sits above the keyboard when it is shown, for example an 800 px keyboard
        // gives an 800 px margin, and otherwise above the navigation bar inset.
        int mBottomHeight = isImeVisible ? imeInsets.bottom : systemBars.bottom;
        ViewGroup.LayoutParams params = binding.flBottom.getLayoutParams();
        // If the parent's params carry no margins, the bottom bar is left as it is.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            layoutParams.bottomMargin = mBottomHeight;
            binding.flBottom.setLayoutParams(params);
        }
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, so every exit path closes it, including the
        // back button and a successful submit.
        KeyboardUtils2.hideKeyboardFromView(this, binding.etContent);
        super.finish();
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter((MvpView) this);
    }

    @Override
    public void onSubmitResult(String result) {
        // The event carries the contact type and the presenter's result string, so listeners can
        // tell which contact changed.
        EventBus.sendEventGlobal(new ContactEvent(contactType, result));
        ToastUtils.showToast(this, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after 300 ms on every resume, so focus and the keyboard come back each time the
        // screen returns to the foreground.
        binding.etContent.postDelayed(() -> {
            binding.etContent.requestFocus();
            KeyboardUtils2.showKeyboard(this, binding.etContent);
        }, 300);
    }

    /**
     * value must be non-null; both callers pass a checked number or an Editable's string. A phone
     * needs at least 9 characters, so "12345678" disables save and "123456789" enables it, while
     * other types need 2.
     */
    public final void updateSubmitButton(String value) {
        boolean isPhone = TextUtils.equals(contactType, ContactType.PHONE.name());
        if (isPhone) {
            binding.tvSave.setEnabled(value.length() >= 9);
        } else {
            binding.tvSave.setEnabled(value.length() >= 2);
        }
    }
}
