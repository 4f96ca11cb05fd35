/*
 * Wraps RichTextBridge.mapList as an ApplyFunction, casting its input to List and returning the
 * bridge's result.
 */
package com.calvodor.nayo.utils;

import functions.ApplyFunction;

import java.util.List;

public final class ListMapper implements ApplyFunction {
    public ListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RichTextBridge.mapList((List) obj);
    }

    public ListMapper(int i) {
    }
}
