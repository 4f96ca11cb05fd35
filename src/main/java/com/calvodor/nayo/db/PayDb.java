/*
 * Keeps the purchase database as a lazily built, process-wide singleton, with the same
 * double-checked locking as AppDb, the application context and a file named PayDb. It exposes the
 * product and order DAOs, and each can also be reached through a shorter alias that forwards to
 * the Room getter.
 */
package com.calvodor.nayo.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.GooglePayOrderDao;
import app.dao.GoogleProductDao;

/** The Room database of purchases and products (implemented by {@link PayDb_Impl}); one instance per process. */
public abstract class PayDb extends RoomDatabase {
    private static volatile PayDb instance;

    public static PayDb getDatabase(Context context) {
        if (instance == null) {
            synchronized (PayDb.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PayDb.class, "PayDb").build();
                }
            }
        }
        return instance;
    }

    public static PayDb getInstance(Context context) {
        return getDatabase(context);
    }

    public abstract GoogleProductDao getPayDao();

    /**
     * Despite its name, this returns the order DAO, the same one orderDao returns.
     */
    public abstract GooglePayOrderDao getRecordDao();

    public GoogleProductDao productDao() {
        return getPayDao();
    }

    public GooglePayOrderDao orderDao() {
        return getRecordDao();
    }
}
