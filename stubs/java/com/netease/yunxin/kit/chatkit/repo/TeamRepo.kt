// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls:
// the team repository the kit's team helpers (src/main/java/.../chatkit/repo/TeamRepo*.kt) extend.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object TeamRepo {
    /** The known users among the accounts, by account. */
    fun getUserInfoMap(accounts: List<String>): Map<String, UserInfo> =
        accounts.mapNotNull { account -> UserInfoProvider.getUserInfo(account, true)?.let { account to it } }.toMap()
}

/** Hands the sticky-top answer to the callback. */
fun teamRepoIsStickTopResult(callback: FetchCallback<Boolean>, isStickTop: Boolean) {
    callback.onSuccess(isStickTop)
}
