/*
 * Decides from local database records whether a missing message was revoked or deleted, records
 * its uuid in the matching set, and reports the result on the main thread.
 */
package com.calvodor.nayo.im.util

import com.netease.nimlib.session.MsgDBHelper
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.missingType(
    uuid: String,
    callback: Consumer<MessageDeleteHelper.MissingType>,
) {
    // 优先判断撤回
    val revokeResponse = MsgDBHelper.queryRevokeMessage(uuid)
    if (revokeResponse != null) {
        MessageDeleteHelper.revokedMessageIds().add(uuid)
        withContext(Dispatchers.Main) {
            callback.accept(MessageDeleteHelper.MissingType.REVOKED)
        }
        return
    }

    // 查询是否有删除标记
    if (MsgDBHelper.hasDeleteTag(uuid)) {
        MessageDeleteHelper.deletedMessageIds().add(uuid)
    }
    // Runs with or without a delete tag, so any uuid lacking a revoke record reports DELETED.
    withContext(Dispatchers.Main) {
        callback.accept(MessageDeleteHelper.MissingType.DELETED)
    }
}
