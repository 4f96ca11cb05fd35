/*
 * Wraps RecentChatsFragment.mapRecentContact as a Kotlin Function1 that casts each argument to
 * RecentContact.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public final class RecentContactMapper2 implements kotlin.jvm.functions.Function1 {
    public RecentContactMapper2() {}

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a RecentContact throws ClassCastException here.
        return RecentChatsFragment.mapRecentContact((RecentContact) it);
    }

    public RecentContactMapper2(int i) {}
}
