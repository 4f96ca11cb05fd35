/*
 * Spawns heart images at the bottom of this layout and animates each along a random cubic Bézier
 * curve to the top edge, removing it when its animation ends or is cancelled. startFlying either
 * spawns one heart or posts a runnable on a main-looper Handler that spawns one and reposts itself
 * every intervalDuration. Each heart first pops in over rushDuration, then follows the curve over
 * waveDuration while fading out and growing. The curve points come from viewWidth and viewHeight,
 * which onMeasure refreshes, and from the shared flyLayoutParams size. Pending spawns are cleared
 * on detach and whenever the view stops being visible.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.util.Random;

public class HeartFlyLayout extends FrameLayout {

    /**
     * One LayoutParams instance shared by every spawned heart; its width and height also feed the
     * start and control point math in randomBezierPoints.
     */
    public FrameLayout.LayoutParams flyLayoutParams;
    /**
     * Timings in milliseconds: waveDuration is the curve phase, intervalDuration the gap between
     * repeated spawns, rushDuration the pop-in phase before the curve.
     */
    public long waveDuration;
    public long intervalDuration;
    public long rushDuration;
    /**
     * Candidates for the curve's timing; createPathAnimator picks one at random per heart, or uses
     * linear timing when this is null.
     */
    public Interpolator[] interpolators;
    /**
     * Six slots; spawnFlyHeart picks one with nextInt(6), so the count must stay six.
     */
    public Drawable[] flyDrawables;
    /**
     * Area the curves span, in pixels; starts at 120dp and is replaced by the measured size once
     * the view is measured.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Bound to the main looper so repeated spawns run on the UI thread; cancelScheduled clears
     * everything queued on it.
     */
    public Handler handler;

    public Context context;


    public HeartFlyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        flyDrawables = new Drawable[6];
        interpolators = new Interpolator[4];
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;

        // Defaults: a 100 ms pop-in, a spawn every 1800 ms and 3600 ms on the curve, so each heart
        // lives 3700 ms and two or three overlap while repeating.
        rushDuration = 100;
        intervalDuration = 1800;
        waveDuration = 3600;

        initDefaults();
    }

    /**
     * Loads the six heart images from the application context and fills the interpolator slots; it
     * runs from the constructor, so setters called later override these values.
     */
    public final void initDefaults(){
        viewWidth = DisplayUtils.dpToPx(getContext(), 120);
        viewHeight = DisplayUtils.dpToPx(getContext(), 120);

        Drawable drawable0 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_0);
        Drawable drawable1 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_1);
        Drawable drawable2 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_2);
        Drawable drawable3 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_3);
        Drawable drawable4 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_4);
        Drawable drawable5 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_chat_heart_5);

        flyDrawables[0] = drawable0;
        flyDrawables[1] = drawable1;
        flyDrawables[2] = drawable2;
        flyDrawables[3] = drawable3;
        flyDrawables[4] = drawable4;
        flyDrawables[5] = drawable5;

        interpolators[0] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new LinearInterpolator();

        // Hearts are 52dp square and anchored bottom-center; the path animator later sets X and Y
        // directly.
        int flyWidth = DisplayUtils.dpToPx(getContext(), 70 - 18);
        int flyHeight = DisplayUtils.dpToPx(getContext(), 70 - 18);

        flyLayoutParams = new FrameLayout.LayoutParams(flyWidth, flyHeight);
        flyLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Replaces heart images only when exactly six are given; a null entry keeps the image already
     * in that slot, and a null array or any other length changes nothing.
     */
    public void setFlyDrawables(Drawable[] drawables){
        if (drawables != null){
            if (drawables.length != 6){
                return;
            }
            for (int i = 0; i < drawables.length; i++){
                Drawable drawable = drawables[i];
                if (drawable != null){
                    flyDrawables[i] = drawable;
                }
            }
        }
    }

    /**
     * A null array clears the slots so createPathAnimator falls back to linear timing. Otherwise
     * entries are copied into the existing array (a fresh four-slot one if it was null) without
     * changing its length: extra input entries are dropped, and slots past the input's length keep
     * their old interpolators.
     */
    public void setInterpolates(Interpolator[] interpolators){
        if (interpolators == null){
            this.interpolators = null;
            return;
        }
        if (this.interpolators == null) {
            this.interpolators = new Interpolator[4];
        }
        for (int i = 0; i < interpolators.length; i++) {
            if (i >= this.interpolators.length){
                break;
            }
            this.interpolators[i] = interpolators[i];
        }
    }

    public void setIntervalDuration(long intervalDuration) {
        this.intervalDuration = intervalDuration;
    }

    public void setRushDuration(long rushDuration) {
        this.rushDuration = rushDuration;
    }

    public void setWaveDuration(long waveDuration) {
        this.waveDuration = waveDuration;
    }

    /**
     * Non-positive sizes are ignored per axis; hearts already added hold this same params
     * instance.
     */
    public void setFlyViewSize(int w, int h) {
        if (w > 0) {
            flyLayoutParams.width = w;
        }
        if (h > 0) {
            flyLayoutParams.height = h;
        }
    }

    /**
     * Non-positive values are ignored; onMeasure overwrites these with the measured size on the
     * next measure pass.
     */
    public void setViewSize(int w, int h) {
        if (w > 0) {
            viewWidth = w;
        }
        if (h > 0) {
            viewHeight = h;
        }
    }


    public int getFlyViewHeight() {
        return flyLayoutParams.height;
    }

    public int getFlyViewWidth() {
        return flyLayoutParams.width;
    }

    public long getIntervalDuration() {
        return intervalDuration;
    }

    public long getRushDuration() {
        return rushDuration;
    }

    public long getWaveDuration() {
        return waveDuration;
    }

    /**
     * Passing null removes every callback and message on this handler, which stops the repeating
     * spawn runnable; hearts already flying keep animating.
     */
    public void cancelScheduled() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScheduled();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only positive measured sizes are kept, so a zero-size pass leaves the last known area in
        // place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > 0) {
            viewWidth = getMeasuredWidth();
        }
        if (getMeasuredHeight() > 0) {
            viewHeight = getMeasuredHeight();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Checks this view's own visibility, not the changed view's; any non-VISIBLE value stops
        // repeated spawning, and startFlying must be called again to resume.
        if (getVisibility() != View.VISIBLE) {
            cancelScheduled();
        }
    }

    public void startFlying(boolean repeat) {
        // Cancelling first keeps repeated calls from stacking several self-reposting runnables.
        // The runnable reads intervalDuration on each run, so setIntervalDuration takes effect
        // from the next spawn.
        if (repeat) {
            cancelScheduled();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    spawnFlyHeart();
                    handler.postDelayed(this, intervalDuration);
                }
            });
        } else {
            spawnFlyHeart();
        }
    }

    public void spawnFlyHeart() {
        // Each heart is a new child view; the listener below removes it whether the animation ends
        // or is cancelled, so finished hearts don't pile up as children.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(flyLayoutParams);
        imageView.setImageDrawable(flyDrawables[new Random().nextInt(6)]);
        addView(imageView);


        AnimatorSet flyAnimator = createFlyAnimator(imageView);
        flyAnimator.start();
        flyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                removeView(imageView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * Plays a pop-in set, three properties named by the Messages decoder going from 0.2 to 1 over
     * rushDuration, and then the curve animator, one after the other.
     */
    public final AnimatorSet createFlyAnimator(ImageView iv) {
        StringDecoder messages = DecoderHolder.Messages;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, messages.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, messages.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, messages.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);

        AnimatorSet startAnimatorSet = new AnimatorSet();
        startAnimatorSet.playTogether(alpha, scaleX, scaleY);
        startAnimatorSet.setDuration(rushDuration);

        ValueAnimator bezierValueAnimator = createPathAnimator(iv);

        AnimatorSet finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.playSequentially(startAnimatorSet, bezierValueAnimator);
        finalAnimatorSet.setTarget(iv);

        return finalAnimatorSet;
    }

    /**
     * Builds a ValueAnimator from the start point to the end point of a fresh random curve, with
     * the two middle points as control points.
     */
    public final ValueAnimator createPathAnimator(ImageView iv) {
        final PointF[] pointF = randomBezierPoints(iv);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF[1], pointF[2]),
                pointF[0],
                pointF[3]);

        // Each frame moves the heart onto the curve and ties opacity and size to the elapsed
        // fraction: at 0.5 alpha is 0.5 and scale 1.15, ending at alpha 0 and scale 1.3.
        valueAnimator.addUpdateListener(animation -> {
            PointF pointF1 = (PointF) animation.getAnimatedValue();
            iv.setX(pointF1.x);
            iv.setY(pointF1.y);
            iv.setAlpha(1 - animation.getAnimatedFraction());
            float scale = 1.0f + animation.getAnimatedFraction() * 0.3f;
            iv.setScaleX(scale);
            iv.setScaleY(scale);
        });

        valueAnimator.setTarget(iv);
        valueAnimator.setDuration(waveDuration);

        // A null array gives linear timing, a single entry is used as is, and otherwise one is
        // drawn at random for each heart.
        if (interpolators == null) {
            valueAnimator.setInterpolator(new LinearInterpolator());
        } else if (interpolators.length == 1) {
            valueAnimator.setInterpolator(interpolators[0]);
        } else {
            final int interpolatorIndex = new Random().nextInt(interpolators.length);
            valueAnimator.setInterpolator(interpolators[interpolatorIndex]);
        }
        return valueAnimator;
    }

    /**
     * Start: heart centered with its bottom on the layout's bottom, e.g. a 240 px area with 104 px
     * hearts gives (68, 136). First control: random x, y in [104, 224). Second control: x in the
     * half opposite the first, y in [120, 240). End: random x at y 0. Random.nextInt needs
     * positive bounds, so viewWidth and viewHeight must be at least 2.
     */
    public final PointF[] randomBezierPoints(ImageView iv) {
        final PointF[] pointFs = new PointF[4];
        pointFs[0] = new PointF();
        // abs keeps the start non-negative when the heart is wider or taller than the area.
        pointFs[0].x = Math.abs((viewWidth - flyLayoutParams.width) / 2f);
        pointFs[0].y = Math.abs(viewHeight - flyLayoutParams.height);

        int halfWidth = viewWidth / 2;
        int halfHeight = viewHeight / 2;

        pointFs[1] = new PointF();
        pointFs[1].x = new Random().nextInt(viewWidth);
        pointFs[1].y = new Random().nextInt(halfHeight) + flyLayoutParams.height;

        pointFs[2] = new PointF();
        // Placing the second control on the other side of center from the first makes the path
        // sway across the middle.
        if (pointFs[1].x >= halfWidth) {
            pointFs[2].x = new Random().nextInt(halfWidth);
        } else {
            pointFs[2].x = new Random().nextInt(halfWidth) + halfWidth;
        }
        pointFs[2].y = new Random().nextInt(halfHeight) + halfHeight;

        pointFs[3] = new PointF();
        pointFs[3].x = new Random().nextInt(viewWidth);
        pointFs[3].y = 0;
        return pointFs;
    }

    /**
     * Cubic Bézier evaluator: start and end come from the animator, while p1 and p2 are fixed
     * control points.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        public PointF p1;
        public PointF p2;

        public BezierEvaluator(PointF p1, PointF p2) {
            this.p1 = p1;
            this.p2 = p2;
        }

        @Override
        public PointF evaluate(float fraction, PointF start, PointF end) {
            // Weights are (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3; at t = 0.5 they are 1/8, 3/8,
            // 3/8, 1/8, so start x 68, control x 200 and 40 and end x 100 give 8.5 + 75 + 15 +
            // 12.5 = 111. A new PointF is returned on each call.
            PointF pointF = new PointF();
            pointF.x = start.x * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + 3 * p1.x * fraction * (1 - fraction) * (1 - fraction)
                    + 3 * p2.x * fraction * fraction * (1 - fraction)
                    + end.x * fraction * fraction * fraction;
            pointF.y = start.y * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + 3 * p1.y * fraction * (1 - fraction) * (1 - fraction)
                    + 3 * p2.y * fraction * fraction * (1 - fraction)
                    + end.y * fraction * fraction * fraction;
            return pointF;
        }
    }
}
