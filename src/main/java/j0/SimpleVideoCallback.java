package j0;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** Video player callbacks with nothing to do by default; the end of playback is onVideoFinished. */
public class SimpleVideoCallback implements VideoAllCallBack {
    public SimpleVideoCallback() {
    }

    public SimpleVideoCallback(int flag) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        onVideoFinished(url, objects);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    public void onVideoFinished(String url, Object... objects) {
    }
}
