/*
 * Inflates a layout of image, cover and timer-related views for viewing a picture, or wraps an
 * existing root, and exposes fifteen looked-up children plus the root as typed final fields. Both
 * inflate overloads go through bind, which resolves every child by id in a fixed order. On the
 * first id it cannot find, bind throws a NullPointerException naming that id's resource. The root
 * RelativeLayout is also exposed as rlWatchContainer, so those two fields share one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class WatchSnapchatImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView burnTime;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * This view and watchImageView come from two different ids, so they are two separate ImageViews,
   * not aliases of one view.
   */
  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivWatchBack;

  @NonNull
  public final ImageView ivWatchBurnWhite;

  @NonNull
  public final ImageView ivWatchCoverEnd;

  @NonNull
  public final LinearLayout llBurned;

  @NonNull
  public final ProgressBar pbWatch;

  /**
   * This is the root view, cast in bind rather than looked up by id. Changes made through it also
   * apply to rootView.
   */
  @NonNull
  public final RelativeLayout rlWatchContainer;

  @NonNull
  public final RelativeLayout rlWatchCover;

  @NonNull
  public final RelativeLayout rlWatchCoverEnd;

  @NonNull
  public final TextView tvWatchBtn;

  @NonNull
  public final TextView tvWatchBurnAfterReading;

  @NonNull
  public final TextView tvWatchBurnAfterReadingEnd;

  @NonNull
  public final TextView tvWatchGoldEnd;

  @NonNull
  public final ImageView watchImageView;

  /**
   * The constructor stores its seventeen arguments unchecked, and they must follow this parameter
   * order. bind is the path that guarantees each one is a real child of the root.
   */
  public WatchSnapchatImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView burnTime,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivImageView,
      @NonNull ImageView ivWatchBack, @NonNull ImageView ivWatchBurnWhite,
      @NonNull ImageView ivWatchCoverEnd, @NonNull LinearLayout llBurned,
      @NonNull ProgressBar pbWatch, @NonNull RelativeLayout rlWatchContainer,
      @NonNull RelativeLayout rlWatchCover, @NonNull RelativeLayout rlWatchCoverEnd,
      @NonNull TextView tvWatchBtn, @NonNull TextView tvWatchBurnAfterReading,
      @NonNull TextView tvWatchBurnAfterReadingEnd, @NonNull TextView tvWatchGoldEnd,
      @NonNull ImageView watchImageView) {
    this.rootView = rootView;
    this.burnTime = burnTime;
    this.flTitleBar = flTitleBar;
    this.ivImageView = ivImageView;
    this.ivWatchBack = ivWatchBack;
    this.ivWatchBurnWhite = ivWatchBurnWhite;
    this.ivWatchCoverEnd = ivWatchCoverEnd;
    this.llBurned = llBurned;
    this.pbWatch = pbWatch;
    this.rlWatchContainer = rlWatchContainer;
    this.rlWatchCover = rlWatchCover;
    this.rlWatchCoverEnd = rlWatchCoverEnd;
    this.tvWatchBtn = tvWatchBtn;
    this.tvWatchBurnAfterReading = tvWatchBurnAfterReading;
    this.tvWatchBurnAfterReadingEnd = tvWatchBurnAfterReadingEnd;
    this.tvWatchGoldEnd = tvWatchGoldEnd;
    this.watchImageView = watchImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WatchSnapchatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSnapchatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, the root keeps the parent's layout params without being added
    // twice. The addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_snapchat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSnapchatImageBinding bind(@NonNull View rootView) {
    // Any missing child view aborts binding; its resource name goes into the exception.
    int id;
    // Every lookup sets id before it runs. Whichever check breaks out first leaves its id behind
    // for the message after the block. Reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.burn_time;
      TextView burnTime = ViewBindings.findChildViewById(rootView, id);
      if (burnTime == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_image_view;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.iv_watch_back;
      ImageView ivWatchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchBack == null) {
        break missingId;
      }

      id = R.id.iv_watch_burn_white;
      ImageView ivWatchBurnWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchBurnWhite == null) {
        break missingId;
      }

      id = R.id.iv_watch_cover_end;
      ImageView ivWatchCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchCoverEnd == null) {
        break missingId;
      }

      id = R.id.ll_burned;
      LinearLayout llBurned = ViewBindings.findChildViewById(rootView, id);
      if (llBurned == null) {
        break missingId;
      }

      id = R.id.pb_watch;
      ProgressBar pbWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbWatch == null) {
        break missingId;
      }

      // Unlike the lookups, this cast cannot report a missing view. A root of another type throws
      // ClassCastException at this step, after the first eight children have already been found.
      RelativeLayout rlWatchContainer = (RelativeLayout) rootView;

      id = R.id.rl_watch_cover;
      RelativeLayout rlWatchCover = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchCover == null) {
        break missingId;
      }

      id = R.id.rl_watch_cover_end;
      RelativeLayout rlWatchCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchCoverEnd == null) {
        break missingId;
      }

      id = R.id.tv_watch_btn;
      TextView tvWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_watch_burn_after_reading;
      TextView tvWatchBurnAfterReading = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBurnAfterReading == null) {
        break missingId;
      }

      id = R.id.tv_watch_burn_after_reading_end;
      TextView tvWatchBurnAfterReadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBurnAfterReadingEnd == null) {
        break missingId;
      }

      id = R.id.tv_watch_gold_end;
      TextView tvWatchGoldEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchGoldEnd == null) {
        break missingId;
      }

      id = R.id.watch_image_view;
      ImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The argument order must match the constructor. Because ImageView and TextView each fill
      // several parameters, a swap would still compile and bind the wrong view.
      return new WatchSnapchatImageBinding((RelativeLayout) rootView, burnTime, flTitleBar,
          ivImageView, ivWatchBack, ivWatchBurnWhite, ivWatchCoverEnd, llBurned, pbWatch,
          rlWatchContainer, rlWatchCover, rlWatchCoverEnd, tvWatchBtn, tvWatchBurnAfterReading,
          tvWatchBurnAfterReadingEnd, tvWatchGoldEnd, watchImageView);
    }
    // The integer id is turned into its resource name, so the message names the child that is
    // absent rather than a number. That name is appended to the text decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{
    }, new byte[]{
    }).concat(missingId));
  }
}
