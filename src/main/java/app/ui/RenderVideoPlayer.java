/*
 * A GSY video player subclass that keeps its progress bar, time labels and bottom bar transparent
 * and turns off double-tap handling. It builds its render view from a selectable render type and
 * reports the texture and surface to a RenderListener. A progress runnable refreshes the progress
 * every 10 ms during playback or pause. On detach, the player releases itself and swallows any
 * error.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import decoding.StringDecoder;
import decoding.DecoderHolder;
import app.player.VideoRenderHolder;

public class RenderVideoPlayer extends NormalGSYVideoPlayer {
	public int renderType = 0;
	public View.OnClickListener uiClickListener;
	public RenderListener renderListener;
	/**
	 * Reschedules itself only while mPostProgress is true, so cancelProgressTimer stops the loop
	 * both by clearing the flag and by removing any pending post.
	 */
	public Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
				setTextAndProgress( 0);
			}
			if (mPostProgress) postDelayed(this, 10);
		}
	};

	public RenderVideoPlayer(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public RenderVideoPlayer(Context context) {
		super(context);
	}

	public RenderVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static interface RenderListener {
		void onTextureReady(VideoRenderHolder texture);
		void onSurfaceAvailable(Surface surf);
	}

	@Override
	public void addTextureView() {
		// Uses the renderType in effect at this moment, so setRenderType must be called before the
		// library adds the texture view.
		mTextureView = new VideoRenderFactory(renderType);
		mTextureView.renderType(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL,
														mRenderer, mMode);
		if (renderListener != null) renderListener.onTextureReady(mTextureView);

	}

	@Override
	public void cancelProgressTimer() {
		mPostProgress = false;
		removeCallbacks(progressRunnable);
	}

	@Override
	public void changeUiToPlayingShow() {
		super.changeUiToPlayingShow();
		setViewShowState(mStartButton, INVISIBLE);
		setViewShowState(mBottomContainer, INVISIBLE);
		setViewShowState(mBottomProgressBar, INVISIBLE);
	}

	/**
	 * The body is empty so a double tap does nothing.
	 */
	@Override
	public void touchDoubleUp(MotionEvent event) {
	}

	@Override
	public void changeUiToPreparingShow() {
		super.changeUiToPreparingShow();
		setViewShowState(mBottomContainer, INVISIBLE);
	}

	public int getProgressBarValue() {
		return mProgressBar.getProgress();

	}

	@Override
	public void init(Context context) {

		super.init(context);
		mFullscreenButton.setVisibility(GONE);
		mProgressBar.setEnabled(false);
		// These controls are made transparent rather than gone, so they keep their layout space,
		// and the progress bar is also disabled against dragging.
		mCurrentTimeTextView.setAlpha(0);
		mTotalTimeTextView.setAlpha(0);
		mProgressBar.setAlpha(0);
		mBottomProgressBar.setAlpha(0);
		mBottomContainer.setAlpha(0);




	}


	@Override
	public void onClickUiToggle(MotionEvent e) {
		super.onClickUiToggle(e);
		if (uiClickListener != null) {
			uiClickListener.onClick(this);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		final StringDecoder dec = DecoderHolder.Messages;
		dec.decode(new byte[]{}, new byte[]{});
		dec.decode(new byte[]{}, new byte[]{});
		// Any exception from release is discarded so detaching never throws from here.
		try {
			release();
		} catch (Exception e) {
		}

	}

	@Override
	public void onError(int what, int extra) {
		super.onError(what, extra);
		// The cache for the current URL is cleared only for the error code -10000.
		if (what == -10000)
			getGSYVideoManager().clearCache(mContext, mCachePath, mOriginUrl);
	}

	@Override
	public void onSurfaceAvailable(Surface surf) {

		super.onSurfaceAvailable(surf);
		if (renderListener != null) renderListener.onSurfaceAvailable(surf);

	}

	public void setControlsVisible(boolean bool) {
		// Only the two progress bars and the bottom container change. The time labels stay
		// transparent either way.
		if (bool) {
			mProgressBar.setAlpha(1);
			mBottomProgressBar.setAlpha(1);
			mBottomContainer.setAlpha(1);

		} else {
			mProgressBar.setAlpha(0);
			mBottomProgressBar.setAlpha(0);
			mBottomContainer.setAlpha(0);

		}
	}

	public void setOnClickUi(View.OnClickListener listener) {
		uiClickListener = listener;
	}

	public void setOnRenderListener(RenderListener listener) {
		renderListener = listener;
	}

	public void setRenderType(int type) {
		renderType = type;
	}

	@Override
	public void startProgressTimer() {	
		// Cancelling first prevents two copies of the runnable from running at once. The first
		// refresh comes after 300 ms, and later ones every 10 ms.
		cancelProgressTimer();
		mPostProgress = true;
		postDelayed( progressRunnable,300);
	}

}
