/*
 * Holds the app's Room database as a lazily built, process-wide singleton and exposes its DAOs.
 * getDatabase builds it on the first call with double-checked locking on a volatile field;
 * getInstance and getWhichDatabase return the same object. Room implements the abstract getters,
 * and the shorter-named methods below only forward to them, so several names return the same DAO.
 */
package com.calvodor.nayo.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AlertDao;
import app.dao.BoxNotificationDao;
import app.dao.BoxTaskMsgDao;
import app.dao.CustomServiceMsgDao;
import app.dao.MsgListShowDao;
import app.dao.NotificationDao;
import app.dao.PelnoVelPushMsgDao;
import app.dao.TaskBoxTipDao;

/** The app's Room database (implemented by {@link AppDb_Impl}); one instance per process. */
public abstract class AppDb extends RoomDatabase {
    private static volatile AppDb instance;

    public static AppDb getDatabase(Context context) {
        // The unlocked check keeps later calls cheap. The second check inside the lock stops two
        // threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDb.class) {
                if (instance == null) {
                    // The application context is used so that no activity is held by the
                    // singleton. The database file is named AppDb whichever context the first
                    // caller passes.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDb.class, "AppDb").build();
                }
            }
        }
        return instance;
    }

    public static AppDb getInstance(Context context) {
        return getDatabase(context);
    }

    public static AppDb getWhichDatabase(Context context) {
        return getDatabase(context);
    }

    public abstract NotificationDao getNotificationDao();

    public abstract CustomServiceMsgDao getCustomServiceMsgDao();

    public abstract PelnoVelPushMsgDao getPelnoVelPushMsgDao();

    public abstract TaskBoxTipDao getTaskBoxTipDao();

    public abstract BoxTaskMsgDao getBoxTaskMsgDao();

    public abstract AlertDao getAlertDao();

    public abstract BoxNotificationDao getBoxNotificationDao();

    public abstract MsgListShowDao getMsgListShowDao();

    public AlertDao alertMessageDao() {
        return getAlertDao();
    }

    public BoxNotificationDao boxNotificationDao() {
        return getBoxNotificationDao();
    }

    public MsgListShowDao msgShowDao() {
        return getMsgListShowDao();
    }

    /**
     * bookmarkDao and boxTaskMsgDao both return the same BoxTaskMsgDao.
     */
    public BoxTaskMsgDao bookmarkDao() {
        return getBoxTaskMsgDao();
    }

    public BoxTaskMsgDao boxTaskMsgDao() {
        return getBoxTaskMsgDao();
    }

    public TaskBoxTipDao recordDao() {
        return getTaskBoxTipDao();
    }

    /**
     * getPelnoVelDao and pelnoVelMessageBmx both return the same PelnoVelPushMsgDao.
     */
    public PelnoVelPushMsgDao getPelnoVelDao() {
        return getPelnoVelPushMsgDao();
    }

    public PelnoVelPushMsgDao pelnoVelMessageBmx() {
        return getPelnoVelPushMsgDao();
    }
}
