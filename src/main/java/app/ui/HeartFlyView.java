/*
 * Spawns small heart images near the bottom centre of the view and sends each one up to the top
 * edge along a random cubic Bezier curve, fading and shrinking as it goes. addHeart builds an
 * ImageView from one of ten drawables, and createFlyAnimator plays a short intro phase followed by
 * the path phase from createPathAnimator. The path points come from computeBezierPoints and are
 * interpolated by BezierEvaluator. startFlying(true) repeats addHeart on a main-looper Handler
 * every intervalDuration until cancelPendingHearts runs, which also happens on detach and when the
 * view stops being visible. Each heart view removes itself when its animation ends or is
 * cancelled.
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

public class HeartFlyView extends FrameLayout {

    public Context context;

    /**
     * Width of the area the path points are drawn in; it starts at 120dp in pixels and is replaced
     * by setViewSize or by any positive measured width.
     */
    public int viewWidth;

    public int viewHeight;

    /**
     * Length in milliseconds of the intro phase that runs before a heart starts moving.
     */
    public long rushDuration = 100L;

    /**
     * Delay in milliseconds between hearts in repeating mode; it is read again on every repeat, so
     * a change applies from the next heart on.
     */
    public long intervalDuration = 1800L;

    /**
     * Length in milliseconds of the path phase, during which the heart moves, fades and shrinks.
     */
    public long waveDuration = 2800L;

    public Drawable[] hearts = new Drawable[10];

    /**
     * The path animator picks one of these at random per heart; setInterpolates can set this to
     * null, which selects a new linear interpolator instead.
     */
    public Interpolator[] interpolators = new Interpolator[4];

    /**
     * One instance is shared by every heart ImageView, so setFlyViewSize changes the size of
     * hearts already on screen as well as new ones.
     */
    public FrameLayout.LayoutParams heartParams;

    /**
     * Bound to the main looper, so the repeating spawn runnable and every addHeart call it makes
     * run on the UI thread.
     */
    public Handler handler;

    public HeartFlyView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
        this.handler = new Handler(Looper.getMainLooper());
        initResources();
    }

    public final void initResources() {
        this.viewWidth = DisplayUtils.dpToPx(getContext(), 120.0f);
        this.viewHeight = DisplayUtils.dpToPx(getContext(), 120.0f);
        Drawable drawable = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_0);
        Drawable drawable2 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_1);
        Drawable drawable3 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_2);
        Drawable drawable4 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_3);
        Drawable drawable5 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_4);
        Drawable drawable6 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_5);
        Drawable drawable7 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_6);
        Drawable drawable8 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_7);
        Drawable drawable9 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_8);
        Drawable drawable10 = ContextCompat.getDrawable(AppUtils2.application, R.mipmap.icon_message_heart_9);
        this.hearts[0] = drawable;
        this.hearts[1] = drawable2;
        this.hearts[2] = drawable3;
        this.hearts[3] = drawable4;
        this.hearts[4] = drawable5;
        this.hearts[5] = drawable6;
        this.hearts[6] = drawable7;
        this.hearts[7] = drawable8;
        this.hearts[8] = drawable9;
        this.hearts[9] = drawable10;
        this.interpolators[0] = new AccelerateDecelerateInterpolator();
        this.interpolators[1] = new AccelerateInterpolator();
        this.interpolators[2] = new DecelerateInterpolator();
        this.interpolators[3] = new LinearInterpolator();
        this.heartParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 18.0f), DisplayUtils.dpToPx(getContext(), 18.0f));
        // bottom | center_horizontal
        this.heartParams.gravity = 81;
    }

    /**
     * Cubic Bezier curve between the animated start and end points, using two fixed control points.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        /**
         * Both control points stay fixed for the evaluator's lifetime; the start and end points
         * are supplied per frame by the animator.
         */
        public PointF control1;
        public PointF control2;

        public BezierEvaluator(PointF pointF, PointF pointF2) {
            this.control1 = pointF;
            this.control2 = pointF2;
        }

        /**
         * Weights the four points by (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3; at t = 0.5 these are
         * 1/8, 3/8, 3/8 and 1/8, so the curve passes between the control points rather than
         * through them. A new PointF is returned on every call.
         */
        @Override
        public PointF evaluate(float f, PointF pointF, PointF pointF2) {
            PointF pointF3 = new PointF();
            float f2 = 1.0f - f;
            pointF3.x = (pointF.x * f2 * f2 * f2) + (this.control1.x * 3.0f * f * f2 * f2) + (this.control2.x * 3.0f * f * f * f2) + (pointF2.x * f * f * f);
            pointF3.y = (pointF.y * f2 * f2 * f2) + (this.control1.y * 3.0f * f * f2 * f2) + (this.control2.y * 3.0f * f * f * f2) + (pointF2.y * f * f * f);
            return pointF3;
        }
    }

    /**
     * With z true, any earlier schedule is cleared first so two repeating loops never run
     * together, then a runnable that adds a heart and re-posts itself is started; with z false,
     * exactly one heart is added and nothing is scheduled.
     */
    public void startFlying(boolean z) {
        if (z) {
            cancelPendingHearts();
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    HeartFlyView.this.addHeart();
                    HeartFlyView.this.handler.postDelayed(this, HeartFlyView.this.intervalDuration);
                }
            });
            return;
        }
        addHeart();
    }

    /**
     * The drawable index is drawn uniformly from 0 to 9, matching the ten slots of hearts.
     */
    public void addHeart() {
        final ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(this.heartParams);
        imageView.setImageDrawable(this.hearts[new Random().nextInt(10)]);
        addView(imageView);
        AnimatorSet createFlyAnimator = createFlyAnimator(imageView);
        createFlyAnimator.start();
        // Removing the view on both end and cancel keeps finished hearts from piling up as
        // children of this layout.
        createFlyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override 
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                HeartFlyView.this.removeView(imageView);
            }

            @Override 
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                HeartFlyView.this.removeView(imageView);
            }

            @Override 
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }
        });
    }

    /**
     * Builds a two-step sequence: three float animators on the heart run together for
     * rushDuration, each going from its start value (0.3, 0.2 or 0.2) to 1.0, and the Bezier path
     * animator starts only after they finish. The property names come from the decoder.
     */
    public final AnimatorSet createFlyAnimator(ImageView imageView) {
        StringDecoder decoder = DecoderHolder.decoder;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((Object) imageView, decoder.decode(new byte[]{}, new byte[]{}), 0.3f, 1.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat((Object) imageView, decoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat((Object) imageView, decoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        animatorSet.setDuration(this.rushDuration);
        ValueAnimator createPathAnimator = createPathAnimator(imageView);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playSequentially(animatorSet, createPathAnimator);
        animatorSet2.setTarget(imageView);
        return animatorSet2;
    }

    /**
     * Each frame places the heart at the evaluated curve point and derives alpha and scale from
     * the animated fraction. With a fraction of 0.5, alpha is 0.5 and scale is 1 - 0.35 = 0.65; at
     * the end alpha reaches 0 and scale 0.3.
     */
    public final ValueAnimator createPathAnimator(final ImageView imageView) {
        PointF[] computeBezierPoints = computeBezierPoints(imageView);
        ValueAnimator ofObject = ValueAnimator.ofObject(new BezierEvaluator(computeBezierPoints[1], computeBezierPoints[2]), computeBezierPoints[0], computeBezierPoints[3]);
        ofObject.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                imageView.setAlpha(1.0f - valueAnimator.getAnimatedFraction());
                float animatedFraction = 1.0f - (valueAnimator.getAnimatedFraction() * 0.7f);
                imageView.setScaleX(animatedFraction);
                imageView.setScaleY(animatedFraction);
            }
        });
        ofObject.setTarget(imageView);
        ofObject.setDuration(this.waveDuration);
        // Three cases: no array means linear, a single entry is always used, and otherwise an
        // entry is picked at random for this heart only.
        Interpolator[] interpolatorArr = this.interpolators;
        if (interpolatorArr == null) {
            ofObject.setInterpolator(new LinearInterpolator());
        } else if (interpolatorArr.length == 1) {
            ofObject.setInterpolator(interpolatorArr[0]);
        } else {
            ofObject.setInterpolator(interpolatorArr[new Random().nextInt(this.interpolators.length)]);
        }
        return ofObject;
    }

    /**
     * Returns the start point, two random control points and a random end point at the top edge.
     */
    public final PointF[] computeBezierPoints(ImageView view) {
        // Worked example with viewWidth 300, viewHeight 300 and a 45px heart: the start is (127.5,
        // 255) and i is 150. If the first control x is 200, which is at least 150, the second
        // control x falls in [0, 150); otherwise it falls in [150, 300). The two control points
        // therefore lie on opposite halves, which bends the curve into an S. The first control y
        // lies in [45, 195) and the second in [150, 300), and the end lies on y = 0.
        PointF[] pointFArr = new PointF[4];
        pointFArr[0] = new PointF();
        pointFArr[0].x = Math.abs((this.viewWidth - this.heartParams.width) / 2.0f);
        pointFArr[0].y = (float) Math.abs(this.viewHeight - this.heartParams.height);
        // Random.nextInt needs a positive bound, so viewWidth and viewHeight must each be at least
        // 2 pixels, or these halves become 0 and the calls below throw.
        int i = this.viewWidth / 2;
        int i2 = this.viewHeight / 2;
        pointFArr[1] = new PointF();
        int nextInt = new Random().nextInt(this.viewWidth);
        pointFArr[1].x = (float) nextInt;
        pointFArr[1].y = (float) (this.heartParams.height + new Random().nextInt(i2));
        pointFArr[2] = new PointF();
        if (nextInt >= i) {
            pointFArr[2].x = (float) new Random().nextInt(i);
        } else {
            pointFArr[2].x = (float) (i + new Random().nextInt(i));
        }
        pointFArr[2].y = (float) (i2 + new Random().nextInt(i2));
        pointFArr[3] = new PointF();
        pointFArr[3].x = (float) new Random().nextInt(this.viewWidth);
        pointFArr[3].y = 0.0f;
        return pointFArr;
    }

    /**
     * Passing null removes every callback and message on this view's own handler, which stops the
     * repeating runnable from startFlying. Hearts already in flight keep animating.
     */
    public void cancelPendingHearts() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Zero or negative sizes are ignored, and a later positive measurement in onMeasure overwrites
     * whatever is set here.
     */
    public void setViewSize(int width, int height) {
        if (width > 0) {
            this.viewWidth = width;
        }
        if (height > 0) {
            this.viewHeight = height;
        }
    }

    /**
     * Mutates the shared layout params in place; hearts already added pick up the new size only
     * when they are next laid out.
     */
    public void setFlyViewSize(int width, int height) {
        if (width > 0) {
            this.heartParams.width = width;
        }
        if (height > 0) {
            this.heartParams.height = height;
        }
    }

    public int getFlyViewHeight() {
        return this.heartParams.height;
    }

    public int getFlyViewWidth() {
        return this.heartParams.width;
    }

    public long getIntervalDuration() {
        return this.intervalDuration;
    }

    public long getRushDuration() {
        return this.rushDuration;
    }

    public long getWaveDuration() {
        return this.waveDuration;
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
     * Replaces the heart drawables; only an array of exactly ten is accepted and null entries are skipped.
     */
    public void setFlyDrawables(Drawable[] drs) {
        if (drs != null && drs.length == 10) {
            for (int i = 0; i < drs.length; i++) {
                Drawable drawable = drs[i];
                if (drawable != null) {
                    this.hearts[i] = drawable;
                }
            }
        }
    }

    /**
     * Copies interpolators into the existing slots (four fresh ones after a null); null clears them so a linear one
     * is used.
     */
    public void setInterpolates(Interpolator[] potatoes) {
        if (potatoes == null) {
            this.interpolators = null;
            return;
        }
        if (this.interpolators == null) {
            this.interpolators = new Interpolator[4];
        }
        // Entries beyond the available slots are dropped, and a shorter array leaves the remaining
        // slots with their earlier interpolators.
        for (int i = 0; i < potatoes.length; i++) {
            Interpolator[] interpolatorArr = this.interpolators;
            if (i >= interpolatorArr.length) {
                break;
            }
            interpolatorArr[i] = potatoes[i];
        }
    }

    /**
     * Stops spawning when the view leaves the window, so the handler does not keep adding hearts
     * to a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingHearts();
    }

    /**
     * Taking the measured size keeps the path points inside the real bounds, so a curve is drawn
     * across the whole view rather than across the 120dp default.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > 0) {
            this.viewWidth = getMeasuredWidth();
        }
        if (getMeasuredHeight() > 0) {
            this.viewHeight = getMeasuredHeight();
        }
    }

    /**
     * Checks this view's own visibility, not that of changedView, so a hidden ancestor only stops
     * spawning if it also changes this view's visibility. Hearts already flying are left to
     * finish.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getVisibility() != View.VISIBLE) {
            cancelPendingHearts();
        }
    }

    /**
     * Exposes the handler so callers can post to the same queue that cancelPendingHearts clears.
     */
    public static Handler handlerOf(HeartFlyView view) {
        return view.handler;
    }

    public static long intervalOf(HeartFlyView view) {
        return view.intervalDuration;
    }
}
