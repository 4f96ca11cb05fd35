// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.enums;

public enum NIMMessageAIStreamStopOpType {
    NIM_MESSAGE_AI_STREAM_STOP_OP_DEFAULT, NIM_MESSAGE_AI_STREAM_STOP_OP_REVOKE, NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE
}
