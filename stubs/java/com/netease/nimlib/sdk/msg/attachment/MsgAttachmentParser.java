// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
