/*
 * Wraps RecentChatsFragment.mapMessage as a Kotlin Function1 that casts each argument to
 * IMMessage.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class IMMessageMapper implements kotlin.jvm.functions.Function1 {
    public IMMessageMapper() {}

    @Override
    public final Object invoke(Object it) {
        return RecentChatsFragment.mapMessage((IMMessage) it);
    }

    /**
     * The int argument is ignored.
     */
    public IMMessageMapper(int i) {}
}
