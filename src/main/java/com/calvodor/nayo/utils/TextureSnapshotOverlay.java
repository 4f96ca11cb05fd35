/*
 * Covers a TextureView with a blurred, periodically refreshed copy of its content. start shows the
 * overlay and posts snapshotTask on the main looper. Each run reads the view size there, hands
 * capture and blur to a single background thread, and reposts itself every intervalMillis while
 * running is set. Finished bitmaps are posted back to the main thread. Views are held weakly so
 * the overlay does not keep them alive.
 */
package com.calvodor.nayo.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import imaging.BitmapScaler;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureSnapshotOverlay {

    public final WeakReference<TextureView> textureRef;
    public final WeakReference<ImageView> overlayRef;

    public final ExecutorService executor;
    public final Handler handler;

    public final AtomicBoolean running = new AtomicBoolean(false);

    // Snapshot downscale and blur settings
    public int downscaleFactor = 15;   // Bigger = more blur
    public float blurRadius = 15f;

    // Update interval
    public long intervalMillis = 100;  // ~10 fps

    public TextureSnapshotOverlay(
            TextureView textureView,
            ImageView overlayImageView
    ) {
        this.textureRef = new WeakReference<>(textureView);
        this.overlayRef = new WeakReference<>(overlayImageView);
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /* ---------------- Public API ---------------- */

    public void start() {
        // getAndSet turns repeated start calls into no-ops, so one snapshotTask chain is posted at
        // a time.
        if (running.getAndSet(true)) return;
        ImageView overlay = overlayRef.get();
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setBackgroundColor(Color.BLACK);
        }
        handler.post(snapshotTask);
    }

    public void stop() {
        // Only the call that flips running from true to false removes the task and clears the
        // overlay.
        if (!running.getAndSet(false)) return;
        handler.removeCallbacks(snapshotTask);
        ImageView overlay = overlayRef.get();
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
            overlay.setImageDrawable(null);
        }
    }

    public void release() {
        stop();
        executor.shutdownNow();
    }

    /**
     * Blur strength, capped at 25
     */
    public void setBlurRadius(float radius) {
        // Example: setBlurRadius(40f) stores 25f; smaller values, negatives included, pass through
        // unchanged.
        this.blurRadius = Math.min(radius, 25f);
    }

    /* ---------------- Core Logic ---------------- */

    public final Runnable snapshotTask = new Runnable() {
        @Override
        public void run() {
            if (!running.get()) return;

            captureFrame();

            if (running.get()) {
                // captureFrame only queues the capture on the executor, so frames are requested
                // about every intervalMillis however long a blur takes.
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public final void captureFrame() {
        TextureView textureView = textureRef.get();
        if (textureView == null || !textureView.isAvailable()) return;

        // Example: a 1080×1920 view with downscaleFactor 15 gives a 72×128 snapshot; a view
        // narrower or shorter than the factor gives 0 and is skipped below.
        int width = textureView.getWidth() / downscaleFactor;
        int height = textureView.getHeight() / downscaleFactor;

        if (width <= 0 || height <= 0) return;

        executor.execute(() -> captureAndBlur(textureView, width, height));
    }

    private void captureAndBlur(TextureView textureView, int width, int height) {
        // Rechecked because stop may run while this task waits in the executor queue.
        if (!running.get()) return;

        Bitmap source = null;
        Bitmap blurred = null;
        try {
            // 1. Take downscaled snapshot
            source = textureView.getBitmap(width, height);
            if (source == null) return;

            // 2. Blur the snapshot
            blurred = BitmapScaler.scale(
                    source,
                    (int) blurRadius,
                    false
            );

            Bitmap finalBlurred = blurred;

            // 3. Update UI
            handler.post(() -> {
                ImageView overlay = overlayRef.get();
                // If stop ran before this post executed, the bitmap is recycled instead of shown.
                if (running.get() && overlay != null) {
                    overlay.setImageBitmap(finalBlurred);
                } else {
                    if (finalBlurred != null && !finalBlurred.isRecycled()) {
                        finalBlurred.recycle();
                    }
                }
            });
            // The posted runnable now owns the blurred bitmap; clearing the local keeps the
            // finally block from recycling it before it is shown.
            blurred = null;

        } catch (Exception ignore) {
            StringDecoder decoder = DecoderHolder.DEFAULT;
            decoder.decode(new byte[]{}, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // The snapshot is only blur input, so it is recycled on each path out of the try.
            if (source != null && !source.isRecycled()) {
                source.recycle();
            }
            if (blurred != null && !blurred.isRecycled()) {
                blurred.recycle();
            }
        }
    }
}
