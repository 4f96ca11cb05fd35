// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
