// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.v2;

public enum V2NIMErrorCode {
    V2NIM_ERROR_CODE_UNKNOWN(0), V2NIM_ERROR_CODE_SUCCESS(200), V2NIM_ERROR_CODE_INVALID_PARAMETER(414),
    V2NIM_ERROR_CODE_SERVER_ERROR(500);

    private final int code;

    V2NIMErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
