// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoView (with the render-view
// fields of GSYTextureRenderView): the player's url, state and callbacks. No decoder runs here: a started
// video becomes "playing" on the next frame and stays there until paused or released.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.player.VideoRenderHolder;
import app.surface.SurfaceListener;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

import video.render.BaseGLRenderer;

public abstract class GSYVideoView extends FrameLayout
        implements SurfaceListener, MeasureHelper.MeasureFormVideoParamsListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int mCurrentState = -1;
    public Context mContext;
    public File mCachePath;
    public String mOriginUrl;
    public String mUrl;
    public String mTitle = "";
    public boolean mLooping;
    public boolean mStartAfterPrepared = true;
    public String mPlayTag = "";
    public int mPlayPosition = -22;
    public VideoAllCallBack mVideoAllCallBack;
    public GSYVideoProgressListener mGSYVideoProgressListener;

    public VideoRenderHolder mTextureView;
    public ViewGroup mTextureViewContainer;
    public int mRotate;
    public GSYVideoGLView.ShaderInterface mEffectFilter;
    public float[] mMatrixGL;
    public BaseGLRenderer mRenderer;
    public int mMode;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    public void init(Context context) {
        mContext = context;
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
    }

    /** Adds the render view to the container; the stand-in draws nothing itself. */
    public void addTextureView() {
    }

    public VideoRenderHolder getRenderProxy() {
        return mTextureView;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Starts: the render view is added, the state goes to preparing, then to playing. */
    public void prepareVideo() {
        getGSYVideoManager().setListener(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
            if (mStartAfterPrepared) setStateAndUi(CURRENT_STATE_PLAYING);
        });
    }

    public void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /**
     * Only the state changes here, while the library also pauses playback through the player
     * manager.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /**
     * This only detaches from the manager here, while the library's release also frees the player
     * behind it.
     */
    public void release() {
        getGSYVideoManager().releaseFor(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    /**
     * The surface callbacks do nothing here, while the library hands the surface to the player
     * manager for display.
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        return true;
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    /**
     * This and the three methods below return a fixed 0 here, while the library reports the
     * decoded video's size and aspect ratio from the manager.
     */
    @Override
    public int getCurrentVideoWidth() {
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }
}
