/*
 * Spawns heart icons inside a RelativeLayout and animates each one along a random curved path from
 * the bottom centre toward the top edge, then removes it. A main-thread Handler reposts a Runnable
 * every intervalMillis, and each tick adds one ImageView. Its AnimatorSet first fades and scales
 * it in place, then moves it with a ValueAnimator driven by BezierEvaluator while
 * ViewPositionListener fades it out. Sizes cached in onMeasure feed the random control points and
 * the start point. Each start call clears the handler's queue first, and with a BaseActivity
 * context a lifecycle observer clears it on ON_STOP and ON_DESTROY.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.util.DisplayUtils;

import java.util.Random;

// 点赞控件 爱心会随机漂浮到屏幕视图上
public class FloatingHeartView extends RelativeLayout {
    /**
     * Cached from onMeasure and 0 before the first measure pass; randomPoint still works then
     * because Math.abs(0 - 30) gives a bound of 30.
     */
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Set from DisplayUtils.dpToPx(context, 10.0F) in initHeartViews; used as the size of every
     * heart and to offset the path's start point.
     */
    public int itemHeight;
    public int itemWidth;
    public Drawable redHeart;
    public Drawable purpleHeart;
    /**
     * Holds red at index 0 and purple at index 1; the pickers use random.nextInt(2), so index 2 is
     * never read.
     */
    public Drawable[] heartDrawables;
    public Random random = new Random();
    /**
     * Bound to the main looper, so every tick and every addView runs on the UI thread.
     */
    public Handler handler;
    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Filled in initHeartViews in the order linear, accelerate, decelerate, accelerate-decelerate;
     * each heart's outer AnimatorSet gets one at random.
     */
    public Interpolator[] interpolators;
    /**
     * One instance shared by every heart view; its rules place a new heart at the bottom centre
     * until the path animator starts moving it with setX and setY.
     */
    public LayoutParams layoutParams;
    // 添加爱心的时间间隔
    public long intervalMillis = 600;
    public Context context;
    /**
     * Set only when the context is a BaseActivity; otherwise it stays null and no observer stops
     * the loop.
     */
    public Lifecycle lifecycle;

    /**
     * This constructor calls initHeartViews but registers no lifecycle observer, so the caller
     * has to call cancelScheduledHearts.
     */
    public FloatingHeartView(Context context) {
        super(context);
        this.context = context;
        // 初始化视图
        initHeartViews();
    }

    /**
     * Used when inflated from XML. The observer clears pending ticks but starts nothing on
     * ON_START, so after the activity returns a start method has to be called again.
     */
    public FloatingHeartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (context instanceof BaseActivity) {
            lifecycle = ((BaseActivity) context).getLifecycle();
            // 添加一个观察者，用于监听Activity的生命周期
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Unregistering inside the callback stops the destroyed Lifecycle from
                        // keeping this observer, and through the anonymous class this view,
                        // reachable.
                        lifecycle.removeObserver(this);
                        // 取消定时漂浮爱心消息循环
                        cancelScheduledHearts();
                    }
                    // ON_STOP only clears queued ticks; the observer stays registered for later
                    // events.
                    if (event == Lifecycle.Event.ON_STOP) {
                        // 取消定时漂浮爱心消息循环
                        cancelScheduledHearts();
                    }
                }
            });
        }
        // 初始化视图
        initHeartViews();
    }

    /**
     * Same observer setup as the two-argument constructor, with a default style attribute passed
     * on to RelativeLayout.
     */
    public FloatingHeartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (context instanceof BaseActivity) {
            lifecycle = ((BaseActivity) context).getLifecycle();
            // 添加一个观察者，用于监听Activity的生命周期
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        // 取消定时漂浮爱心消息循环
                        cancelScheduledHearts();
                    }
                    if (event == Lifecycle.Event.ON_STOP) {
                        // 取消定时漂浮爱心消息循环
                        cancelScheduledHearts();
                    }
                }
            });
        }
        // 初始化视图
        initHeartViews();
    }

    /**
     * Returns a Bezier control point: x in [0, |measuredWidth - 30|), y in [0, |measuredHeight -
     * 30|) divided by i with integer division, so i = 2 keeps y in the upper half. Example: height
     * 830 gives nextInt(800), say 611, then 611 / 2 = 305. i must be non-zero, and a measured
     * width or height of exactly 30 makes the bound 0, which nextInt rejects with
     * IllegalArgumentException.
     */
    public final PointF randomPoint(int i) {
        PointF point = new PointF();
        // 随机生成X坐标，范围在0到宽度减30
        // 随机生成Y坐标，范围在0到高度减30，再除以i
        point.x = random.nextInt(Math.abs(measuredWidth - 30));
        point.y = random.nextInt(Math.abs(measuredHeight - 30)) / i;
        return point;
    }

    /**
     * Starts a repeating loop on the main thread: one small heart now, then one every
     * intervalMillis until cancelScheduledHearts runs. Clearing first keeps a second call from
     * running two loops at once.
     */
    public void startAddingHearts() {
        // 取消已经存在的消息循环
        cancelScheduledHearts();

        // 开启定时漂浮爱心消息循环
        handler.post(new Runnable() {
            @Override
            public void run() {
                addHeart();
                // Reposting the same Runnable from inside run is what makes the loop; clearing the
                // handler stops it because this repost is then the only pending callback.
                handler.postDelayed(this, intervalMillis);
            }
        });
    }

    /**
     * Same loop as startAddingHearts, but each tick adds a heart that grows to twice its size;
     * both loops share one handler, so starting one stops the other.
     */
    public void startAddingBigHearts() {
        // 取消已经存在的消息循环
        cancelScheduledHearts();

        // 开启定时漂浮爱心消息循环
        handler.post(new Runnable() {
            @Override
            public void run() {
                addBigHeart();
                handler.postDelayed(this, intervalMillis);
            }
        });
    }

    /**
     * Adds one heart and starts its animation; the end listener removes the view, so only hearts
     * still animating remain as children.
     */
    public final void addBigHeart() {
        // Add a new heart ImageView
        ImageView heartView = new ImageView(getContext());
        heartView.setImageDrawable(heartDrawables[random.nextInt(2)]); // 随机选择爱心
        heartView.setLayoutParams(layoutParams);
        addView(heartView);

        // Create and start an animator for the heart
        Animator animator = createBigHeartAnimator(heartView);
        animator.addListener(new RemoveViewOnEndListener(heartView));
        animator.start();
    }

    /**
     * Builds the 2000 ms flight from the bottom centre to a random x on the top edge. The start is
     * ((measuredWidth - itemWidth) / 2, measuredHeight - itemHeight) in integer pixels: width 300
     * and item 30 give x = 135. Control points come from randomPoint(2) and randomPoint(1), so the
     * first bend stays in the upper half and the second anywhere, giving each heart its own curve.
     */
    public final ValueAnimator createPathAnimator(View target) {
        // 使用BezierEvaluator创建贝塞尔曲线路径计算器
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));
        // Falls back to 100 before the view has a width, because nextInt needs a positive bound.
        int i = getWidth() <= 0 ? 100 : getWidth();
        // 创建一个ValueAnimator，起点为视图底部中间，终点为随机生成的X坐标，Y坐标为视图顶部
        ValueAnimator animator = ValueAnimator.ofObject(evaluator,
                new PointF((measuredWidth - itemWidth) / 2, measuredHeight - itemHeight),
                new PointF(random.nextInt(i),0));
        // 为animator设置各种参数，以及监听器
        animator.addUpdateListener(new ViewPositionListener(target));
        animator.setTarget(target);
        // 设置动画持续时间
        animator.setDuration(2000);
        return animator;

    }

    /**
     * Small-heart counterpart of addBigHeart, with a scale phase that stops at normal size.
     */
    public final void addHeart() {
        // Add a new heart ImageView
        ImageView heartView = new ImageView(getContext());
        heartView.setImageDrawable(heartDrawables[random.nextInt(2)]); // 随机选择爱心
        heartView.setLayoutParams(layoutParams);
        addView(heartView);

        // Create and start an animator for the heart
        Animator animator = createHeartAnimator(heartView);
        animator.addListener(new RemoveViewOnEndListener(heartView));
        animator.start();
    }

    /**
     * Chains the fade-in and scale phase (2000 ms) before the path phase (2000 ms), so a heart
     * lives about 4 seconds. The two-argument playSequentially call is what orders scale before
     * path.
     */
    public final Animator createHeartAnimator(View target) {
        // 创建动画集合
        AnimatorSet scaleAnimator = createHeartScaleAnimator(target);
        ValueAnimator pathAnimator = createPathAnimator(target);
        // 将缩放动画和路径动画组合到一起
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleAnimator);
        animatorSet.playSequentially(scaleAnimator, pathAnimator); // 先缩放后移动
        // 设置插值器
        animatorSet.setInterpolator(interpolators[random.nextInt(4)]);
        // 设置动画的目标视图
        animatorSet.setTarget(target);
        // Returned unstarted, so addHeart can attach the removal listener before calling start.
        return animatorSet;
    }

    /**
     * Same chaining as createHeartAnimator, with the scale phase from createBigScaleAnimator.
     */
    public final Animator createBigHeartAnimator(View target) {
        // 创建动画集合
        AnimatorSet scaleAnimator = createBigScaleAnimator(target);
        ValueAnimator pathAnimator = createPathAnimator(target);
        // 将缩放动画和路径动画组合到一起
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleAnimator);
        animatorSet.playSequentially(scaleAnimator, pathAnimator); // 先缩放后移动
        // 设置插值器
        animatorSet.setInterpolator(interpolators[random.nextInt(4)]);
        // 设置动画的目标视图
        animatorSet.setTarget(target);
        return animatorSet;
    }

    /**
     * Fades alpha from 0.2 to 1 while scaling both axes from 0.2 to 2, all together over 2000 ms,
     * so the heart doubles in size before it moves.
     */
    public final AnimatorSet createBigScaleAnimator(View target) {
        // 创建缩放动画的ObjectAnimator
        // 改变透明度
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target,
                View.ALPHA, // 要改变的属性 透明度
                0.2f, 1.0f); // 从0.2到1.0渐变
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,
                View.SCALE_X, // 要改变的属性 X方向缩放
                0.2f, 2.0f); // 从0.2到2.0渐变
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,
                View.SCALE_Y, // 要改变的属性 Y方向缩放
                0.2f, 2.0f); // 从0.2到2.0渐变
        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // 设置动画持续时间
        animatorSet.setDuration(2000);
        // 设置插值器
        animatorSet.setInterpolator(new LinearInterpolator());
        // 将透明度动画和缩放动画组合到一起
        animatorSet.playTogether(
                alpha,
                scaleX,
                scaleY);
        // 设置动画的目标视图
        animatorSet.setTarget(target);
        return animatorSet;
    }

    /**
     * Same fade-in as createBigScaleAnimator, but the scale ends at 1.0, leaving the heart at its
     * 10dp layout size.
     */
    public final AnimatorSet createHeartScaleAnimator(View target) {
        // 创建缩放动画的ObjectAnimator
        // 改变透明度
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, // 要改变的属性 透明度
                0.2f, 1.0f); // 从0.2到1.0渐变
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,
                View.SCALE_X, // 要改变的属性 X方向缩放
                0.2f, 1.0f); // 从0.2到1.0渐变
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,
                View.SCALE_Y, // 要改变的属性 Y方向缩放
                0.2f, 1.0f); // 从0.2到1.0渐变
        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // 设置动画持续时间
        animatorSet.setDuration(2000);
        // 设置插值器
        animatorSet.setInterpolator(new LinearInterpolator());
        // 将透明度动画和缩放动画组合到一起
        animatorSet.playTogether(
                alpha,
                scaleX,
                scaleY);
        // 设置动画的目标视图
        animatorSet.setTarget(target);
        return animatorSet;
    }

    /**
     * Moves a heart to each point the evaluator yields and fades it with the animated fraction: at
     * 0.25 alpha is 0.75, reaching 0 at the top. It takes over alpha from the scale phase, which
     * ended at 1.
     */
    public class ViewPositionListener implements ValueAnimator.AnimatorUpdateListener {
        public View view;

        public ViewPositionListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The cast holds because createPathAnimator builds this animator with ofObject over
            // PointF values.
            PointF point = (PointF) animation.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
            // 根据动画的进度，调整透明度
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * Removes the heart from this layout when its whole AnimatorSet ends; a cancelled animator
     * also reaches onAnimationEnd, so cancelled hearts are removed too.
     */
    public class RemoveViewOnEndListener extends AnimatorListenerAdapter {
        public View view;

        public RemoveViewOnEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
        }
    }

    /**
     * Called from every constructor. Loads both drawables, sizes hearts, builds the shared layout
     * params and fills the interpolator table; the start and add methods all read these fields.
     */
    public final void initHeartViews() {
        // 初始化 Handler
        handler = new Handler(Looper.getMainLooper());
        // 初始化爱心的 Drawable 资源
        heartDrawables = new Drawable[3];
        redHeart = ContextCompat.getDrawable(getContext(), R.mipmap.icon_heart_red);
        purpleHeart = ContextCompat.getDrawable(getContext(), R.mipmap.icon_heart_purple);
        heartDrawables[0] = redHeart;
        heartDrawables[1] = purpleHeart;

        // 初始化单个爱心的宽度和高度
        itemHeight = DisplayUtils.dpToPx(context, 10.0F);
        itemWidth = DisplayUtils.dpToPx(context, 10.0F);

        layoutParams = new LayoutParams(itemWidth,itemHeight);
        // -1 equals RelativeLayout.TRUE, so these rules pin each heart to the bottom and centre it
        // horizontally.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM,-1);
        layoutParams.addRule(CENTER_HORIZONTAL,-1);

        // 初始化各种插值器
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    /**
     * Passing null removes every Runnable and message posted through this handler, which ends the
     * repost loop; hearts already animating keep going and are still removed when they end.
     */
    public void cancelScheduledHearts() {
        // 取消消息队列中的所有消息
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caching after super.onMeasure lets the next heart use the current bounds; hearts already
        // in flight keep the path they were given.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 赋值成员变量measuredWidth和measuredHeight
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Cubic Bezier with fixed control points: B(t) = (1-t)^3 P0 + 3(1-t)^2 t P1 + 3(1-t) t^2 P2 +
     * t^3 P3, with P0 and P3 the animator's start and end. At t = 0.5 the weights are 0.125,
     * 0.375, 0.375, 0.125, so x values 135, 60, 200 and 50 give 16.875 + 22.5 + 75 + 6.25 =
     * 120.625.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {

        public PointF controlPoint1;
        public PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue,
                               PointF endValue) {
            float oneMinusFraction = 1 - fraction;
            // A fresh PointF per frame, so a value handed to the update listener is not changed by
            // later frames.
            PointF point = new PointF();
            point.x = oneMinusFraction * oneMinusFraction * oneMinusFraction * startValue.x
                    + 3 * oneMinusFraction * oneMinusFraction * fraction * controlPoint1.x
                    + 3 * oneMinusFraction * fraction * fraction * controlPoint2.x
                    + fraction * fraction * fraction * endValue.x;
            point.y = oneMinusFraction * oneMinusFraction * oneMinusFraction * startValue.y
                    + 3 * oneMinusFraction * oneMinusFraction * fraction * controlPoint1.y
                    + 3 * oneMinusFraction * fraction * fraction * controlPoint2.y
                    + fraction * fraction * fraction * endValue.y;
            return point;
        }
    }
}
