/*
 * Builds a TeamWithCurrentMember from the team, this account's member record from TeamProvider,
 * and the pinned flag.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider

suspend fun TeamRepo.teamRepoQueryTeamWithMemberResult(
    param: Team?,
    teamId: String,
    account: String,
    isTop: Boolean,
): TeamWithCurrentMember? {
    // A null team returns null before any member lookup runs.
    if (param == null) {
        return null
    }
    return TeamWithCurrentMember(
        param,
        TeamProvider.queryTeamMember(teamId, account).value as TeamMember?,
        isTop //会话是否置顶
    )
}
