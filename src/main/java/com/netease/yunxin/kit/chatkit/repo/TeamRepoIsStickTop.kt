/*
 * Reads whether the team session with this id is pinned, logs the flag, then passes it with the
 * callback to teamRepoIsStickTopResult.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.MessageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询置顶
 */
suspend fun TeamRepo.teamRepoIsStickTop(sessionId: String, callback: FetchCallback<Boolean>) {
    //会话是否置顶
    val isStickTop = MessageProvider.isStickSession(sessionId, SessionTypeEnum.Team)
    ALog.d("TeamKit", "TeamRepo", "isStickTop:$isStickTop")
    // That result step runs on the main dispatcher, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        teamRepoIsStickTopResult(callback, isStickTop)
    }
}
