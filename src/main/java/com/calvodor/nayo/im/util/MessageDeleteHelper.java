package com.calvodor.nayo.im.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

/** Tells why a message a notice points at can't be opened: deleted here, or not (any longer) on this device. */
public final class MessageDeleteHelper {

    public enum MissingType {
        DELETED,
        NOT_FOUND
    }

    public interface Callback {
        void onMissing(MissingType type);
    }

    private MessageDeleteHelper() {
    }

    public static void checkMissing(String uuid, Callback callback) {
        List<IMMessage> found = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(uuid));
        callback.onMissing(found == null || found.isEmpty() ? MissingType.NOT_FOUND : MissingType.DELETED);
    }
}
