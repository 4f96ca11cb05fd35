/*
 * Works out why a message that a notice refers to cannot be shown and reports the reason to a
 * callback on the caller's thread. Two process-wide sets of uuids, which other code fills through
 * the accessors, are checked first, revoked before deleted. The local message store is queried
 * only when neither set holds the uuid.
 */
package com.calvodor.nayo.im.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Tells why a message a notice points at can't be opened: deleted here, or not (any longer) on this device. */
public final class MessageDeleteHelper {

    public enum MissingType {
        DELETED,
        REVOKED,
        NOT_FOUND
    }

    public interface Callback {
        void onMissing(MissingType type);
    }

    /**
     * The set is wrapped so that single adds and lookups from different threads don't corrupt it;
     * iterating over it still needs a lock on the set.
     */
    private static final Set<String> REVOKED_IDS = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> DELETED_IDS = Collections.synchronizedSet(new HashSet<>());

    private MessageDeleteHelper() {
    }

    /** Uuids of messages found revoked. */
    public static Set<String> revokedMessageIds() {
        return REVOKED_IDS;
    }

    /** Uuids of messages found deleted. */
    public static Set<String> deletedMessageIds() {
        return DELETED_IDS;
    }

    public static void checkMissing(String uuid, Callback callback) {
        // Revoked wins, so a uuid held in both sets is reported as REVOKED.
        if (REVOKED_IDS.contains(uuid)) {
            callback.onMissing(MissingType.REVOKED);
            return;
        }
        if (DELETED_IDS.contains(uuid)) {
            callback.onMissing(MissingType.DELETED);
            return;
        }
        // This is a blocking query that runs on whatever thread called checkMissing.
        List<IMMessage> found = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(uuid));
        // If the uuid is in neither set and the query returns one message, the result is DELETED;
        // a null or empty result gives NOT_FOUND.
        callback.onMissing(found == null || found.isEmpty() ? MissingType.NOT_FOUND : MissingType.DELETED);
    }
}
