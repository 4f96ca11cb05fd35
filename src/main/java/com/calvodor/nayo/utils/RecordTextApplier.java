/*
 * Binds a NotificationRecord to RichTextBridge.applyText as an ApplyFunction; each input is cast
 * to NotificationDao, passed with the record, and the same DAO is returned.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.NotificationRecord;

import app.dao.NotificationDao;
import functions.ApplyFunction;

public final class RecordTextApplier implements ApplyFunction {
    public final NotificationRecord record;

    @Override
    public final Object apply(Object obj) {
        RichTextBridge.applyText(this.record, (NotificationDao) obj);
        return (NotificationDao) obj;
    }

    public RecordTextApplier(NotificationRecord notificationRecord) {
        this.record = notificationRecord;
    }
}
