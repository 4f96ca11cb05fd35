/*
 * Scrolls a single-line TextView's text horizontally with a Scroller when it is wider than the
 * space left after padding and compound drawables. startMarquee resets state and posts
 * startScrolling so the width is known, and the first pass begins after scrollFirstDelay.
 * computeScroll watches for a finished pass and, by scrollMode, either stops or restarts from one
 * view width to the right so the text re-enters. The stopped flag gates startScrolling and is
 * cleared only once a scroll actually starts; pauseScroll saves the position so a later
 * startScrolling resumes with the remaining distance.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvodor.nayo.R;

public class MarqueeTextView extends AppCompatTextView {
    /**
     * Mode 101 stops after one pass; the default 100, and any other value, restarts the pass.
     */
    public static final int SCROLL_MODE_LOOP = 101;
    public static final int DEFAULT_SCROLL_FIRST_DELAY = 1000;
    public static final int DEFAULT_RND_DURATION = 10000;
    public static final int DEFAULT_SCROLL_MODE = 100;
    /**
     * True while no pass is running; startScrolling does nothing unless it is set.
     */
    public boolean stopped;
    public boolean delayFirstScroll;
    public Scroller scroller;
    /**
     * Scroll x where the next pass starts: 0 initially, the paused position after pauseScroll,
     * minus the view width on a repeat.
     */
    public int scrollOffset = 0;

    /**
     * Duration in ms of a pass over the full text width; shorter distances get proportionally less
     * time.
     */
    public int rndDuration;
    public int scrollMode;
    public int scrollFirstDelay;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stopped = true;
        delayFirstScroll = true;

        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Measures the text's bounds with the view's own paint; this width is compared to the
     * available width and sets the scroll distance.
     */
    public final int measureTextWidth() {
        final Paint paint = this.getPaint();
        final Rect rect = new Rect();
        final String text = this.getText().toString();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            return;

        // Runs on each frame; a finished scroller while not stopped means a pass has just
        // completed, since pausing and stopping set stopped first.
        if (scroller.isFinished() && !stopped) {
            if (scrollMode == SCROLL_MODE_LOOP) {
                stopScroll();
            } else {
                // Setting stopped lets the startScrolling guard pass; the restart skips the
                // first-scroll delay.
                stopped = true;
                scrollOffset = getWidth() * -1;
                delayFirstScroll = false;
                startScrolling();
            }
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
        rndDuration = a.getInt(R.styleable.MarqueeTextView_scroll_interval, DEFAULT_RND_DURATION);
        scrollMode = a.getInt(R.styleable.MarqueeTextView_scroll_mode, DEFAULT_SCROLL_MODE);
        scrollFirstDelay = a.getInt(R.styleable.MarqueeTextView_scroll_first_delay, DEFAULT_SCROLL_FIRST_DELAY);
        a.recycle();

        // Single line with no ellipsis keeps the full text on one line so it scrolls instead of
        // being truncated.
        setSingleLine();
        setEllipsize(null);
    }

    public void startMarquee() {
        scrollOffset = 0;
        stopped = true;
        delayFirstScroll = true;

        post(this::startScrolling);
    }

    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void stopScroll() {
        if (scroller == null) {
            return;
        }

        stopped = true;
        // A zero-length, zero-duration scroll jumps back to x 0; with stopped already true,
        // computeScroll won't restart it.
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    // Call this to pause scrolling if it is already started
    public void pauseScroll() {
        if (scroller == null) {
            return;
        }

        if (!stopped) {
            stopped = true;
            // Read before abortAnimation, which moves the scroller to its final position.
            scrollOffset = scroller.getCurrX();
            scroller.abortAnimation();
        }
    }

    // Call this to start/resume scrolling
    public void startScrolling() {
        // Width is zero before layout, which is why startMarquee posts this call.
        if (stopped && getWidth() > 0) {
            setHorizontallyScrolling(true);

            final int textWidth = measureTextWidth();
            int width = getWidth() - getPaddingStart() - getPaddingEnd();

            Drawable[] drawables = getCompoundDrawables();
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = getCompoundDrawables()[i];
                if (drawable != null) {
                    // Each compound drawable's bounds width plus the drawable padding is taken off
                    // the text area.
                    width -= (drawable.getBounds().right - drawable.getBounds().left) + getCompoundDrawablePadding();
                }
            }

            if (textWidth > width) {
                if (scroller == null) {
                    scroller = new Scroller(getContext(), new LinearInterpolator());
                    setScroller(scroller);
                }

                // Duration keeps the speed constant: textWidth 500 and rndDuration 10000 give
                // 10000 ms from offset 0, 16000 ms for 800 px from a repeat offset of -300, and
                // 5000 ms for 250 px when resuming at 250.
                final int distance = textWidth - scrollOffset;
                final Double duration = Double.valueOf(rndDuration * distance * 1.0 / textWidth);

                // Only the first pass after startMarquee waits scrollFirstDelay ms; stopped stays
                // true until the runnable starts the scroll.
                if (delayFirstScroll) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scroller.startScroll(scrollOffset, 0, distance, 0, duration.intValue());
                            // invalidate triggers drawing, which drives computeScroll on each
                            // frame.
                            invalidate();
                            stopped = false;
                        }
                    }, scrollFirstDelay);
                } else {
                    scroller.startScroll(scrollOffset, 0, distance, 0, duration.intValue());
                    invalidate();
                    stopped = false;
                }
            }
        }
    }
}
