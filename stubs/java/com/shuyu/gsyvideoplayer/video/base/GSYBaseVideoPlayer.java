// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer with the controls
// of GSYVideoControlView: start/back buttons, thumb layer, progress bars and the progress timer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public View mStartButton;
    public ImageView mBackButton;
    public ImageView mFullscreenButton;
    public RelativeLayout mThumbImageViewLayout;
    public View mThumbImageView;
    public ViewGroup mBottomContainer;
    public ProgressBar mBottomProgressBar;
    public SeekBar mProgressBar;
    public TextView mCurrentTimeTextView;
    public TextView mTotalTimeTextView;
    public boolean mPostProgress;
    public boolean mIsTouchWiget = true;
    public boolean mNeedOrientationUtils = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * The controls are built in code here, while the library inflates them from its layout and
     * finds them by id.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(context);
        mBottomContainer = bottom;
        mCurrentTimeTextView = new TextView(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mFullscreenButton = new ImageView(context);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM));
        mStartButton.setOnClickListener(v -> clickStartIcon());
        setOnClickListener(v -> {
            if (mIsTouchWiget) onClickUiToggle(null);
        });
    }

    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
    }

    public void changeUiToPreparingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void changeUiToPlayingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * This is empty here, so tapping the player changes nothing, while the library shows or hides
     * the controls.
     */
    public void onClickUiToggle(MotionEvent e) {
    }

    public void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    /**
     * This only sets the flag here, while the library schedules a repeating task that updates the
     * progress bars and time texts.
     */
    public void startProgressTimer() {
        mPostProgress = true;
    }

    public void cancelProgressTimer() {
        mPostProgress = false;
    }

    /** Shows the position of the video; the stand-in plays no media, so it stays at the start. */
    public void setTextAndProgress(int secProgress) {
        // Only the secondary progress is set here, while the library also sets the main progress
        // and the current and total time texts.
        if (mProgressBar != null) mProgressBar.setSecondaryProgress(secProgress);
        if (mBottomProgressBar != null) mBottomProgressBar.setSecondaryProgress(secProgress);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
    }
}
