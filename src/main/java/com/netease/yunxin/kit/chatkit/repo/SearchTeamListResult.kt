package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamInfoResult

/**
 * Returns the given TeamInfoResult as the same reference, null included.
 */
suspend fun searchTeamListResult(result: TeamInfoResult?) = result
