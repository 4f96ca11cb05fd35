// Stand-in for libpag's org.libpag.PAGImageView (native renderer not available here).
// A plain View that keeps its composition and state; play() tells the listeners that the
// animation started, reached its last frame and (when the repeat count is finite) ended.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the view's state without drawing anything. play() jumps in one posted step to the last
 * frame with a single update, then ends if the repeat count is above zero. libpag renders every
 * frame and counts repeats; here a count of 0 just leaves it playing with no more callbacks.
 */
public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);
        void onAnimationEnd(PAGImageView view);
        void onAnimationCancel(PAGImageView view);
        void onAnimationRepeat(PAGImageView view);
        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int currentFrame;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        PAGFile file = PAGFile.Load(path);
        post(() -> {
            setComposition(file);
            if (listener != null) listener.onLoad(file);
        });
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        currentFrame = 0;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setCurrentFrame(int frame) {
        // Clamps against the fixed PAGComposition.FRAMES, not the frame count of the loaded
        // composition.
        currentFrame = Math.max(0, Math.min(PAGComposition.FRAMES - 1, frame));
    }

    public int currentFrame() {
        return currentFrame;
    }

    public boolean flush() {
        invalidate();
        return composition != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        post(() -> {
            if (!playing) return;
            currentFrame = PAGComposition.FRAMES - 1;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
            if (repeatCount > 0 && playing) {
                playing = false;
                for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
            }
        });
    }

    public void pause() {
        playing = false;
    }
}
