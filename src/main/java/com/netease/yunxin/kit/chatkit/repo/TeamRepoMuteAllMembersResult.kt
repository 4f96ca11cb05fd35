/*
 * Returns the given parameter unchanged, null included, as the mute-all result.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun TeamRepo.teamRepoMuteAllMembersResult(param: Void?) = param
