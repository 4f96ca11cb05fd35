// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.SystemClock;
import java.io.File;
import java.io.IOException;

/**
 * Plain recorder: no microphone is read here. It makes the audio file in the cache folder, times the
 * recording and reports it through the callback as the app expects.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDurationSeconds;
    private final IAudioRecordCallback callback;
    private File file;
    private long startedAt;
    private boolean recording;

    public AudioRecorder(Context context, RecordType recordType, int maxDurationSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDurationSeconds = maxDurationSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        callback.onRecordReady();
        try {
            File dir = new File(context.getCacheDir(), "audio");
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
            file.createNewFile();
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
    }

    public boolean isRecording() {
        return recording;
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
            return;
        }
        long length = Math.min(SystemClock.elapsedRealtime() - startedAt, maxDurationSeconds * 1000L);
        callback.onRecordSuccess(file, length, recordType);
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!recording) {
            return;
        }
        recording = false;
        if (isSuccess) {
            callback.onRecordSuccess(file, duration * 1000L, recordType);
        } else {
            callback.onRecordFail();
        }
    }
}
