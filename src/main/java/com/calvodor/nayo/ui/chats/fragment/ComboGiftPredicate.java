/*
 * Predicate that casts its argument to GiftItem and returns isCombo; a non-GiftItem argument
 * throws ClassCastException.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.calvodor.nayo.lib.model.GiftItem;

import functions.Function1;

public final class ComboGiftPredicate implements Function1 {

    public ComboGiftPredicate() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GiftItem) obj).isCombo();
    }

    public ComboGiftPredicate(int i) {
    }
}
