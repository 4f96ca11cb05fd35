/*
 * Wraps RichTextBridge.setAlign as an ApplyFunction with a fixed alignment; each input must be a
 * NotificationDao, and apply always returns true.
 */
package com.calvodor.nayo.utils;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class AlignedTextSetter implements ApplyFunction {
    public final int align;

    @Override
    public final Object apply(Object obj) {
        RichTextBridge.setAlign(this.align, (NotificationDao) obj);
        return true;
    }

    public AlignedTextSetter(int align) {
        this.align = align;
    }
}
