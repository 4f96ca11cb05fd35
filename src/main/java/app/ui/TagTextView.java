/*
 * A text view that reveals a string one character at a time. A linear ValueAnimator runs from 0 to
 * the string's length and sets the prefix of that length on each frame. A new call cancels the
 * running one and restarts from empty, and detaching ends the animation so the whole text shows.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/** A tag label that types its text in, one character after the other, over the given time. */
public class TagTextView extends AppCompatTextView {
    private ValueAnimator typing;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void typeText(String text, long durationMs) {
        if (typing != null) {
            typing.cancel();
        }
        // A null text is typed as an empty string, so the animator runs from 0 to 0 and the view
        // stays empty.
        final String full = text == null ? "" : text;
        setText("");
        typing = ValueAnimator.ofInt(0, full.length());
        typing.setDuration(durationMs);
        typing.setInterpolator(new LinearInterpolator());
        // Example: "Hello" over 500 ms shows one more character about every 100 ms.
        typing.addUpdateListener(animation -> setText(full.substring(0, (Integer) animation.getAnimatedValue())));
        typing.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (typing != null) {
            // end, unlike cancel, jumps to the final value, so the update listener sets the full
            // text before the view goes away.
            typing.end();
        }
    }
}
