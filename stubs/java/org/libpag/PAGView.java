// Stand-in for libpag's org.libpag.PAGView (native renderer not available here).
// A plain View that keeps its composition and state; play() tells the listeners that the
// animation started, reached its last frame and (when the repeat count is finite) ended.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the view's state without drawing anything. play() sets progress straight to 1 in one
 * posted step and sends one update, where libpag renders every frame. It then ends only if the
 * repeat count is above zero; no onAnimationRepeat call is ever made.
 */
public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);
        void onAnimationEnd(PAGView view);
        void onAnimationCancel(PAGView view);
        void onAnimationRepeat(PAGView view);
        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private double progress;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        // Loads the file on the calling thread and only posts the result, whereas libpag loads it
        // in the background.
        PAGFile file = PAGFile.Load(path);
        post(() -> {
            setComposition(file);
            if (listener != null) listener.onLoad(file);
        });
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0;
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

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public long currentFrame() {
        return Math.round(progress * (PAGComposition.FRAMES - 1));
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        post(() -> {
            if (!playing) return;
            progress = 1;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
            if (repeatCount > 0 && playing) {
                playing = false;
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
            }
        });
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}
