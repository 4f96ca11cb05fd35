/*
 * Draws a countdown ring on an image view: a filled background disc, a thin outline circle, and a
 * gradient arc that shrinks from a full circle toward nothing as time runs out. start() records
 * the start and end times and posts message 0 to a main-looper Handler. handleMessage invalidates
 * the view and re-posts itself every refreshInterval ms while time remains and isRunning is set,
 * and calls onFinish when the end time is reached. onDraw works out the arc from the wall clock on
 * every frame. It relies on the centre and gradient that onSizeChanged builds, so the view must be
 * laid out before it draws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.calvodor.nayo.lib.util.DisplayUtils;

import decoding.StringDecoder;
import decoding.StringDecoders;

/**
 * 360度环形倒计时View
 * [1] 支持设置倒计时总时长
 * [2] 支持设置颜色渐变
 * [3] 支持背景色设置
 * 倒计时完成后会回调监听器
 */
public class CountdownView2 extends AppCompatImageView implements Handler.Callback {
    /**
     * Milliseconds between ticks, so the ring is redrawn about 20 times per second.
     */
    public final int refreshInterval = 50;
    /**
     * Elapsed time is stored as an angle offset by 90: 90 means nothing has elapsed and 450 means
     * all of it has; the drawn arc spans 450 minus this value.
     */
    public float mSweepAngle = 90f;
    public final RectF mArcRect = new RectF();

    /**
     * In milliseconds; mTotalTime takes this 10000 default from its own initialiser.
     */
    public int mRemainTime = 10000;

    // 开始时间
    public long mStartTime;
    // 结束时间
    public long mEndTime;
    // 总时长
    public int mTotalTime = mRemainTime;

    // 圆环Paint
    public Paint mCirclePaint;
    // 扇形paint
    public Paint mArcPaint;
    // SweepGradient
    public SweepGradient mSweepGradient;
    // 扇形宽度
    public int mBorderWidth;
    // 宽高
    public int mWidth;
    public int mHeight;
    public int mCenterX;
    public int mCenterY;
    // 圆环颜色
    public int mCircleColor = Color.parseColor(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
    // 背景色
    public int mBackGroundColor = Color.WHITE;
    // 渐变色
    public int[] mSweepColor = new int[] {
            Color.parseColor(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{})),
            Color.parseColor(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
    };
    // 抗锯齿绘制过滤
    public PaintFlagsDrawFilter mDrawFilter;
    // 是否运行中
    public boolean isRunning = false;
    // 异步更新Handler
    public Handler mHandler;

    public OnCounterListener mOnCounterListener;
    public Context context;
    public float padding = 0f;
    public CountdownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before init(), which reads context to convert the border width from dp.
        this.context = context;
        init();
    }

    public CountdownView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void stop() {
        isRunning = false;
    }

