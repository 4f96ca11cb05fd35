/*
 * Function1 that casts its argument to RecentContact and returns RecentChatsFragment.getContactId
 * for it; other argument types throw ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import functions.Function1;

public final class RecentContactIdMapper implements Function1 {

    public RecentContactIdMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return RecentChatsFragment.getContactId((RecentContact) obj);
    }

    public RecentContactIdMapper(int i) {
    }
}
