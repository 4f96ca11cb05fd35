/*
 * Adapts PopupDialogInfoConverter.convert to Function1, casting the argument, so it can be passed
 * wherever a one-argument function is expected.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.PopupDialogInfo;

import functions.Function1;

public final class ModelTransformer implements Function1 {
    public ModelTransformer() {}

    @Override
    public final Object invoke(Object obj) {
        return PopupDialogInfoConverter.convert((PopupDialogInfo) obj);
    }

    public ModelTransformer(int i) {}
}