    /**
     * mEndTime is derived from mTotalTime here, so the total must be set before calling this;
     * removing any pending tick first keeps repeated calls to a single refresh loop.
     */
    public void start() {
        isRunning = true;
        mStartTime = System.currentTimeMillis();
        mEndTime = mStartTime + mTotalTime;
        postInvalidate();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            // 更新View
            long curTime = System.currentTimeMillis();
            // The finish check runs before the re-post check and clears isRunning, so onFinish
            // fires only once and the last tick still redraws the finished state.
            if (curTime >= mEndTime && isRunning) {
                // 倒计时完成
                isRunning = false;
                if (mOnCounterListener != null) {
                    mOnCounterListener.onFinish();
                }
            }
            postInvalidate();
            // 还有剩余时间，并且动画进行中，继续定时刷新
            if (curTime < mEndTime && isRunning) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, refreshInterval);
                }
            }
        }
        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing by default.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener and any pending tick means a view removed mid-countdown never
        // reports finishing.
        mOnCounterListener = null;
        isRunning = false;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mBackGroundColor);
        // The radius is half the width, inset by the border and padding so the stroked edge stays
        // inside the view.
        canvas.drawCircle(mCenterX, mCenterY, mCenterX - mBorderWidth - padding, mCirclePaint);
        // 中心圆圈
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mBorderWidth / 2.0f);
        canvas.drawCircle(mCenterX, mCenterY, mCenterX - mBorderWidth - padding, mCirclePaint);
        // 扇形
        mArcPaint.setShader(mSweepGradient);
        mArcRect.left = mBorderWidth + padding;
        mArcRect.top = mBorderWidth + padding;
        mArcRect.right = mWidth - mBorderWidth - padding;
        mArcRect.bottom = mHeight - mBorderWidth - padding;
        long curTime = System.currentTimeMillis();
        long remainTimeMS = mEndTime - curTime;
        // The int cast truncates before dividing, e.g. 2500 ms remaining gives 2.5 s.
        float remainTimeS = ((int) remainTimeMS) / 1000f;

        // Example: total 10000 ms with 2500 ms left gives 90 + 0.75 × 360 = 360, so the arc sweeps
        // -90, a quarter ring; with 10000 ms left it is 90, a full ring.
        mSweepAngle = 90f + ((mTotalTime - remainTimeS * 1000f) / mTotalTime) * 360f;
        // Once the remaining time goes negative the angle passes 450 and no arc is drawn, leaving
        // only the disc and outline.
        if (mSweepAngle > 450f) return;
        // 如果剩余时间 1s 设置为红色显示
        if (remainTimeS <= 1f && remainTimeS > 0f) {
            // The shader is set again at the top of each draw and overrides the paint colour, so
            // the red shows only in the last second, while the shader is null.
            mArcPaint.setColor(Color.RED);
            mArcPaint.setShader(null);
        }
        mArcPaint.setStrokeWidth(mBorderWidth);
        // Starting at 270 puts the arc's start at twelve o'clock, and the negative sweep runs
        // counter-clockwise from there.
        canvas.drawArc(mArcRect, 270, -(450 - mSweepAngle), false, mArcPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;
        // The gradient takes mSweepColor only here, so colours passed to setColors apply after the
        // next size change. Rotating the gradient by 270 moves its seam from three o'clock to
        // twelve.
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, mSweepColor, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(270.0f, mCenterX, mCenterY);
        mSweepGradient.setLocalMatrix(matrix);
    }

    public void setBgColor(int bgColor) {
        mBackGroundColor = bgColor;
    }

    public void setCircleProgressBgColor(int circleProgressBgColor) {
        mCircleColor = circleProgressBgColor;
    }

    public void setColors(int[] colors) {
        mSweepColor = colors;
    }

    public void setOnCounterListener(OnCounterListener onCounterListener) {
        mOnCounterListener = onCounterListener;
    }

    public void setTotalTime(int totalTime) {
        // Converts seconds to milliseconds; a countdown already running keeps the mEndTime it had.
        mRemainTime = totalTime * 1000;
        mTotalTime = totalTime * 1000;
        mSweepAngle = 90f;
    }

    public void setTotalTimeMs(int timeMS) {
        mTotalTime = timeMS;
        mRemainTime = timeMS;
        mSweepAngle = 90f;
    }

    public final void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Ticks run on the main thread, with this view handling them through handleMessage.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);// 抗锯齿
        mCirclePaint.setDither(true);//防抖动
        mCirclePaint.setFilterBitmap(true);//对位图进行滤波处理
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mBorderWidth = DisplayUtils.dpToPx(context, 4.0f);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);// 抗锯齿
        mArcPaint.setDither(true);//防抖动
        mArcPaint.setFilterBitmap(true);//对位图进行滤波处理
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mBorderWidth);
        mArcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Adds anti-aliasing and bitmap filtering to every paint drawn on the canvas.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
    public void updateProgress(int remainTime, int totalTime, int progress) {
        mTotalTime = totalTime;
        mRemainTime = totalTime - remainTime;
        // Maps a 0–100 percentage onto the 90–450 angle range, e.g. 50 gives 270.
        mSweepAngle = 90f + (progress / 100f ) * 360f;
        postInvalidate();
    }

    /**
     * 倒计时完成监听器
     */
    public interface OnCounterListener {
        /**
         * 倒计时完成
         */
        void onFinish();
    }
}
