/*
 * Predicate for Kotlin collection helpers: it casts its argument to UnlockItem and returns
 * isCheck, so an argument of any other type throws ClassCastException.
 */
package com.calvodor.nayo.ui.box.vm;

import com.calvodor.nayo.model.UnlockItem;

import functions.Function1;

public final class CheckedBoxPredicate implements Function1 {

    public CheckedBoxPredicate() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UnlockItem) obj).isCheck();
    }

    public CheckedBoxPredicate(int i) {
    }
}
