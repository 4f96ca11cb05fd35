/*
 * Replaces DefaultItemAnimator's add and remove animations with one fade-and-slide pair.
 * animateAdd and animateRemove, which animateAppearance and animateDisappearance also reach, store
 * a single holder each in pendingAdd and pendingRemove, so a later call replaces an earlier one.
 * runPendingAnimations then fades the removed view out while moving it 20 pixels down, and fades
 * the added view in while moving it up from 20 pixels below, each over 300 ms. Each end listener
 * reports its holder finished and clears its field. Once both fields are null,
 * dispatchFinishedWhenDone reports that all animations are finished, and isRunning reads the same
 * two fields.
 */
package app.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class CrossFadeItemAnimator extends DefaultItemAnimator {

  public RecyclerView.ViewHolder pendingAdd;
  public RecyclerView.ViewHolder pendingRemove;

  @Override
  public void endAnimations() {
  }

  @Override
  public boolean isRunning() {
    return pendingAdd != null || pendingRemove != null;
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder item) {
    // Only cancels the view animation on this item's view; pendingAdd and pendingRemove are left
    // unchanged.
    item.itemView.clearAnimation();
  }

  @Override
  public boolean animateAdd(final RecyclerView.ViewHolder holder) {
    pendingAdd = holder;
    // Returning true asks RecyclerView to call runPendingAnimations.
    return true;
  }

  @Override
  public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo,
                                   @NonNull ItemHolderInfo postLayoutInfo) {
    // The holder is recorded before super runs, because super's own result decides whether pending
    // animations are scheduled.
    animateAdd(viewHolder);
    return super.animateAppearance(viewHolder, preLayoutInfo, postLayoutInfo);
  }

  @Override
  public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo,
                                      @Nullable ItemHolderInfo postLayoutInfo) {
    animateRemove(viewHolder);
    return super.animateDisappearance(viewHolder, preLayoutInfo, postLayoutInfo);
  }

  @Override
  public boolean animateRemove(final RecyclerView.ViewHolder holder) {
    pendingRemove = holder;
    return true;
  }

  @Override
  public void runPendingAnimations() {
    // Lets DefaultItemAnimator run the moves and changes it queued; adds and removes never enter
    // its queues because they are overridden here.
    super.runPendingAnimations();
    if (pendingRemove != null || pendingAdd != null) {
      // Captured as final locals so the listeners can use them after the fields are cleared.
      final View removeView = pendingRemove != null ? pendingRemove.itemView : null;
      final View addView = pendingAdd != null ? pendingAdd.itemView : null;
      //定义动画集
      AnimationSet removeAnimationSet = new AnimationSet(true);
      //创建插值器
      final AccelerateDecelerateInterpolator adInterpolator = new AccelerateDecelerateInterpolator();
      removeAnimationSet.setInterpolator(adInterpolator);
      //创建透明度动画:从完全显示到消失
      Animation removeAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
      removeAlphaAnimation.setDuration(300);
      // Fill-after keeps the end state (transparent, shifted) once the animation stops, until the
      // view is hidden in the end listener.
      removeAlphaAnimation.setFillAfter(true);

      Animation removeTranslateAnimation = new TranslateAnimation(0, 0, 0, 20);
      removeTranslateAnimation.setFillAfter(true);
      removeTranslateAnimation.setDuration(300);

      removeAnimationSet.addAnimation(removeAlphaAnimation);
      removeAnimationSet.addAnimation(removeTranslateAnimation);

      removeAnimationSet.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // removeView is non-null here, since this set is started only when it exists.
          removeView.setVisibility(View.GONE);

          // Reports whatever holder the field holds now, which a later animateRemove may have
          // replaced since the animation started.
          if (pendingRemove != null) {
            dispatchRemoveFinished(pendingRemove);
            pendingRemove = null;
          }
          // If an add is still running, this waits, and the add listener reports the overall
          // finish.
          dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });


      //定义动画集
      AnimationSet addAnimationSet = new AnimationSet(true);
      addAnimationSet.setInterpolator(adInterpolator);
      //创建透明度动画:从消失到完全显示
      Animation addAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
      addAlphaAnimation.setDuration(300);
      addAlphaAnimation.setFillAfter(true);

      Animation addTranslateAnimation = new TranslateAnimation(0, 0, 20, 0);
      addTranslateAnimation.setFillAfter(true);
      addTranslateAnimation.setDuration(300);

      addAnimationSet.addAnimation(addAlphaAnimation);
      addAnimationSet.addAnimation(addTranslateAnimation);

      addAnimationSet.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          if (addView != null) {
            // The added view is made visible only when its fade begins, so it first appears at
            // alpha 0.
            addView.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          if (pendingAdd != null) {
            dispatchAddFinished(pendingAdd);
            pendingAdd = null;
          }
          dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      // Each set starts only if its view was recorded; when only one exists, the other field is
      // already null and the single listener reports the overall finish.
      if (removeView != null) {
        removeView.startAnimation(removeAnimationSet);
      }
      if (addView != null) {
        addView.startAnimation(addAnimationSet);
      }
    }
  }

  private void dispatchFinishedWhenDone() {
    // Both pendingAdd and pendingRemove must be null before the overall finish is dispatched.
    if (!isRunning()) {
      dispatchAnimationsFinished();
    }
  }
}
