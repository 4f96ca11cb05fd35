// Stand-in for FFmpegCommand's com.coder.ffmpeg.call.CommonCallBack: the callbacks of one ffmpeg run.
package com.coder.ffmpeg.call;

public class CommonCallBack {
    public void onStart() {
    }

    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onProgress(int progress, long pts) {
    }

    public void onError(int errorCode, String errorMsg) {
    }
}
