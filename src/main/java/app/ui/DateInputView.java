/*
 * One numeric EditText capped at ten characters. After each change its non-digits are removed and
 * the remaining digits go to onDigits. With fewer than eight digits it reports a clear only when a
 * date had been accepted or the field is empty. With eight or more it builds MM/dd/yyyy from the
 * first eight and checks it with a strict SimpleDateFormat.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Entry of a birthday as digits month, day, year (MMddyyyy, separators allowed); reports the date as MM/dd/yyyy once all eight are in.
 */
public class DateInputView extends LinearLayout {
    public final EditText editText;
    public final EditText tvDate;
    private OnInputListener listener;
    /**
     * True after a valid date was reported and false after a clear. It keeps partial input from
     * sending clear callbacks again on every keystroke.
     */
    private boolean entered;

    public interface OnInputListener {
        default void onError(String message) {
        }

        default void onDateEntered(String date) {
        }

        default void onDateInput(String date) {
        }

        default void onDateCleared() {
        }

        default void onCleared() {
        }
    }

    public DateInputView(Context context) {
        this(context, null);
    }

    public DateInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // tvDate is the same EditText as editText, not a second field.
        tvDate = editText;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Ten characters leave room for eight digits plus two separators, e.g. "12/31/1990".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onDigits(s.toString().replaceAll("\\D", ""));
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onDigits(String digits) {
        // With no listener nothing is tracked, and entered does not change.
        if (listener == null) return;
        if (digits.length() < 8) {
            // Typing the first digits of a new date reports no clear. Only dropping below eight
            // digits after an accepted date, or emptying the field, does: deleting one digit of
            // "12311990" calls both clear callbacks once.
            if (entered || digits.isEmpty()) {
                entered = false;
                listener.onDateCleared();
                listener.onCleared();
            }
            return;
        }
        // Digits past the eighth are ignored, and "12311990" becomes "12/31/1990".
        String date = digits.substring(0, 2) + "/" + digits.substring(2, 4) + "/" + digits.substring(4, 8);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        // Strict parsing rejects out-of-range parts such as month 13 or February 30, which a
        // lenient format would roll over into another date.
        format.setLenient(false);
        try {
            format.parse(date);
        } catch (ParseException e) {
            // On a bad date, entered keeps its previous value, and the built date string is what
            // onError receives.
            listener.onError(date);
            return;
        }
        entered = true;
        listener.onDateEntered(date);
        listener.onDateInput(date);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        editText.setText(null);
    }

    public void setTextAppearance(int resId) {
        editText.setTextAppearance(resId);
    }
}
