// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

/** A team member with the member's user and friend records. */
data class UserInfoWithTeam(
    val teamInfo: TeamMember,
    var userInfo: UserInfo? = null,
    var friendInfo: FriendInfo? = null,
)
