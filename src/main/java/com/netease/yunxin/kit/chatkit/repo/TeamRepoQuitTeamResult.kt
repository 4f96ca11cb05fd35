/*
 * Returns the given parameter unchanged, null included, as the quit result.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun TeamRepo.teamRepoQuitTeamResult(param: Void?) = param
