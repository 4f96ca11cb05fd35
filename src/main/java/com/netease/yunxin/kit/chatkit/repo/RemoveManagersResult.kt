/*
 * Hands back the given team member list unchanged, passing null through.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

suspend fun removeManagersResult(list: List<TeamMember>?) = list
