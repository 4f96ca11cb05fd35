// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR(".amr"), AAC(".aac");

    private final String suffix;

    RecordType(String suffix) {
        this.suffix = suffix;
    }

    public String getFileSuffix() {
        return suffix;
    }
}
