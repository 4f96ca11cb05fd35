/*
 * Tracks whether each NIM IMMessage should be shown, storing Message2 rows through the msgShowDao
 * of AppDb, keyed by account, session and message uuid. The shown flag comes from the message's
 * remote extension under SHOW_CHAR_LST_KEY and defaults to true. Lookups run on the calling
 * thread. Saves and deletes launch on Dispatchers.IO and return before the database work finishes.
 * Account ids come from NayoApplication's current account, except in deleteUsersAllRecords, which
 * takes one as a parameter.
 */
package com.calvodor.nayo.utils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.calvodor.nayo.db.AppDb
import app.main2.NayoApplication
import decoding.DecoderHolder
import app.entity.Message2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MsgLstShowUtil {
    /**
     * Key read from a message's remoteExtension map to get its show flag; it is resolved once,
     * when the object initializes.
     */
    @JvmField
    val SHOW_CHAR_LST_KEY: String = DecoderHolder.getDec(byteArrayOf(), byteArrayOf())

    /**
     * 获取消息的显示状态
     *
     * @return true:需要显示，false:不需要显示
     */
    @JvmStatic
    fun isMsgShown(msg: IMMessage?): Boolean {
        if (msg == null) return false
        // A missing extension, a missing key or a non-Boolean value all count as shown, so only an
        // explicit false hides the message.
        return msg.remoteExtension?.get(SHOW_CHAR_LST_KEY) as? Boolean ?: true
    }

    /**
     * 获取消息显示状态
     */
    @JvmStatic
    fun getMsgShowState(uuid: String?): Message2? {
        if (uuid == null) return null

        val accId = NayoApplication.getInstance().accountId
        // The query runs on the calling thread and is keyed by the current account id and the
        // message uuid.
        return AppDb.getDatabase(NayoApplication.instance).msgShowDao().getShowState(accId, uuid)
    }

    /**
     * 删除本地消息记录
     */
    @JvmStatic
    fun deleteUsersAllRecords(accountId: String?, sessionId: String?) {
        if (accountId == null || sessionId == null) {
            return
        }
        // Fire-and-forget: a new scope is created for each call and not kept, so callers cannot
        // wait for or cancel the delete.
        CoroutineScope(Dispatchers.IO).launch {
            AppDb.getDatabase(NayoApplication.getInstance()).msgShowDao()
                .deleteAllByAccountAndSession(accountId, sessionId)
        }
    }

    /**
     * 查询最新的消息Id
     *
     * @param onlyForFront true：显示的消息； false：不显示的消息
     */
    @JvmStatic
    fun findLastMsgUuid(sessionId: String?, onlyForFront: Boolean): String? {
        if (sessionId == null) {
            return null
        }

        val accId = NayoApplication.getInstance().accountId
        // Like getMsgShowState, this queries on the calling thread and is scoped to the current
        // account.
        return AppDb.getDatabase(NayoApplication.instance).msgShowDao().findLastUuid(accId, sessionId, onlyForFront)
    }

    /**
     * 保存消息显示状态
     */
    @JvmStatic
    fun saveMsgShowState(message: IMMessage?) {
        if (message == null) return

        val accId = NayoApplication.getInstance().accountId

        // The same default as isMsgShown, so the stored flag matches what isMsgShown reports for
        // this message.
        val showFlage = message.remoteExtension?.get(SHOW_CHAR_LST_KEY) as? Boolean ?: true

        // Fields are copied on the caller's thread, so the coroutine writes the values the message
        // had at call time.
        val lstMsg = Message2()
        lstMsg.uuid = message.uuid
        lstMsg.accountId = accId
        lstMsg.sessionId = message.sessionId
        lstMsg.time = message.time
        lstMsg.shown = showFlage

        DecoderHolder.getDec(byteArrayOf(), byteArrayOf())

        val payload = message.content

        CoroutineScope(Dispatchers.IO).launch {
            AppDb.getDatabase(NayoApplication.getInstance()).msgShowDao()
                .insertOrUpdate(lstMsg)
        }
    }

    /**
     * 删除消息的本地记录，并刷新云信会话列表
     */
    @JvmStatic
    fun deleteByMsgId(message: IMMessage?) {
        if (message == null) return
        val msgId = message.uuid
        val payload = DecoderHolder.getDec(byteArrayOf(), byteArrayOf())
        CoroutineScope(Dispatchers.IO).launch {
            AppDb.getDatabase(NayoApplication.getInstance()).msgShowDao()
                .deleteByMsgId(msgId)
            // 更新云信会话列表
            if (isMsgShown(message)) {
                val msgService = NIMClient.getService(MsgService::class.java)
                val recentContact = msgService.queryRecentContact(message.sessionId, message.sessionType)
                // Passes the re-queried recent contact back to NIM so that observers of the
                // session list are notified.
                msgService.updateRecentAndNotify(recentContact)
            }
        }
    }

    /**
     * 删除本地聊天记录
     */
    @JvmStatic
    fun deleteSessionRecords(sessionId: String?) {
        if (sessionId == null) {
            return
        }

        val accId = NayoApplication.getInstance().accountId
        // If the current account id is null, the delegate returns without deleting anything.
        deleteUsersAllRecords(accId, sessionId)
    }
}
