/*
 * Binds a NotificationRecord to RichTextBridge.applySpans as an ApplyFunction; each input is cast
 * to NotificationDao, passed with the record, and the same DAO is returned.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.NotificationRecord;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class RecordSpanApplier implements ApplyFunction {
    public final NotificationRecord record;

    @Override
    public final Object apply(Object obj) {
        RichTextBridge.applySpans(this.record, (NotificationDao) obj);
        return (NotificationDao) obj;
    }

    public RecordSpanApplier(NotificationRecord notificationRecord) {
        this.record = notificationRecord;
    }
}
