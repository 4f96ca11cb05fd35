/*
 * A FrameLayout holding one numeric EditText that takes at most count digits, read from the
 * vciv_et_number attribute with 4 as the default. A text watcher marks the view activated while it
 * holds text. The same watcher tells the OnInputListener when the length reaches count or drops to
 * zero. Pasting by long press goes through handleLongClick, which strips non-digits from the
 * clipboard and cuts them to count.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.calvodor.nayo.R;

/**
 * Entry of the verification code: one edit field that takes a fixed number of digits and reports when it is full.
 */
public class CodeEditText extends FrameLayout {
    public final EditText editText;
    private final int count;
    private OnInputListener listener;

    public interface OnInputListener {
        void onInputFinished(String inputText);

        void onInputCleared();
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        // count drives both the length filter and the finished check, so the finished callback
        // fires exactly when the field is full, e.g. at 4 digits with the default.
        count = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 4);
        a.recycle();
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter stops typing past count, so the length never exceeds count and the
        // equality check in the watcher is enough.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.setOnLongClickListener(new LongClickAdapter(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // updateClearIcon runs before the listener check, so the activated state follows
                // the text even when no listener is set.
                updateClearIcon();
                if (listener == null) return;
                // Lengths from 1 to count-1 report nothing. With count 4, typing "12" is silent,
                // "1234" calls onInputFinished("1234"), and deleting everything calls
                // onInputCleared.
                if (s.length() == count) listener.onInputFinished(s.toString());
                else if (s.length() == 0) listener.onInputCleared();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void setEditItemWidth(int width) {
        // The width is per digit: 40 px per item with count 4 gives 160 px. The layout params
        // exist because addView set them in the constructor.
        editText.getLayoutParams().width = width * count;
        editText.requestLayout();
    }

    /** Marks the field as holding input, so its look can follow. */
    public void updateClearIcon() {
        setActivated(editText.length() > 0);
    }

    /** A long press pastes the digits of the clipboard. */
    public static void handleLongClick(CodeEditText view, View pressed) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        // Every non-digit is removed, so "Code: 12-34" becomes "1234". Clipboard text with no
        // digits leaves the field unchanged.
        String digits = clip.getItemAt(0).getText().toString().replaceAll("\\D", "");
        // Extra digits are cut to count, so "123456" with count 4 sets "1234". setText runs the
        // watcher, so a full paste also fires onInputFinished.
        if (!digits.isEmpty()) view.editText.setText(digits.substring(0, Math.min(digits.length(), view.count)));
    }
}
