/*
 * Wraps each team member in a UserInfoWithTeam, then fills each wrapper's user info in batches of
 * pageSize accounts through getUserInfoMap, and its friend info from the supplied map by account;
 * a null input returns null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import kotlin.math.min

/**
 * 获取群成员列表,携带用户信息
 */
suspend fun TeamRepo.teamRepoQueryTeamMemberListWithUserInfo(param: List<TeamMember>?,
                                                                     pageSize: Int,
                                                                     friendInfoMap: Map<String?, FriendInfo?>) =
    param?.asSequence()?.map { UserInfoWithTeam(teamInfo = it) }?.toList()?.apply {
        val accountList: MutableList<String> = mutableListOf()
        forEach {
            accountList.add(it.teamInfo.account)
        }
        val size = accountList.size
        var startIndex = 0
        // With 5 members and pageSize 2, batches cover indices 0-2, 2-4 and 4-5; a pageSize of
        // zero or less, or an empty list, skips every lookup.
        var endIndex = min(size, startIndex + pageSize)
        // 分页查询用户信息
        while (startIndex < endIndex) {
            val userInfoMap : Map<String, UserInfo> = getUserInfoMap(accountList.subList(startIndex, endIndex))
            // Wrappers and accounts share indices, so one range covers both.
            subList(startIndex, endIndex).forEach {
                it.userInfo = userInfoMap[it.teamInfo.account]
                it.friendInfo = friendInfoMap[it.teamInfo.account]
            }
            startIndex = endIndex
            endIndex = min(endIndex + pageSize, size)
        }
    }
