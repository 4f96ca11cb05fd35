/*
 * Stores and reads push messages in a Room table through three prepared-statement adapters and one
 * shared cursor reader. Every write (insert, update, delete) goes through write(), which wraps the
 * adapter call in a single transaction. Every read builds a pooled query with bound string
 * arguments and maps each row through read(). A read can also be wrapped as LiveData from the
 * database's invalidation tracker. The three conversation queries select by one user account and
 * one sender account, ordered by time ascending.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvodor.nayo.model.PelnoVelPushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Room implementation of {@link PelnoVelPushMsgDao} (table blind_box_push_msg); its statements take parameters. */
public final class MessageDao implements PelnoVelPushMsgDao {
    /**
     * The database this DAO belongs to; all transactions, queries and LiveData come from it.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<PelnoVelPushMessage> insertAdapter;
    /**
     * Deletes by _id only.
     */
    private final EntityDeletionOrUpdateAdapter<PelnoVelPushMessage> deleteAdapter;
    /**
     * Rewrites every column of the row whose _id matches.
     */
    private final EntityDeletionOrUpdateAdapter<PelnoVelPushMessage> updateAdapter;

    public MessageDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<PelnoVelPushMessage>(db) {
            @Override
            public String createQuery() {
                // nullif turns an _id of 0 into NULL. With OR REPLACE, a row that conflicts on a
                // key is replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `blind_box_push_msg` (`_id`, `MSG_ID`, `TIME`, `FROM_ACCOUNT`, `USER_ACCOUNT`, `EXT`, `BLIND_TYPE`, `PHOTO_URL`, `NICK_NAME`, `SEX`, `AVATAR`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelnoVelPushMessage value) {
                // Placeholders are 1-based and follow the column order of the statement. A column
                // added to the query must be bound at the matching index here and in the update
                // binder.
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
                if (value.getMsgId() == null) stmt.bindNull(2); else stmt.bindString(2, value.getMsgId());
                // Time is bound without a null check, unlike every other column.
                stmt.bindLong(3, value.getTime());
                if (value.getAccountId() == null) stmt.bindNull(4); else stmt.bindString(4, value.getAccountId());
                if (value.getUserAccount() == null) stmt.bindNull(5); else stmt.bindString(5, value.getUserAccount());
                if (value.getExt() == null) stmt.bindNull(6); else stmt.bindString(6, value.getExt());
                if (value.getType() == null) stmt.bindNull(7); else stmt.bindString(7, value.getType());
                if (value.getPhotoUrl() == null) stmt.bindNull(8); else stmt.bindString(8, value.getPhotoUrl());
                if (value.getNickName() == null) stmt.bindNull(9); else stmt.bindString(9, value.getNickName());
                if (value.getSex() == null) stmt.bindNull(10); else stmt.bindString(10, value.getSex());
                if (value.getAvatarGif() == null) stmt.bindNull(11); else stmt.bindString(11, value.getAvatarGif());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PelnoVelPushMessage>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `blind_box_push_msg` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelnoVelPushMessage value) {
                // A null id binds NULL, and `_id = NULL` is never true in SQL, so such a message
                // deletes nothing.
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PelnoVelPushMessage>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort the statement instead of replacing
                // rows.
                return "UPDATE OR ABORT `blind_box_push_msg` SET `_id` = ?, `MSG_ID` = ?, `TIME` = ?, `FROM_ACCOUNT` = ?, `USER_ACCOUNT` = ?, `EXT` = ?, `BLIND_TYPE` = ?, `PHOTO_URL` = ?, `NICK_NAME` = ?, `SEX` = ?, `AVATAR` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelnoVelPushMessage value) {
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
                if (value.getMsgId() == null) stmt.bindNull(2); else stmt.bindString(2, value.getMsgId());
                stmt.bindLong(3, value.getTime());
                if (value.getAccountId() == null) stmt.bindNull(4); else stmt.bindString(4, value.getAccountId());
                if (value.getUserAccount() == null) stmt.bindNull(5); else stmt.bindString(5, value.getUserAccount());
                if (value.getExt() == null) stmt.bindNull(6); else stmt.bindString(6, value.getExt());
                if (value.getType() == null) stmt.bindNull(7); else stmt.bindString(7, value.getType());
                if (value.getPhotoUrl() == null) stmt.bindNull(8); else stmt.bindString(8, value.getPhotoUrl());
                if (value.getNickName() == null) stmt.bindNull(9); else stmt.bindString(9, value.getNickName());
                if (value.getSex() == null) stmt.bindNull(10); else stmt.bindString(10, value.getSex());
                if (value.getAvatarGif() == null) stmt.bindNull(11); else stmt.bindString(11, value.getAvatarGif());
                // Index 12 is the WHERE key and holds the same id as index 1. The row is matched
                // by its current id, and its id column is written back unchanged.
                if (value.get_id() == null) stmt.bindNull(12); else stmt.bindLong(12, value.get_id());
            }
        };
    }

    private void write(Runnable work) {
        // Room throws here, before any transaction is opened, when called from within a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            work.run();
            // The transaction is marked successful only when the work returns normally. If the
            // work throws, endTransaction in finally rolls the writes back and the exception
            // propagates.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static PelnoVelPushMessage read(Cursor cursor) {
        PelnoVelPushMessage item = new PelnoVelPushMessage();
        // Each column is looked up by name, so the reader works with SELECT * regardless of column
        // order. A NULL becomes a null field, except TIME, which is read straight as a long.
        item.set_id(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "_id")) ? null : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id")));
        item.setMsgId(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID")));
        item.setTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "TIME")));
        item.setAccountId(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "FROM_ACCOUNT")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "FROM_ACCOUNT")));
        item.setUserAccount(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "USER_ACCOUNT")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "USER_ACCOUNT")));
        item.setExt(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "EXT")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "EXT")));
        item.setType(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "BLIND_TYPE")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "BLIND_TYPE")));
        item.setPhotoUrl(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "PHOTO_URL")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "PHOTO_URL")));
        item.setNickName(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "NICK_NAME")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "NICK_NAME")));
        item.setSex(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "SEX")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "SEX")));
        item.setAvatarGif(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "AVATAR")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "AVATAR")));
        return item;
    }

    private List<PelnoVelPushMessage> queryList(String sql, String... args) {
        // The argument count sizes the pooled query's bind slots. A null argument binds SQL NULL,
        // which an = comparison never matches, so that query returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) query.bindNull(i + 1); else query.bindString(i + 1, args[i]);
        }
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The list is sized to the row count and filled in cursor order, so the order set by
            // the SQL's ORDER BY is kept.
            List<PelnoVelPushMessage> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    private LiveData<List<PelnoVelPushMessage>> liveList(String sql, String... args) {
        // Each refresh reruns queryList with the SQL and arguments captured in the lambda. The
        // false flag runs the query outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{}, false, () -> queryList(sql, args));
    }

    private LiveData<PelnoVelPushMessage> liveFirst(String sql, String... args) {
        return db.getInvalidationTracker().createLiveData(new String[]{}, false, () -> {
            List<PelnoVelPushMessage> list = queryList(sql, args);
            // No matching row yields null rather than an exception.
            return list.isEmpty() ? null : list.get(0);
        });
    }

    @Override
    public void insert(PelnoVelPushMessage... messages) {
        // All messages are inserted in one transaction, so a failure partway leaves none of them
        // written.
        write(() -> insertAdapter.insert(messages));
    }

    @Override
    public void update(PelnoVelPushMessage... messages) {
        // handleMultiple runs the update once per message, all inside the single transaction.
        write(() -> updateAdapter.handleMultiple(messages));
    }

    @Override
    public void delete(PelnoVelPushMessage... messages) {
        write(() -> deleteAdapter.handleMultiple(messages));
    }

    @Override
    public void deleteList(List<PelnoVelPushMessage> messages) {
        // Same as delete, but takes a List instead of varargs.
        write(() -> deleteAdapter.handleMultiple(messages));
    }

    @Override
    public List<PelnoVelPushMessage> getMessages(String uid, String otherAccount) {
        // uid is matched against USER_ACCOUNT and otherAccount against FROM_ACCOUNT, so swapping
        // the two arguments selects different rows.
        return queryList("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = ? and FROM_ACCOUNT = ? ORDER BY TIME ASC", uid, otherAccount);
    }

    @Override
    public LiveData<List<PelnoVelPushMessage>> getMessagesLive(String uid, String otherAccount) {
        return liveList("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = ? and FROM_ACCOUNT = ? ORDER BY TIME ASC", uid, otherAccount);
    }

    @Override
    public LiveData<PelnoVelPushMessage> getEarliestMessage(String uid, String otherAccount) {
        // Ascending order with limit 1 returns the oldest message: times 300, 100 and 200 give the
        // row at 100. No match gives null through liveFirst.
        return liveFirst("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = ? and FROM_ACCOUNT = ? ORDER BY TIME ASC limit 1", uid, otherAccount);
    }
}
