/*
 * Throttles clicks by SystemClock.elapsedRealtime, which system clock changes do not affect.
 * onClick passes a click on to onSingleClick only for the first click, or once interval ms have
 * passed since the last click passed on.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets one click through per interval (default 500 ms) and drops the clicks between. */
public abstract class SingleClickListener implements View.OnClickListener {
    public static final long DEFAULT_INTERVAL = 500L;

    private long interval;
    private long lastClickTime;
    private boolean clicked;

    public SingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public SingleClickListener(int interval) {
        this((long) interval);
    }

    public SingleClickListener(long interval) {
        this.interval = interval;
    }

    /**
     * Takes effect from the next click and is measured from the last click passed on.
     */
    public void updateTimeInterval(long interval) {
        this.interval = interval;
    }

    public void updateTimeInterval(int interval) {
        updateTimeInterval((long) interval);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks do not move lastClickTime. With 500 ms, clicks at 0, 300 and 600 ms pass
        // the first and third. An interval of 0 or less lets every click through.
        if (clicked && now - lastClickTime < interval) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
