/*
 * Lets the user edit a profile signature in one text field and submit it through the form
 * presenter. initView needs the profile passed as a serializable intent extra and closes the
 * screen at once without it; otherwise it prefills the field, enables saving only for non-blank
 * text, and wires the back and save clicks. Saving trims the text, puts it in a one-entry map,
 * shows loading and hands the map to submitForm. The keyboard opens shortly after each resume and
 * is hidden in finish, while onWindowInsets offsets the title bar and lifts the bottom bar above
 * the keyboard.
 */
package app.ui2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.utils.SimpleTextWatcher;

import decoding.DecoderHolder;

import app.binding.ActivityEditUserBioBinding;

import contract.FormView;

import app.media.upload.FormPresenter;

import listener.SingleClickListener;

import java.util.HashMap;

public class SignatureEditActivity extends BaseActivity<FormPresenter> implements FormView {
    /**
     * Intent extra key under which callers must put the UserProfile2 to edit.
     */
    public static final String signatureExtraKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public ActivityEditUserBioBinding binding;
    public UserProfile2 user;

    @Override
    public View createContentView() {
        binding = ActivityEditUserBioBinding.inflate(this.getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without the extra there is no profile to edit, so the screen closes before any view is
        // wired.
        if (getIntent() == null || !getIntent().hasExtra(signatureExtraKey)) {
            finish();
            return;
        }
        // The cast throws ClassCastException if the extra under this key holds some other
        // Serializable type.
        user = (UserProfile2) getIntent().getSerializableExtra(signatureExtraKey);
        binding.titleLayout.title.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.back.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        binding.etContent.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps whitespace-only input from enabling save, so "   " leaves the
                // button disabled while " hi " enables it.
                binding.tvSave.setEnabled(!s.toString().trim().isEmpty());
            }
        });

        binding.tvSave.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String content = binding.etContent.getText().toString().trim();
                saveSignature(content);
            }
        });

        // The watcher is added before this prefill, so setting the existing signature also sets
        // the save button's initial state.
        if (user != null) {
            binding.etContent.setText(user.getPersonalSignature());
        }
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Gives the title bar its base height together with the top system-bar inset, so the title
        // clears the status bar.
        applyTopInset(binding.titleLayout.getRoot(), titleHeight, sys.top);
        // Keep the bottom bar above the keyboard while it is shown
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        // With the keyboard open the margin is the keyboard's bottom inset, for example 900 px;
        // once it is closed it falls back to the navigation bar inset.
        int bottomInset = imeVisible ? ime.bottom : sys.bottom;
        ViewGroup.LayoutParams lp = binding.flBottom .getLayoutParams();
        // Only margin-capable layout params can hold a bottom margin; any other type leaves the
        // bar where it is.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomInset;
            binding.flBottom .setLayoutParams(lp);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBack() {
        finish();
    }


    @Override
    public FormPresenter createPresenter() {
        return new FormPresenter((MvpView) this);
    }

    /**
     * Sends the text exactly as given, including an empty string, since this method does not check
     * for blank input itself.
     */
    public final void saveSignature(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), content);
        showLoading();
        presenter.submitForm(params);
    }



    @Override
    public void finish() {
        // Hides the keyboard before closing so it does not stay on screen over the previous
        // activity.
        KeyboardUtils2.hideKeyboardFromView(this, binding.etContent);
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus the input and open the keyboard once the window has settled
        binding.etContent.postDelayed(() -> {
            binding.etContent.requestFocus();
            // Puts the cursor after the last character of any prefilled text.
            binding. etContent.setSelection(binding.etContent.getText().toString().length());
            KeyboardUtils2.showKeyboard(this, binding.etContent);
        }, 400);
    }

}
