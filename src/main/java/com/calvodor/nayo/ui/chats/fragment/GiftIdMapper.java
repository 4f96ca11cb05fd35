/*
 * Function1 that casts its argument to GiftItem and returns what
 * ThrottledItemClickListener.isCheckedGift gives for it; other argument types throw
 * ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.calvodor.nayo.lib.model.GiftItem;

import functions.Function1;

public final class GiftIdMapper implements Function1 {

    public GiftIdMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ThrottledItemClickListener.isCheckedGift((GiftItem) obj);
    }

    public GiftIdMapper(int i) {
    }
}
