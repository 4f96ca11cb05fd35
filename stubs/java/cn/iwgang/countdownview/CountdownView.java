// Stand-in for cn.iwgang's countdown view cn.iwgang.countdownview.CountdownView: shows the time left as
// HH:MM:SS, counts down with a Handler and calls its end listener at zero.
// start(millis) is the method the app uses.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * This stub extends TextView and always shows HH:MM:SS, ignoring the library's layout attributes;
 * the library's CountdownView is a View that draws its own digits with configurable day, hour,
 * minute, second and millisecond parts.
 */
public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener endListener;
    private long endAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                show(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
                return;
            }
            show(left);
            handler.postDelayed(this, Math.min(1000, left % 1000 == 0 ? 1000 : left % 1000));
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** start(millis): counts down from the given time. */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        if (millis <= 0) {
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
