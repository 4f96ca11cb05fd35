/*
 * Wraps RichTextBridge.mapRichText as an ApplyFunction, casting its input to NotificationDao and
 * returning the bridge's result.
 */
package com.calvodor.nayo.utils;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class RichTextMapper implements ApplyFunction {
    public RichTextMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return RichTextBridge.mapRichText((NotificationDao) obj);
    }

    public RichTextMapper(int i) {
    }
}
