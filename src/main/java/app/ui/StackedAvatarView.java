/*
 * Shows a small stack of rounded, bordered images from a URL list and cycles through them on a
 * timer. setImagesList builds and attaches the first two image views and sizes the container to
 * them. start posts scrollRunnable, which calls animateStack. Each round adds the next image at
 * the bottom of the child order, animates every child together, then removes the last child and
 * reposts the runnable after intervalDuration. currentIndex is shared by setImagesList,
 * addTopImage and advanceIndex; stop and detaching clear pending callbacks and children.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.Downloader;

import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class StackedAvatarView extends FrameLayout {

  /**
   * 分割线宽度,单位 px
   */
  public int dividerWidth;
  /**
   * 动画时长
   */
  public long animationDuration = 500;
  /**
   * Pause in ms between the end of one round and the next run of scrollRunnable.
   */
  public long intervalDuration = 1500;
  /**
   * 注意 是px
   */
  public int circleRadius;
  // 当前所在索引
  public int currentIndex;
  /**
   * start only posts the runnable while this is false, so repeated start calls don't queue extra
   * rounds; setImagesList, stop and initDefaults clear it.
   */
  public boolean running = false;
  /**
   * Read by loadImage when each image loads, so a change affects only images loaded afterwards.
   */
  public boolean blurEnabled = false;
  /**
   * Held by reference; addTopImage and advanceIndex index into it on every round.
   */
  public List<String> imageList;
  @ColorInt
  public int borderColor;
  /**
   * Stroke width in px; half of it becomes each image view's padding on every side.
   */
  public int borderWidth;


  public StackedAvatarView(@NonNull Context context) {
    this(context, null);
  }

  public StackedAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StackedAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDefaults(context);
  }

  public StackedAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initDefaults(context);
  }

  /**
   * Non-positive durations keep the current values. The first round is posted after a fixed 3000
   * ms, not after intervalDuration.
   */
  public void start(long animationDuration, long intervalDuration) {
    if (animationDuration > 0) {
      this.animationDuration = animationDuration;
    }
    if (intervalDuration > 0) {
      this.intervalDuration = intervalDuration;
    }
    if (!running) {
      running = true;
      postDelayed(scrollRunnable, 3000);
    }
  }

  /**
   * 初始化
   */
  public final void initDefaults(Context context) {
    // 设置默认的分割线宽度
    dividerWidth = DisplayUtils.dpToPx(context, 8);
    // 设置默认的圆形直径
    circleRadius = DisplayUtils.dpToPx(context, 28);
    // Starting from false lets the first start call post the runnable.
    running = false;
    borderColor = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{},
        new byte[]{}));
    borderWidth = DisplayUtils.dpToPx(context, 2);
  }

  public boolean isRunning() {
    return running;
  }

  /**
   * Returns without loading when there is no context or the context is a destroyed Activity. With
   * blur on, the image goes through BlurTransformation with radius 10; otherwise loadSized is
   * called with 0 and 0.
   */
  public final void loadImage(ImageView civ, String url) {
    Context context = getContext();
    if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
      return;
    }
    if (blurEnabled) {
      ImageLoader.loadTransformed(civ, url, new BlurTransformation(10));
    } else {
      ImageLoader.loadSized(civ, url, 0, 0);
    }
  }

  // ============ getter and setter ============
  public boolean isBlurEnabled() {
    return blurEnabled;
  }

  public void setBlur(boolean blurEnabled) {
    this.blurEnabled = blurEnabled;
  }

  public int getCircleRadius() {
    return circleRadius;
  }

  /**
   * Applies only to image views created afterwards; views already added keep their stroke colour.
   */
  public void setBorderColor(@ColorInt int color) {
    borderColor = color;
  }

  public void setBorderWidth(int widthPx) {
    this.borderWidth = widthPx;
  }

  /**
   * 设置圆的图片  注意 单位是 px 不是dp
   *
   * @param radius 图片 圆的直径
   */
  public void setCircleRadius(int radius) {
    // Views already added keep their size; new views and the next setImagesList use the new value.
    circleRadius = radius;
  }

  /**
   * 分割线宽度
   */
  public int getDividerWidth() {
    return dividerWidth;
  }

  /**
   * 设置分割线宽度,px
   */
  public void setDividerWidth(int dividerWidth) {
    this.dividerWidth = dividerWidth;
  }

  public List<String> getImageList() {
    return imageList;
  }

  /**
   * Resets the view for a new list: cancels a pending round, drops all children and, for a null or
   * empty list, shrinks itself to wrap_content. It leaves running false, so start must be called
   * again to animate.
   */
  public void setImagesList(List<String> imageList) {
    this.imageList = imageList;
    running = false;

    // Removing the pending runnable first keeps a round queued for the old list from running
    // against the new one.
    removeCallbacks(scrollRunnable);

    removeAllViews();

    // 1.获取需要展示的数据
    if (imageList == null || imageList.isEmpty()) {
      ViewGroup.LayoutParams parentLp = getLayoutParams();
      if (parentLp == null) {
        parentLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      } else {
        parentLp.width = LayoutParams.WRAP_CONTENT;
        parentLp.height = LayoutParams.WRAP_CONTENT;
      }
      setLayoutParams(parentLp);
      return;
    }
    // 最宽宽度
    int width = -1;
    // 最大高度
    int height = -1;

    // A view is built for every item, but only items 0 and 1 are attached; later images arrive one
    // per round through addTopImage.
    for (int i = 0; i < imageList.size(); i++) {
      ShapeableImageView view = new ShapeableImageView(getContext());
      int padding = borderWidth / 2;
      view.setPadding(padding, padding, padding, padding);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view.setShapeAppearanceModel(
          ShapeAppearanceModel.builder()
              .setAllCornerSizes(DisplayUtils.dpToPx(getContext(), 4))
              .build());
      view.setStrokeColor(ColorStateList.valueOf(borderColor));
      view.setStrokeWidth(borderWidth);
      //只添加前两个动画
      if (i < 2) {
        // 只添加第0个和第1个
        currentIndex = i;
        LayoutParams lp = createParams(i);
        // lp.height is circleRadius, so with circleRadius 84 and no padding both passes give
        // height 84.
        height = Math.max(height, lp.height + getPaddingTop() + getPaddingEnd());
        // leftMargin is 0 from createParams, so width is circleRadius plus horizontal padding,
        // recomputed on each pass.
        width = lp.leftMargin + circleRadius + getPaddingLeft() + getPaddingRight();
        if (i == 0) {
          // 第一个元素旋转 -15度
          view.setRotation(-15);
        } else {
          view.setRotation(-0);
        }
        // With no padding the pivot is (circleRadius, circleRadius), the same corner addTopImage
        // uses.
        view.setPivotX(width);
        view.setPivotY(height);
        view.setLayoutParams(lp);
        loadImage(view, imageList.get(i));
        // Inserting at index 0 leaves the child order [item 1, item 0], so item 0, rotated -15, is
        // last and drawn on top.
        addView(view, 0);
      }
    }
    // Existing layout params are edited in place and set again so the new size triggers a layout.
    if (width > 0 && height > 0) {
      // we set it
      ViewGroup.LayoutParams parentLp = getLayoutParams();
      if (parentLp == null) {
        parentLp = new FrameLayout.LayoutParams(width, height);
      } else {
        parentLp.width = width;
        parentLp.height = height;
      }
      setLayoutParams(parentLp);
    }

  }

  public boolean isImagesEmpty() {
    return imageList == null || imageList.isEmpty();
  }

  /**
   * 创建布局布局
   *
   * @param index 当前
   */
  public final LayoutParams createParams(int index) {
    LayoutParams lp = new LayoutParams(circleRadius, circleRadius);
    lp.gravity = Gravity.CENTER_VERTICAL;
    return lp;
  }

  /**
   * Re-checks the list on each run because setImagesList can empty it between posts; the round's
   * end listener reposts this runnable.
   */
  public Runnable scrollRunnable = new Runnable() {
    @Override
    public void run() {
      if (imageList == null || imageList.isEmpty()) {
        return;
      }
      animateStack();
    }
  };

  /**
   * Reuses the stored durations; while already running it changes nothing.
   */
  public void restart() {
    start(animationDuration, intervalDuration);
  }


  /**
   * Adds the next image first, so count includes it. Child 0 gets one animator from 0 to 1, the
   * last child one from its current value r to r - 15 plus one from 1 to 0, and each middle child
   * only r to r - 15. Example after the first add: [new, item 1 at 0, item 0 at -15] gives new 0
   * to 1, item 1 0 to -15, item 0 -15 to -30 and 1 to 0, after which item 0 is removed.
   */
  public final void animateStack() {
    addTopImage();
    AnimatorSet as = new AnimatorSet();
    int count = getChildCount();
    if (count <= 0) {
      return;
    }
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child == null) {
        continue;
      }
      // Marks the view running even when a round starts without start.
      running = true;
      float r = child.getRotation();
      if (i == 0) {
        // playTogether is called once per child; none of the animators depend on each other, so
        // they all run at once.
        as.playTogether(
            ObjectAnimator.ofFloat(
                child, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f}
            )
        );
      } else if (i == count - 1) {
        as.playTogether(
            ObjectAnimator.ofFloat(
                child, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new float[]{r, r - 15}
            ),
            ObjectAnimator.ofFloat(
                child, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new float[]{1f, 0f}
            )
        );
      } else {
        as.playTogether(
            ObjectAnimator.ofFloat(
                child, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), new float[]{r, r - 15}
            )
        );
      }
    }
    // Captured before the round starts so the end callback removes the view that was on top at
    // that point.
    final View last = getChildAt(count - 1);
    as.setDuration(animationDuration);
    as.setInterpolator(new LinearInterpolator());
    as.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // The parent check means end and cancel together remove and repost only once, and a
            // view already removed by stop or setImagesList ends the loop.
            if (last.getParent() == StackedAvatarView.this) {
              removeView(last);
              postDelayed(scrollRunnable, intervalDuration);
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            if (last.getParent() == StackedAvatarView.this) {
              removeView(last);
              postDelayed(scrollRunnable, intervalDuration);
            }
          }
        }
    );
    as.start();
  }

  /**
   * Children are dropped, so setImagesList must be called again before restart shows anything; an
   * animator already playing finishes, but its end callback finds its view detached and doesn't
   * repost.
   */
  public void stop() {
    running = false;
    removeCallbacks(scrollRunnable);
    removeAllViews();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A reattached view stays empty until setImagesList is called again.
    stop();
  }

  /**
   * Picks the index after currentIndex, wrapping to 0 past the end (3 URLs, currentIndex 2 gives
   * 0), and passes that URL to Downloader.loadUrl before the next round, unless the context is a
   * destroyed Activity.
   */
  public final void advanceIndex() {
    int nextIndex;
    if (imageList != null && !imageList.isEmpty()) {
      if (currentIndex + 1 >= imageList.size()) {
        nextIndex = 0;
      } else if (currentIndex + 1 >= 0) {
        nextIndex = currentIndex + 1;
      } else {
        nextIndex = imageList.size() - 1;
      }
      Context context = getContext();
      if (context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
        Downloader.loadUrl(imageList.get(nextIndex), null);
      }
    }
  }


  /**
   * 添加顶部的布局
   */
  public final void addTopImage() {
    // Wraps to 0 past the end: with 3 URLs, currentIndex 2 becomes 0. imageList must be non-empty,
    // which scrollRunnable checks first.
    currentIndex++;
    currentIndex = currentIndex >= imageList.size() ? 0 : currentIndex;
    ShapeableImageView view = new ShapeableImageView(getContext());
    int padding = borderWidth / 2;
    view.setPadding(padding, padding, padding, padding);
    view.setShapeAppearanceModel(
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(DisplayUtils.dpToPx(getContext(), 4))
            .build()
    );
    view.setStrokeColor(ColorStateList.valueOf(borderColor));
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    view.setStrokeWidth(borderWidth);
    LayoutParams lp = new LayoutParams(circleRadius, circleRadius);
    view.setLayoutParams(lp);
    // Pivot at the square's bottom-right corner, matching the pivot of the first views when there
    // is no padding.
    view.setPivotX(circleRadius);
    view.setPivotY(circleRadius);
    String url = imageList.get(currentIndex);
    loadImage(view, url);
    // Index 0 places the new view beneath every existing child.
    addView(view, 0);
    advanceIndex();
  }
}
