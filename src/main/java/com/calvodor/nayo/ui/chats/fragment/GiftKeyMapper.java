/*
 * Casts its argument to GiftItem and passes it to ThrottledItemClickListener.isCheckedGift,
 * returning that result; any non-GiftItem argument throws ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.calvodor.nayo.lib.model.GiftItem;

import functions.Function1;

public final class GiftKeyMapper implements Function1 {

    public GiftKeyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ThrottledItemClickListener.isCheckedGift((GiftItem) obj);
    }

    public GiftKeyMapper(int i) {
    }
}
