/*
 * Cycles through items supplied by an adapter inside a two-child ViewSwitcher, rebinding the
 * hidden child before each switch so that two views can serve any number of items. A Handler on
 * the main looper carries message 0; each delivery calls showNext, which advances position, wraps
 * to 0 past the last item, binds the incoming view, and then schedules the next message after
 * interval milliseconds. setAdapter installs the view factory and resets the switcher, start binds
 * item 0 to the visible view and restarts the timer, and stop or detaching from the window removes
 * pending messages.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

/**
 * 自动轮播的 View，会在显示完最后一个元素后从头播放
 */
public class AutoSwitchView extends ViewSwitcher implements Handler.Callback {
    public SwitcherAdapter adapter;
    public Handler handler;
    /**
     * Delay in milliseconds between switches; it is read each time a message is scheduled, so a
     * change applies from the next scheduling on.
     */
    public long interval = 4500;
    /**
     * Index of the item bound to the view currently shown; kept in the range 0 to count-1 by
     * showNext and clamped at 0 by showPrevious.
     */
    public int position = 0;
    /**
     * Only start and stop write this flag, and handleMessage never reads it; the timer actually
     * ends only when message 0 is removed.
     */
    public boolean running = false;

    public AutoSwitchView(Context context) {
        super(context);
        initAnimations();
    }

    public AutoSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAnimations();
    }

    /**
     * Static accessor the factory in setAdapter uses to read the adapter of the enclosing view.
     */
    public static SwitcherAdapter getAdapter(AutoSwitchView view) {
        return view.adapter;
    }

    /**
     * 是否正在播放
     *
     * @return 是否正在播放
     */
    public boolean isRunning() {
        return this.running;
    }

    /**
     * 停止
     */
    public void stop() {
        this.running = false;
        if (this.handler != null) {
            // Removing message 0 breaks the self-rescheduling chain in handleMessage, because no
            // new message is posted after this point.
            this.handler.removeMessages(0);
        }
    }

    public final void initAnimations() {
        // 初始化播放动画
        this.handler = new Handler(Looper.getMainLooper(), this);
        // Both animations come from createAnimation, so incoming and outgoing children share the
        // same 2000 ms duration.
        setInAnimation(createAnimation(true));
        setOutAnimation(createAnimation(false));
    }

    /**
     * 获取选中位置
     *
     * @return 选中位置
     */
    public int getCurrentPosition() {
        return this.position;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            showNext();
            // Rescheduling only after showNext keeps exactly one message in flight, as long as
            // start has cleared earlier ones first.
            this.handler.sendEmptyMessageDelayed(0, interval);
        }
        // Returning false lets the Handler also run its own handleMessage, which here does nothing
        // extra.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 启动播放
     */
    public void start() {
        this.running = true;
        this.position = 0;
        if (this.adapter != null) {
            // The visible child gets item 0 directly; later items are bound to the hidden child in
            // showNext before it animates in.
            this.adapter.bindView(0, getCurrentView());
        }
        if (this.handler != null) {
            // Clearing first prevents a second call to start from leaving two timer chains running
            // at once.
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessageDelayed(0, interval);
        }
    }

    /**
     * 播放数据适配器 -- 抽象类
     */
    public abstract static class SwitcherAdapter {

        public SwitcherAdapter() {
        }

        public SwitcherAdapter(int i) {
        }

        /**
         * 需要播放数据的数量
         *
         * @return 播放数据的数量
         */
        public abstract int getCount();

        /**
         * 播放项视图创建方法
         *
         * @param viewGroup 组容器
         * @return 播放项视图实例
         */
        public abstract View createView(ViewGroup viewGroup);

        /**
         * 播放项视图绑定方法
         *
         * @param position 位置
         * @param view     视图对象
         */
        public abstract void bindView(int position, View view);
    }

    /**
     * 设置适配器
     *
     * @param adapter 数据适配器
     */
    public void setAdapter(SwitcherAdapter adapter) {
        this.adapter = adapter;
        // ViewSwitcher calls makeView for each of its two children; with no adapter the factory
        // returns null.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                if (getAdapter(AutoSwitchView.this) != null) {
                    return AutoSwitchView.this.adapter.createView(AutoSwitchView.this);
                }
                return null;
            }
        });
        // reset puts the switcher back on its first child, so the child that start binds is the
        // one on screen.
        reset();
    }

    /**
     * 切换至下一个
     */
    @Override
    public void showNext() {
        View nextView;
        SwitcherAdapter dataAdapter = this.adapter;
        if (dataAdapter != null) {
            int count = dataAdapter.getCount();
            this.position++;
            // Wraps around after the last item, for example count 3 and position 2 becomes 3 and
            // then 0. With a count of 0, position still ends up as 0 and bindView(0, ...) is still
            // called.
            if (this.position >= count) {
                this.position = 0;
            }
            dataAdapter = this.adapter;
            // getNextView is the child that is currently hidden, so binding it before
            // super.showNext means it already shows the new item when it starts animating in.
            nextView = getNextView();
            dataAdapter.bindView(this.position, nextView);
        }
        super.showNext();
    }

    /**
     * 切换至上一个
     */
    @Override
    public void showPrevious() {
        View nextView;
        SwitcherAdapter dataAdapter = this.adapter;
        if (dataAdapter != null) {
            this.position--;
            // Going back from item 0 stays on 0 rather than wrapping to the last item.
            if (this.position < 0) {
                this.position = 0;
            }
            dataAdapter = this.adapter;
            nextView = getNextView();
            dataAdapter.bindView(this.position, nextView);
        }
        super.showPrevious();
    }

    /**
     * 创建动画
     *
     * @param realF true 为进入动画，false 为退出动画
     * @return 新建的动画
     */
    private Animation createAnimation(boolean realF) {
        Animation translateAnimation;
        Animation alphaAnimation;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(2000);
        if (realF) {
            // Type 2 is RELATIVE_TO_PARENT and type 1 is RELATIVE_TO_SELF, so X stays fixed while
            // Y moves from -10.8 times the view's own height to 0, bringing the view in from above
            // while the alpha rises from 0.8 to 1.
            translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 1, -10.8f, 1, 0.0f);
            translateAnimation.setFillEnabled(false);
            translateAnimation.setFillAfter(true);
            translateAnimation.setFillBefore(false);
            alphaAnimation = new AlphaAnimation(0.8f, 1.0f);
        } else {
            // The mirror of the incoming animation: Y moves from 0 to -10.8 times the view's own
            // height while the alpha falls from 1 to 0.8.
            translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 1, 0.0f, 1, -10.8f);
            translateAnimation.setFillEnabled(false);
            translateAnimation.setFillAfter(true);
            translateAnimation.setFillBefore(false);
            alphaAnimation = new AlphaAnimation(1.0f, 0.8f);
        }
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

}
