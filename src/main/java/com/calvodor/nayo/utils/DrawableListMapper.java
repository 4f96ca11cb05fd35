/*
 * Wraps RichTextBridge.mapDrawables as an ApplyFunction; the input is cast to List and the
 * bridge's result is returned.
 */
package com.calvodor.nayo.utils;

import functions.ApplyFunction;

import java.util.List;

public final class DrawableListMapper implements ApplyFunction {
    public DrawableListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RichTextBridge.mapDrawables((List) obj);
    }

    public DrawableListMapper(int i) {
    }
}
