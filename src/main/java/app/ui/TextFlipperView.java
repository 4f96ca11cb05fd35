/*
 * Cycles through a list of strings in a switcher and scrolls each one sideways when it is wider
 * than its box. A Handler on the main looper drives the cycle. start shows the previous item and
 * sends FLAG_START_HORIZONTAL_MOVE. That message and FLAG_NEXT wait 100 ms, then after 2900 ms
 * send FLAG_MOVE if the current view can scroll, or FLAG_NEXT otherwise. FLAG_MOVE scrolls in
 * small steps until the end, then sends FLAG_NEXT. The adapter records the last bound view in
 * currentView, which every check reads.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import app.binding.TextSwitcherContentBinding;

import com.calvodor.nayo.lib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本翻转
 */
public class TextFlipperView extends AutoSwitchView {

  /**
   * Owned copy of the items; setContentList replaces its contents and the adapter reads it for
   * count and binding.
   */
  public final List<String> contentList = new ArrayList<>();
  /**
   * Its callback is this view, so the three message codes below arrive in handleMessage.
   */
  public Handler handler2;
  /**
   * The last view bound with a valid index; scroll checks and FLAG_MOVE act on it.
   */
  public View currentView;

  private static final int FLAG_START_HORIZONTAL_MOVE = 9;

  private static final int FLAG_NEXT = 10;

  private static final int FLAG_MOVE = 11;

  public TextFlipperView(Context context) {
    super(context);
    initView(context);
  }

  public TextFlipperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Cancels every queued step of the cycle, so nothing scrolls or switches until start is called.
   */
  @Override
  public void stop() {
    handler2.removeMessages(FLAG_START_HORIZONTAL_MOVE);
    handler2.removeMessages(FLAG_NEXT);
    handler2.removeMessages(FLAG_MOVE);
  }

  public final void initView(Context context) {
    handler2 = new Handler(Looper.getMainLooper(), this);
    setAdapter(new SwitcherAdapter(0) {

      @Override
      public View createView(ViewGroup parent) {
        TextSwitcherContentBinding binding = TextSwitcherContentBinding.inflate(LayoutInflater.from(TextFlipperView.this.getContext()), parent, false);
        return binding.getRoot();
      }

      @Override
      public void bindView(int index, View convertView) {
        if (contentList.isEmpty()) {
          return;
        }
        // An out-of-range index leaves the view unbound and currentView unchanged.
        if (index < 0 || index >= contentList.size()) {
          return;
        }
        currentView = convertView;
        TextSwitcherContentBinding binding = TextSwitcherContentBinding.bind(convertView);
        // A view bound again starts at the left edge instead of where FLAG_MOVE left it.
        binding.hScrollContent.scrollTo(0, 0);
        binding.tvContentText.setText(contentList.get(index));
      }

      @Override
      public int getCount() {
        return contentList.size();
      }

    });
    setInAnimation(createAnimation(true));
    setOutAnimation(createAnimation(false));
  }

  @Override
  public boolean handleMessage(@NonNull Message msg) {
    if (msg.what == FLAG_START_HORIZONTAL_MOVE) {
      if (currentView != null) {
        // Waiting 100 ms gives the bound text a chance to lay out, since canScrollHorizontally
        // depends on the measured content width.
        currentView.postDelayed(() -> {
          if (currentView != null) {
            boolean canScrollLeft = currentView.canScrollHorizontally(-1);
            boolean canScrollRight = currentView.canScrollHorizontally(1);
            if (canScrollLeft || canScrollRight) {
              // 有横向滑动 拥有左右
              handler2.sendEmptyMessageDelayed(FLAG_MOVE, 2900);
            } else {
              handler2.sendEmptyMessageDelayed(FLAG_NEXT, 2900);
            }
          }
        }, 100);
      }
    } else if (msg.what == FLAG_NEXT) {
      showNext();
      if (currentView != null) {
        currentView.postDelayed(() -> {
          if (currentView != null) {
            boolean canScrollLeft = currentView.canScrollHorizontally(-1);
            boolean canScrollRight = currentView.canScrollHorizontally(1);
            if (canScrollLeft || canScrollRight) {
              // 有横向滑动 拥有左右
              handler2.sendEmptyMessageDelayed(FLAG_MOVE, 2900);
            } else {
              handler2.sendEmptyMessageDelayed(FLAG_NEXT, 2900);
            }
          }
        }, 100);
      }
    } else if (msg.what == FLAG_MOVE) {
      // Only a HorizontalScrollView is scrolled; any other view sends no message, so the cycle
      // stops there.
      if (currentView instanceof HorizontalScrollView) {
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) currentView;
        horizontalScrollView.getScrollX();
        boolean canScrollRight = currentView.canScrollHorizontally(1);
        if (canScrollRight) {
          // 2 dp every 30 ms; at density 3 that is 6 px per tick, about 200 px per second.
          handler2.sendEmptyMessageDelayed(FLAG_MOVE, 30);
          int scrollX = DisplayUtils.dpToPx(getContext(), 2);
          horizontalScrollView.scrollBy(scrollX, 0);
        } else {
          handler2.sendEmptyMessageDelayed(FLAG_NEXT, 100);
        }
      }
    }
    // Every message also reaches AutoSwitchView's handleMessage, and returning false lets the
    // Handler run its own handleMessage too.
    super.handleMessage(msg);
    return false;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clears queued steps so no message touches the view after it leaves the window.
    handler2.removeMessages(FLAG_START_HORIZONTAL_MOVE);
    handler2.removeMessages(FLAG_NEXT);
    handler2.removeMessages(FLAG_MOVE);
  }

  @Override
  public void start() {
    // Clearing first keeps a second start from running two chains of messages at once.
    handler2.removeMessages(FLAG_START_HORIZONTAL_MOVE);
    handler2.removeMessages(FLAG_NEXT);
    handler2.removeMessages(FLAG_MOVE);
    showPrevious();
    handler2.sendEmptyMessage(FLAG_START_HORIZONTAL_MOVE);
  }

  /**
   * Copies the given items, and null empties the list; nothing is rebound here.
   */
  public void setContentList(List<String> contentList) {
    this.contentList.clear();
    if (contentList != null) {
      this.contentList.addAll(contentList);
    }
  }

  /**
   * The in animation slides up from one own height below into place while fading from 0.2 to 1;
   * the out animation slides up by its own height while fading from 1 to 0.2. Both take 500 ms,
   * and fill-after holds the last frame.
   */
  public final Animation createAnimation(boolean isAniaIn) {
    AnimationSet animationSet = new AnimationSet(true);
    TranslateAnimation animation;
    AlphaAnimation animation2;
    if (isAniaIn) {
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, +1.0f, Animation.RELATIVE_TO_SELF, 0f);
      animation.setFillEnabled(false);
      animation.setFillAfter(true);
      animation.setFillBefore(false);
      // 0 ~ 1.0f 数值越大 初始的透明度越低
      animation2 = new AlphaAnimation(0.2f, 1.0f);

    } else {
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
      animation.setFillEnabled(false);
      animation.setFillAfter(true);
      animation.setFillBefore(false);
      animation2 = new AlphaAnimation(1.0f, 0.2f);

    }
    animationSet.setDuration(500);
    animationSet.addAnimation(animation);
    animationSet.addAnimation(animation2);
    return animationSet;
  }
}
