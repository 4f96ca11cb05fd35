/*
 * Raw Comparator that orders RecentContact values by delegating to
 * RecentChatsFragment.compareContacts; sorting a collection that holds anything else throws
 * ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;

public final class RecentContactComparator implements Comparator {

    public RecentContactComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return RecentChatsFragment.compareContacts((RecentContact) obj, (RecentContact) obj2);
    }

    public RecentContactComparator(int i) {
    }
}
