package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import decoding.StringDecoder;
import decoding.DecoderHolder;
import app.entity.Message2;

/**
 * MessageDao 具体实现类。
 */
public final class MessageDao3 implements MsgListShowDao {

    /**
     * Room database shared by every adapter and statement below; each operation checks it, opens
     * its transaction and runs its queries on it.
     */
    public final RoomDatabase database;

    /**
     * Compiled-statement holders built once per instance; each one reuses a single prepared
     * statement while no other caller is using it.
     */
    public final EntityInsertionAdapter<Message2> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Message2> deletionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteBySessionStatement;

    /**
     * Only constructs the holders; the SQL for each is produced by its createQuery later, when
     * Room first prepares that statement.
     */
    public MessageDao3(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Message2>(__db) {
            public String createQuery() {
                // Insert SQL text comes from the shared decoder; bind below fills its seven
                // placeholders in order.
                return DecoderHolder.decoder.decode(new byte[0x0], new byte[0x0]);
            }

            // Placeholder indices are 1-based and follow the order id, accountId, show flag,
            // sessionId, msgId, timestamp, content; nullable fields bind SQL NULL instead of a
            // value.
            public void bind(SupportSQLiteStatement statement, Message2 value) {
                if (value.getId() == null) {
                    statement.bindNull(0x1);
                } else {
                    statement.bindLong(0x1, value.getId());
                }
                if (value.getAccountId() == null) {
                    statement.bindNull(0x2);
                } else {
                    statement.bindString(0x2, value.getAccountId());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; for example, true
                // binds 1.
                statement.bindLong(0x3, value.isShow() ? 0x1 : 0x0);
                if (value.getSessionId() == null) {
                    statement.bindNull(0x4);
                } else {
                    statement.bindString(0x4, value.getSessionId());
                }
                if (value.getMsgId() == null) {
                    statement.bindNull(0x5);
                } else {
                    statement.bindString(0x5, value.getMsgId());
                }
                statement.bindLong(0x6, value.getTimestamp());
                if (value.getContent() == null) {
                    statement.bindNull(0x7);
                } else {
                    statement.bindString(0x7, value.getContent());
                }
            }
        };
        // The delete adapter keys only on id, so a message whose id is null binds NULL at
        // placeholder 1.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Message2>(__db) {
            public String createQuery() {
                return DecoderHolder.decoder.decode(new byte[0x0], new byte[0x0]);
            }

            public void bind(SupportSQLiteStatement statement, Message2 value) {
                if (value.getId() == null) {
                    statement.bindNull(0x1);
                } else {
                    statement.bindLong(0x1, value.getId());
                }
            }
        };
        // Statement that removes messages by msgId; deleteByMsgId binds its single placeholder.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final StringDecoder decoder = DecoderHolder.decoder;
                decoder.decode(new byte[0x0], new byte[0x0]);
                return decoder.decode(new byte[0x0], new byte[0x0]);
            }
        };
        // Statement that removes a session's messages; deleteBySession binds accountId at 1 and
        // sessionId at 2.
        this.deleteBySessionStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final StringDecoder decoder = DecoderHolder.decoder;
                decoder.decode(new byte[0x0], new byte[0x0]);
                return decoder.decode(new byte[0x0], new byte[0x0]);
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it; the
     * raw EMPTY_LIST is handed out unchecked as List<Class<?>>.
     */
    public static List<Class<?>> emptyTypeList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Interface entry point that only forwards to insertAll, so both run the same transaction.
     */
    @Override
    public void insertMessages(final Message2... messages) {
        insertAll(messages);
    }

    public void insertAll(final Message2... messages) {
        // Throws if called while a suspending transaction is active on the database, before any
        // transaction is opened here.
        this.database.assertNotSuspendingTransaction();
        // All messages are inserted inside one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, so an
        // array of three either adds three rows or none.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing transaction as insertAll; the delete adapter matches each message's row
     * by its id.
     */
    @Override
    public void deleteMessages(final List<Message2> messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteByMsgId(final String msgId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in the finally block, so the
        // shared compiled statement is returned even when execution throws.
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        if (msgId == null) {
            stmt.bindNull(0x1);
        } else {
            stmt.bindString(0x1, msgId);
        }
        this.database.beginTransaction();
        int result;
        try {
            // Number of rows deleted; 0 when no row matched msgId.
            result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(stmt);
        }
        return result;
    }

    /**
     * Follows deleteByMsgId's acquire, bind, transaction and release order, but discards the
     * affected row count.
     */
    @Override
    public void deleteBySession(final String accountId, final String sessionId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteBySessionStatement.acquire();
        if (accountId == null) {
            stmt.bindNull(0x1);
        } else {
            stmt.bindString(0x1, accountId);
        }
        if (sessionId == null) {
            stmt.bindNull(0x2);
        } else {
            stmt.bindString(0x2, sessionId);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySessionStatement.release(stmt);
        }
    }

    /**
     * Returns the first column of the first result row as a string, or null when the query yields
     * no row or that column is NULL.
     */
    @Override
    public String findLatestMsgId(final String accountId, final String sessionId, final boolean isShow) {
        final StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(new byte[0x0], new byte[0x0]);
        final String sql = decoder.decode(new byte[0x0], new byte[0x0]);
        // Acquired with three argument slots: the show flag at 1, accountId at 2 and sessionId at
        // 3. The release in the finally block returns it to Room's query pool.
        final RoomSQLiteQuery queryRoom = RoomSQLiteQuery.acquire(sql, 0x3);
        queryRoom.bindLong(0x1, isShow ? 0x1 : 0x0);
        if (accountId == null) {
            queryRoom.bindNull(0x2);
        } else {
            queryRoom.bindString(0x2, accountId);
        }
        if (sessionId == null) {
            queryRoom.bindNull(0x3);
        } else {
            queryRoom.bindString(0x3, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        String result = null;
        // False means the cursor is not copied into memory first, and null means no cancellation
        // signal; the cursor must be closed, which the finally block does.
        final Cursor cursor = DBUtil.query(this.database, queryRoom, false, null);
        try {
            // Only the first row is read, so if several rows match, the rest are ignored.
            if (cursor.moveToFirst() && !cursor.isNull(0x0)) {
                result = cursor.getString(0x0);
            }
            return result;
        } finally {
            cursor.close();
            queryRoom.release();
        }
    }

    /**
     * Builds a Message2 from the first row matching accountId and sessionId, or returns null when
     * none match.
     */
    @Override
    public Message2 findFirstMessage(final String accountId, final String sessionId) {
        final StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(new byte[0x0], new byte[0x0]);
        final String sql = decoder.decode(new byte[0x0], new byte[0x0]);
        final RoomSQLiteQuery queryRoom = RoomSQLiteQuery.acquire(sql, 0x2);
        if (accountId == null) {
            queryRoom.bindNull(0x1);
        } else {
            queryRoom.bindString(0x1, accountId);
        }
        if (sessionId == null) {
            queryRoom.bindNull(0x2);
        } else {
            queryRoom.bindString(0x2, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        Message2 result = null;
        final Cursor cursor = DBUtil.query(this.database, queryRoom, false, null);
        try {
            // Column indices are resolved before moving to the first row, so a missing column
            // throws IllegalArgumentException even when the result is empty.
            final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnAccountId = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnIsShow = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnSessionId = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnMsgId = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            final int columnContent = CursorUtil.getColumnIndexOrThrow(cursor, decoder.decode(new byte[0x0], new byte[0x0]));
            if (cursor.moveToFirst()) {
                result = new Message2();
                // Nullable columns are checked with isNull first, so a NULL id becomes a null Long
                // rather than 0.
                result.id = cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId));
                result.accountId = cursor.isNull(columnAccountId) ? null : cursor.getString(columnAccountId);
                // Any nonzero stored value counts as shown; for example, 1 maps to true and 0 to
                // false.
                result.show = cursor.getInt(columnIsShow) != 0x0;
                result.sessionId = cursor.isNull(columnSessionId) ? null : cursor.getString(columnSessionId);
                result.msgId = cursor.isNull(columnMsgId) ? null : cursor.getString(columnMsgId);
                result.timestamp = cursor.getLong(columnTimestamp);
                result.content = cursor.isNull(columnContent) ? null : cursor.getString(columnContent);
            }
            return result;
        } finally {
            cursor.close();
            queryRoom.release();
        }
    }
    /**
     * Looks up one row by accountId and msgId. The returned object copies both keys from the
     * arguments and reads only the show flag, sessionId and createTime from the row, leaving id
     * and content unset.
     */
    @Override
    public Message2 getShowState(final String accountId, final String msgId) {
        // Unlike the other queries, this SQL is a literal; limit 1 caps the result at one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM msg_lst_show WHERE accountId=? AND msgId=? limit 1", 0x2);
        query.bindString(0x1, accountId);
        query.bindString(0x2, msgId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // No matching row gives null.
            if (!cursor.moveToFirst()) return null;
            final Message2 result = new Message2();
            result.accountId = accountId;
            result.msgId = msgId;
            result.show = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isShow")) != 0x0;
            result.sessionId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sessionId"));
            // The timestamp field is filled from the createTime column.
            result.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime"));
            return result;
        } finally {
            // Closing the cursor and releasing the query happen whether or not a row was found,
            // including after the early return.
            cursor.close();
            query.release();
        }
    }
}
