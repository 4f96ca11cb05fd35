// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.session;

import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import java.util.List;

/** Message store helpers the app calls directly; they read and write the in-process store. */
public class MsgDBHelper {
    public static void saveMessageReceipt(List<f_2> receipts) {
        for (f_2 receipt : receipts) {
            LocalIm.saveReceipt(receipt.sessionId, receipt.time);
        }
    }

    public static boolean hasDeleteTag(String uuid) {
        return LocalIm.isDeleted(uuid);
    }

    public static RevokeMsgNotification queryRevokeMessage(String uuid) {
        return LocalIm.revokeOf(uuid);
    }
}
