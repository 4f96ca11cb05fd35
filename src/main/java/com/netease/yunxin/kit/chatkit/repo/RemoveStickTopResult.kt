/*
 * Passes its nullable Void argument straight back without any other work.
 */
package com.netease.yunxin.kit.chatkit.repo

/**
 * Returns aVoid unchanged from this suspend function, so null stays null.
 */
suspend fun removeStickTopResult(aVoid: Void?) = aVoid
