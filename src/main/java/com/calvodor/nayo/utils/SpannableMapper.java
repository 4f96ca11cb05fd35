/*
 * Wraps RichTextBridge.mapSpannables as an ApplyFunction, casting its input to NotificationDao and
 * returning the bridge's result.
 */
package com.calvodor.nayo.utils;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class SpannableMapper implements ApplyFunction {
    public SpannableMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RichTextBridge.mapSpannables((NotificationDao) obj);
    }

    public SpannableMapper(int i) {
    }
}
