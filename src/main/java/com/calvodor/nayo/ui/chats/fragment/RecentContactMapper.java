/*
 * ApplyFunction whose apply casts its argument to RecentContact and returns
 * RecentChatsFragment.getContactKey for it; other types throw ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import functions.ApplyFunction;

public final class RecentContactMapper implements ApplyFunction {

    public RecentContactMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RecentChatsFragment.getContactKey((RecentContact) obj);
    }

    public RecentContactMapper(int i) {
    }
}
