/*
 * Wraps RichTextBridge.mapSimpleSpannable as an ApplyFunction, casting each input to
 * NotificationDao and returning whatever the bridge produces.
 */
package com.calvodor.nayo.utils;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class SimpleSpannableMapper implements ApplyFunction {
    public SimpleSpannableMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RichTextBridge.mapSimpleSpannable((NotificationDao) obj);
    }

    public SimpleSpannableMapper(int i) {
    }
}
