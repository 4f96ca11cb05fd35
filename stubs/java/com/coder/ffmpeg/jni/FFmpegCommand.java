// Stand-in for FFmpegCommand's com.coder.ffmpeg.jni.FFmpegCommand (ffmpeg is native code, absent here).
// A run starts and then fails with an error the callback reports, as ffmpeg would when it cannot run.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

public class FFmpegCommand {
    public static final int ERROR_NOT_AVAILABLE = 1;

    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        if (callBack == null) return;
        callBack.onStart();
        callBack.onError(ERROR_NOT_AVAILABLE, "ffmpeg is not available");
    }
}
