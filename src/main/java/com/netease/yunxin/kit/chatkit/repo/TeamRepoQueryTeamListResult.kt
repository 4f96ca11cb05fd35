/*
 * Returns the given team list unchanged, giving null when given null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

suspend fun TeamRepo.teamRepoQueryTeamListResult(param: List<Team>?) = param
