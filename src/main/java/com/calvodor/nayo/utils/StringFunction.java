/*
 * Adapts ResourceDownloader.load to ApplyFunction by casting the argument to String; both
 * constructors do nothing.
 */
package com.calvodor.nayo.utils;

import functions.ApplyFunction;

public final class StringFunction implements ApplyFunction {
    public StringFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ResourceDownloader.load((String) obj);
    }

    public StringFunction(int i) {
    }
}
