/*
 * Stores and reads notification records through Room. Three adapters, built in the constructor,
 * turn a NotificationRecord into bound statement arguments for insert, delete and update, and each
 * write method runs its adapter inside one database transaction per call. The blocking read
 * methods acquire a pooled RoomSQLiteQuery, bind the read flag, the user id or both, run it, and
 * map each cursor row back to a NotificationRecord column by column. The observe variants give the
 * same mapping to the invalidation tracker as a Callable, so the bound query stays alive and is
 * re-run whenever the watched table changes. The SQL text, table name and column names are all
 * produced at run time by DecoderHolder rather than written inline.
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

import com.calvodor.nayo.model.NotificationRecord;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The only state is the RoomDatabase and the three adapters built from it. Writes open their own
 * transaction on that database, and reads borrow a pooled statement from it. An instance is
 * therefore tied to the database passed to its constructor, and the adapters keep their compiled
 * statements against that same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements NotificationDao {
    // Every method runs against this database: writes use its transaction methods, and reads use
    // its query path and invalidation tracker. The static getDatabase accessor also reads it.
    public final RoomDatabase database;

    // Binds all sixteen record columns in the fixed order 1 to 16. That order must match the
    // placeholder order of the insert SQL returned by its createQuery.
    public final EntityInsertionAdapter<NotificationRecord> insertionAdapter;

    // Binds only the id at position 1, so deletion identifies a row by id alone. Every other field
    // of the record passed in is ignored.
    public final EntityDeletionOrUpdateAdapter<NotificationRecord> deletionAdapter;

    // Binds the same sixteen values as the insert adapter, then the id again at position 17. The
    // update statement uses that last position to select the row it overwrites.
    public final EntityDeletionOrUpdateAdapter<NotificationRecord> updateAdapter;

    // Builds the three adapters eagerly but touches no database file here. Each adapter compiles
    // its SQL from createQuery only when it first acquires its statement, so a decoding problem
    // surfaces on the first write, not at construction.
    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationRecord>(database) {
            @Override
            public String createQuery() {
                // The insert SQL comes from the decoder. Its placeholders must line up one to one
                // with the sixteen positions bound in bind below, or values land in the wrong
                // columns.
                return DecoderHolder.Messages.decode(new byte[0], new byte[0]);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationRecord value) {
                // get_id returns a boxed Long, so this null check keeps bindLong from unboxing
                // null and throwing a NullPointerException. A null id is written to position 1 as
                // SQL NULL instead.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0. The readers
                // below turn them back with a non-zero test, so this encoding and that test must
                // stay in step.
                statement.bindLong(2, value.isMarkRead() ? 1L : 0L);
                // Each nullable String field follows the same pattern: NULL when the getter
                // returns null, otherwise the text itself. For example, a null session id writes
                // NULL at position 3, not the string "null".
                if (value.getSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSessionId());
                }
                // Session type is bound without a null branch, so some integer value always
                // reaches position 4. For example, a type value of 3 binds as 3L.
                statement.bindLong(4, value.getSessionTypeValue());
                if (value.getFromAccount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getFromAccount());
                }
                if (value.getUserAccount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserAccount());
                }
                // Time is bound directly as a long at position 7 with no null branch. The readers
                // likewise read it back without an isNull check.
                statement.bindLong(7, value.getTime());
                if (value.getContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContent());
                }
                // Positions 9, 11, 12, 13 and 14 are boolean flags, and each one is bound as 1 or
                // 0 with the same ternary used at position 2.
                statement.bindLong(9, value.isSendToOnlineUserOnly() ? 1L : 0L);
                if (value.getApnsText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getApnsText());
                }
                statement.bindLong(11, value.isEnablePush() ? 1L : 0L);
                statement.bindLong(12, value.isEnablePushNick() ? 1L : 0L);
                statement.bindLong(13, value.isEnableUnreadCount() ? 1L : 0L);
                statement.bindLong(14, value.isAntiSpamEnable() ? 1L : 0L);
                // The two anti-spam strings at positions 15 and 16 are nullable like the other
                // text fields. Position 16 is the last one the insert binds, so the insert SQL
                // needs exactly sixteen placeholders.
                if (value.getAntiSpamContent() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getAntiSpamContent());
                }
                if (value.getAntiSpamConfigId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAntiSpamConfigId());
                }
            }
        };
        // Used for deletes. It shares its base class with the update adapter, so handleMultiple
        // runs this statement once per record.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationRecord>(database) {
            @Override
            public String createQuery() {
                // The delete SQL from the decoder must expect one argument, the id bound below. It
                // must not expect any other column of the record.
                return DecoderHolder.Messages.decode(new byte[0], new byte[0]);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationRecord value) {
                // A record whose id is null binds NULL at the delete's single placeholder rather
                // than throwing on unboxing.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
            }
        };
        // Used for updates. It binds the full row plus a trailing id, so its SQL has both a set of
        // assigned columns and a row-selection placeholder.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationRecord>(database) {
            @Override
            public String createQuery() {
                // The update SQL must take seventeen arguments: sixteen assigned columns in the
                // same order as the insert, followed by the id used to choose the row.
                return DecoderHolder.Messages.decode(new byte[0], new byte[0]);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationRecord value) {
                // Position 1 assigns the id column itself. Because it uses the same getter as
                // position 17, an update always rewrites the id with the value it matched on.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                // Positions 2 to 16 repeat the insert adapter's binding exactly. A column added to
                // one adapter must be added to both, at the same position, or updates and inserts
                // will disagree.
                statement.bindLong(2, value.isMarkRead() ? 1L : 0L);
                if (value.getSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSessionId());
                }
                statement.bindLong(4, value.getSessionTypeValue());
                if (value.getFromAccount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getFromAccount());
                }
                if (value.getUserAccount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserAccount());
                }
                statement.bindLong(7, value.getTime());
                if (value.getContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContent());
                }
                // The boolean flags are encoded as 1 or 0 here as well, so a record read back
                // after an update decodes to the same true or false values that were written.
                statement.bindLong(9, value.isSendToOnlineUserOnly() ? 1L : 0L);
                if (value.getApnsText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getApnsText());
                }
                statement.bindLong(11, value.isEnablePush() ? 1L : 0L);
                statement.bindLong(12, value.isEnablePushNick() ? 1L : 0L);
                statement.bindLong(13, value.isEnableUnreadCount() ? 1L : 0L);
                statement.bindLong(14, value.isAntiSpamEnable() ? 1L : 0L);
                if (value.getAntiSpamContent() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getAntiSpamContent());
                }
                if (value.getAntiSpamConfigId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAntiSpamConfigId());
                }
                // Position 17 repeats the id for row selection. A null id binds NULL here just as
                // at position 1, so both occurrences always carry the same value.
                if (value.get_id() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.get_id());
                }
            }
        };
    }

    // Inserts every given record in one transaction. With an empty varargs array, the transaction
    // opens and commits without inserting anything.
    @Override
    public void insertNotifications(NotificationRecord... notifications) {
        // Room's guard against calling this blocking method while a suspending transaction is
        // active on the database. It runs before beginTransaction so the misuse is reported before
        // any state changes.
        database.assertNotSuspendingTransaction();
        // One transaction wraps the whole batch. If any insert throws, control leaves the try
        // before setTransactionSuccessful, and endTransaction rolls back every row inserted
        // earlier in the same call.
        database.beginTransaction();
        try {
            // insert acquires the adapter's shared statement once, then binds and executes it for
            // each record in array order before releasing it. The generated row ids are not
            // returned to the caller.
            insertionAdapter.insert(notifications);
            database.setTransactionSuccessful();
        } finally {
            // Runs on both normal exit and exceptions. It commits only when
            // setTransactionSuccessful was reached, otherwise it rolls back.
            database.endTransaction();
        }
    }

    // Deletes each given record by id inside one transaction. The affected-row total from
    // handleMultiple is dropped, so a record with no matching row gives the caller no signal.
    @Override
    public void deleteNotifications(NotificationRecord... notifications) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple binds and executes the delete statement once per array element. An
            // exception on any element aborts the loop and, through the finally below, rolls back
            // the earlier deletes.
            deletionAdapter.handleMultiple(notifications);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Overwrites stored rows with the given records, matched by id, all in one transaction. As
    // with deletion, the count of affected rows is discarded, so a record whose id matches nothing
    // passes silently.
    @Override
    public void updateNotifications(NotificationRecord... notifications) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each record gets its full seventeen-position binding, so every column is rewritten
            // from the record, not only the fields that changed.
            updateAdapter.handleMultiple(notifications);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Blocking query for records filtered by the read state passed in. It returns a new list in
    // cursor order, which is empty rather than null when no row matches.
    @Override
    public List<NotificationRecord> findByReadState(int isRead) {
        final String sql = DecoderHolder.decode(new byte[0], new byte[0]);
        // acquire takes a statement from Room's shared pool, sized for one argument. That count
        // must match the placeholders in the decoded SQL. The statement must be released exactly
        // once, which the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[0], new byte[0]), 1);
        int index = 1;
        // The int is widened to a long and bound unchanged. No mapping to 0 or 1 is applied, so a
        // caller passing 2 binds 2L.
        statement.bindLong(index, isRead);

        // Checked after binding but before the query runs. Like the writes, a blocking read is not
        // allowed inside a suspending transaction.
        database.assertNotSuspendingTransaction();

        // maybeCopy false returns the live cursor rather than an in-memory copy. The null
        // cancellation signal means this query cannot be cancelled once started.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are resolved by name once, before iterating, and reused for every
            // row. getColumnIndexOrThrow throws IllegalArgumentException if any of the sixteen
            // names is absent, so the query must select all of them.
            final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            // getCount presizes the list to the number of result rows, so appending in the loop
            // never has to grow it.
            final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row. A zero-row result therefore skips the loop
            // entirely and returns the empty list.
            while (cursor.moveToNext()) {
                final NotificationRecord entry = new NotificationRecord();
                final Long langs;
                // The id is the only numeric column given an isNull check. An SQL NULL becomes a
                // null Long instead of the 0 that getLong could report.
                if (cursor.isNull(cursorIndex)) {
                    langs = null;
                } else {
                    langs = cursor.getLong(cursorIndex);
                }
                entry.set_id(langs);
                final boolean tmpIsMarkRead;
                final int tmp;
                // Flags are decoded by a non-zero test. A stored 1 gives true and 0 gives false,
                // and any other integer, such as 2, also gives true.
                tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                tmpIsMarkRead = tmp != 0;
                entry.setIsMarkRead(tmpIsMarkRead);
                final String tmpSessionId;
                // Text columns keep NULL distinct from an empty string: isNull decides first, and
                // getString runs only for non-null values.
                if (cursor.isNull(sessionIdColumnIndex)) {
                    tmpSessionId = null;
                } else {
                    tmpSessionId = cursor.getString(sessionIdColumnIndex);
                }
                entry.setSessionId(tmpSessionId);
                final int tmpSessionType;
                // Session type and time are read with no isNull check, so their setters always
                // receive a plain number from the cursor.
                tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                entry.setSessionTypeValue(tmpSessionType);
                final String tmpFromAccount;
                if (cursor.isNull(fromAccountColumnIndex)) {
                    tmpFromAccount = null;
                } else {
                    tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                }
                entry.setFromAccount(tmpFromAccount);
                final String tmpUserAccount;
                if (cursor.isNull(userAccountColumnIndex)) {
                    tmpUserAccount = null;
                } else {
                    tmpUserAccount = cursor.getString(userAccountColumnIndex);
                }
                entry.setUserAccount(tmpUserAccount);
                final long tmpTime;
                tmpTime = cursor.getLong(timeColumnIndex);
                entry.setTime(tmpTime);
                final String tmpContent;
                if (cursor.isNull(contentColumnIndex)) {
                    tmpContent = null;
                } else {
                    tmpContent = cursor.getString(contentColumnIndex);
                }
                entry.setContent(tmpContent);
                final boolean tmpSendToOnline;
                final int field;
                // The remaining four flags use the same non-zero test as the read-state flag, so
                // decoding stays symmetric with the 1 or 0 binding in the adapters.
                field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                tmpSendToOnline = field != 0;
                entry.setSendToOnlineUserOnly(tmpSendToOnline);
                final String tmpApnsText;
                if (cursor.isNull(apnsTextColumnIndex)) {
                    tmpApnsText = null;
                } else {
                    tmpApnsText = cursor.getString(apnsTextColumnIndex);
                }
                entry.setApnsText(tmpApnsText);
                final boolean tmpEnablePush;
                final int item;
                item = cursor.getInt(enablePushColumnIndex);
                tmpEnablePush = item != 0;
                entry.setEnablePush(tmpEnablePush);
                final boolean tmpEnablePushNick;
                final int item2;
                item2 = cursor.getInt(enablePushNickColumnIndex);
                tmpEnablePushNick = item2 != 0;
                entry.setEnablePushNick(tmpEnablePushNick);
                final boolean tmpEnableUnreadCount;
                final int item3;
                item3 = cursor.getInt(enableUnreadCountColumnIndex);
                tmpEnableUnreadCount = item3 != 0;
                entry.setEnableUnreadCount(tmpEnableUnreadCount);
                final boolean tmpIsAntiSpamEnable;
                final int item5;
                item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                tmpIsAntiSpamEnable = item5 != 0;
                entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                final String tmpAntiSpamContent;
                if (cursor.isNull(antiSpamContentColumnIndex)) {
                    tmpAntiSpamContent = null;
                } else {
                    tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                }
                entry.setAntiSpamContent(tmpAntiSpamContent);
                final String antiSpamConfigId;
                if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                    antiSpamConfigId = null;
                } else {
                    antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                }
                entry.setAntiSpamConfigId(antiSpamConfigId);
                // Each row yields a fresh record. Nothing is shared between rows or between calls,
                // so callers may modify the returned objects.
                result.add(entry);
            }
            return result;
        } finally {
            // Both cleanups sit in finally, so the cursor is closed and the pooled statement
            // returned even when a column lookup or a setter throws.
            cursor.close();
            statement.release();
        }
    }

    // Same row mapping as findByReadState, wrapped in LiveData. The query is bound once here and
    // re-executed by the invalidation tracker whenever the named table changes while the LiveData
    // is active.
    @Override
    public LiveData<List<NotificationRecord>> observeByReadState(int isRead) {
        final String sql = DecoderHolder.Messages.decode(new byte[0], new byte[0]);
        // Unlike the blocking reads, this statement is not released when the method returns. Every
        // later run of call reuses it, together with the isRead value bound now.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.Messages.decode(new byte[0], new byte[0]), 1);
        int index = 1;
        statement.bindLong(index, isRead);

        // The table-name array decides which writes trigger a refresh; a change to any table not
        // named there leaves observers unaware. The false argument runs each re-query without
        // wrapping it in a transaction.
        return database.getInvalidationTracker().createLiveData(
                new String[]{DecoderHolder.Messages.decode(new byte[0], new byte[0])}, false, new Callable<List<NotificationRecord>>() {
                    @Override
                    public void finalize() {
                        statement.release();
                    }

                    @Override
                    public List<NotificationRecord> call() throws Exception {
                        // There is no assertNotSuspendingTransaction here, because call runs on
                        // the thread Room's LiveData chooses, not on the thread that called
                        // observeByReadState.
                        final Cursor cursor = DBUtil.query(database, statement, false, null);
                        try {
                            // Indices are resolved again on every run because each run opens a new
                            // cursor. A missing column makes that run throw rather than emit a
                            // list.
                            final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                            // Each run builds a new list, so observers receive a fresh list
                            // instance after every change rather than a mutated earlier one.
                            final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final NotificationRecord entry = new NotificationRecord();
                                final Long langs;
                                if (cursor.isNull(cursorIndex)) {
                                    langs = null;
                                } else {
                                    langs = cursor.getLong(cursorIndex);
                                }
                                entry.set_id(langs);
                                final boolean tmpIsMarkRead;
                                final int tmp;
                                tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                                tmpIsMarkRead = tmp != 0;
                                entry.setIsMarkRead(tmpIsMarkRead);
                                final String tmpSessionId;
                                if (cursor.isNull(sessionIdColumnIndex)) {
                                    tmpSessionId = null;
                                } else {
                                    tmpSessionId = cursor.getString(sessionIdColumnIndex);
                                }
                                entry.setSessionId(tmpSessionId);
                                final int tmpSessionType;
                                tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                                entry.setSessionTypeValue(tmpSessionType);
                                final String tmpFromAccount;
                                if (cursor.isNull(fromAccountColumnIndex)) {
                                    tmpFromAccount = null;
                                } else {
                                    tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                                }
                                entry.setFromAccount(tmpFromAccount);
                                final String tmpUserAccount;
                                if (cursor.isNull(userAccountColumnIndex)) {
                                    tmpUserAccount = null;
                                } else {
                                    tmpUserAccount = cursor.getString(userAccountColumnIndex);
                                }
                                entry.setUserAccount(tmpUserAccount);
                                final long tmpTime;
                                tmpTime = cursor.getLong(timeColumnIndex);
                                entry.setTime(tmpTime);
                                final String tmpContent;
                                if (cursor.isNull(contentColumnIndex)) {
                                    tmpContent = null;
                                } else {
                                    tmpContent = cursor.getString(contentColumnIndex);
                                }
                                entry.setContent(tmpContent);
                                final boolean tmpSendToOnline;
                                final int field;
                                field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                                tmpSendToOnline = field != 0;
                                entry.setSendToOnlineUserOnly(tmpSendToOnline);
                                final String tmpApnsText;
                                if (cursor.isNull(apnsTextColumnIndex)) {
                                    tmpApnsText = null;
                                } else {
                                    tmpApnsText = cursor.getString(apnsTextColumnIndex);
                                }
                                entry.setApnsText(tmpApnsText);
                                final boolean tmpEnablePush;
                                final int item;
                                item = cursor.getInt(enablePushColumnIndex);
                                tmpEnablePush = item != 0;
                                entry.setEnablePush(tmpEnablePush);
                                final boolean tmpEnablePushNick;
                                final int item2;
                                item2 = cursor.getInt(enablePushNickColumnIndex);
                                tmpEnablePushNick = item2 != 0;
                                entry.setEnablePushNick(tmpEnablePushNick);
                                final boolean tmpEnableUnreadCount;
                                final int item3;
                                item3 = cursor.getInt(enableUnreadCountColumnIndex);
                                tmpEnableUnreadCount = item3 != 0;
                                entry.setEnableUnreadCount(tmpEnableUnreadCount);
                                final boolean tmpIsAntiSpamEnable;
                                final int item5;
                                item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                                tmpIsAntiSpamEnable = item5 != 0;
                                entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                                final String tmpAntiSpamContent;
                                if (cursor.isNull(antiSpamContentColumnIndex)) {
                                    tmpAntiSpamContent = null;
                                } else {
                                    tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                                }
                                entry.setAntiSpamContent(tmpAntiSpamContent);
                                final String antiSpamConfigId;
                                if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                                    antiSpamConfigId = null;
                                } else {
                                    antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                                }
                                entry.setAntiSpamConfigId(antiSpamConfigId);
                                result.add(entry);
                            }
                            return result;
                        } finally {
                            // Only the cursor is closed per run. The statement must stay bound for
                            // the next invalidation, and finalize releases it later.
                            cursor.close();
                        }
                    }
                });
    }

    // Blocking query keyed by a user id. The row order comes entirely from the decoded SQL, and
    // the mapping below matches findByReadState field for field.
    @Override
    public List<NotificationRecord> findByUserOrderByTime(String uid) {
        final String sql = DecoderHolder.decode(new byte[0], new byte[0]);
        // The pooled statement is sized for one argument, the uid, which is the only value this
        // query binds.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[0], new byte[0]), 1);
        int index = 1;
        // A null uid goes to bindNull, so placeholder 1 receives SQL NULL instead of a null being
        // handed to bindString.
        if (uid == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, uid);
        }

        // Same guard as the other blocking methods, placed before the query runs and after the
        // argument is bound.
        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // These sixteen lookups use the same names as every other read method. A renamed
            // column has to change in all six mapping blocks.
            final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
            // Rows are appended in exactly the order the cursor returns them, so the ordering
            // applied by the SQL reaches the caller unchanged. The list is never re-sorted here.
            while (cursor.moveToNext()) {
                final NotificationRecord entry = new NotificationRecord();
                final Long langs;
                if (cursor.isNull(cursorIndex)) {
                    langs = null;
                } else {
                    langs = cursor.getLong(cursorIndex);
                }
                entry.set_id(langs);
                final boolean tmpIsMarkRead;
                final int tmp;
                tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                tmpIsMarkRead = tmp != 0;
                entry.setIsMarkRead(tmpIsMarkRead);
                final String tmpSessionId;
                if (cursor.isNull(sessionIdColumnIndex)) {
                    tmpSessionId = null;
                } else {
                    tmpSessionId = cursor.getString(sessionIdColumnIndex);
                }
                entry.setSessionId(tmpSessionId);
                final int tmpSessionType;
                tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                entry.setSessionTypeValue(tmpSessionType);
                final String tmpFromAccount;
                if (cursor.isNull(fromAccountColumnIndex)) {
                    tmpFromAccount = null;
                } else {
                    tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                }
                entry.setFromAccount(tmpFromAccount);
                final String tmpUserAccount;
                if (cursor.isNull(userAccountColumnIndex)) {
                    tmpUserAccount = null;
                } else {
                    tmpUserAccount = cursor.getString(userAccountColumnIndex);
                }
                entry.setUserAccount(tmpUserAccount);
                final long tmpTime;
                tmpTime = cursor.getLong(timeColumnIndex);
                entry.setTime(tmpTime);
                final String tmpContent;
                if (cursor.isNull(contentColumnIndex)) {
                    tmpContent = null;
                } else {
                    tmpContent = cursor.getString(contentColumnIndex);
                }
                entry.setContent(tmpContent);
                final boolean tmpSendToOnline;
                final int field;
                field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                tmpSendToOnline = field != 0;
                entry.setSendToOnlineUserOnly(tmpSendToOnline);
                final String tmpApnsText;
                if (cursor.isNull(apnsTextColumnIndex)) {
                    tmpApnsText = null;
                } else {
                    tmpApnsText = cursor.getString(apnsTextColumnIndex);
                }
                entry.setApnsText(tmpApnsText);
                final boolean tmpEnablePush;
                final int item;
                item = cursor.getInt(enablePushColumnIndex);
                tmpEnablePush = item != 0;
                entry.setEnablePush(tmpEnablePush);
                final boolean tmpEnablePushNick;
                final int item2;
                item2 = cursor.getInt(enablePushNickColumnIndex);
                tmpEnablePushNick = item2 != 0;
                entry.setEnablePushNick(tmpEnablePushNick);
                final boolean tmpEnableUnreadCount;
                final int item3;
                item3 = cursor.getInt(enableUnreadCountColumnIndex);
                tmpEnableUnreadCount = item3 != 0;
                entry.setEnableUnreadCount(tmpEnableUnreadCount);
                final boolean tmpIsAntiSpamEnable;
                final int item5;
                item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                tmpIsAntiSpamEnable = item5 != 0;
                entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                final String tmpAntiSpamContent;
                if (cursor.isNull(antiSpamContentColumnIndex)) {
                    tmpAntiSpamContent = null;
                } else {
                    tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                }
                entry.setAntiSpamContent(tmpAntiSpamContent);
                final String antiSpamConfigId;
                if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                    antiSpamConfigId = null;
                } else {
                    antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                }
                entry.setAntiSpamConfigId(antiSpamConfigId);
                result.add(entry);
            }
            // Returned only after the whole cursor is consumed, so the caller never sees a
            // partially filled list.
            return result;
        } finally {
            // The cursor and the statement are both freed in finally whether the method returns or
            // throws.
            cursor.close();
            statement.release();
        }

    }

    // List form of deleteNotifications: it uses the same adapter, the same single transaction and
    // the same id-only matching. An empty list commits an empty transaction.
    @Override
    public void deleteNotificationList(List<NotificationRecord> notifications) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple iterates the list in its own order and executes one delete per
            // element. Duplicate entries simply delete the same id twice, and the second delete
            // affects no row.
            deletionAdapter.handleMultiple(notifications);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // LiveData counterpart of findByUserOrderByTime. The uid is fixed in the bound statement when
    // this method runs, so watching another user needs another call.
    @Override
    public LiveData<List<NotificationRecord>> observeByUser(String uid) {
        final String sql = DecoderHolder.Messages.decode(new byte[0], new byte[0]);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.Messages.decode(new byte[0], new byte[0]), 1);
        int index = 1;
        // A null uid is bound as NULL once and stays in the statement for every later refresh of
        // this LiveData.
        if (uid == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, uid);
        }

        // Watches the single table name returned by the decoder. A write through any of the three
        // adapters to that table schedules call to run again.
        return database.getInvalidationTracker().createLiveData(new String[]{DecoderHolder.Messages.decode(new byte[0], new byte[0])}, false, new Callable<List<NotificationRecord>>() {
            @Override
            public void finalize() {
                // Returns the statement acquired by observeByUser to the pool, once the Callable
                // itself is collected.
                statement.release();
            }

            @Override
            public List<NotificationRecord> call() throws Exception {
                // Each refresh runs the already-bound statement, so the uid captured at creation
                // applies to every run.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    // The sixteenth lookup mirrors the last bound insert position. Any column
                    // added later needs a lookup here, a setter below and a binding in the
                    // adapters.
                    final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
                    // An empty result makes observers receive an empty list rather than null.
                    while (cursor.moveToNext()) {
                        final NotificationRecord entry = new NotificationRecord();
                        final Long langs;
                        if (cursor.isNull(cursorIndex)) {
                            langs = null;
                        } else {
                            langs = cursor.getLong(cursorIndex);
                        }
                        entry.set_id(langs);
                        final boolean tmpIsMarkRead;
                        final int tmp;
                        tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                        tmpIsMarkRead = tmp != 0;
                        entry.setIsMarkRead(tmpIsMarkRead);
                        final String tmpSessionId;
                        if (cursor.isNull(sessionIdColumnIndex)) {
                            tmpSessionId = null;
                        } else {
                            tmpSessionId = cursor.getString(sessionIdColumnIndex);
                        }
                        entry.setSessionId(tmpSessionId);
                        final int tmpSessionType;
                        tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                        entry.setSessionTypeValue(tmpSessionType);
                        final String tmpFromAccount;
                        if (cursor.isNull(fromAccountColumnIndex)) {
                            tmpFromAccount = null;
                        } else {
                            tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                        }
                        entry.setFromAccount(tmpFromAccount);
                        final String tmpUserAccount;
                        if (cursor.isNull(userAccountColumnIndex)) {
                            tmpUserAccount = null;
                        } else {
                            tmpUserAccount = cursor.getString(userAccountColumnIndex);
                        }
                        entry.setUserAccount(tmpUserAccount);
                        final long tmpTime;
                        tmpTime = cursor.getLong(timeColumnIndex);
                        entry.setTime(tmpTime);
                        final String tmpContent;
                        if (cursor.isNull(contentColumnIndex)) {
                            tmpContent = null;
                        } else {
                            tmpContent = cursor.getString(contentColumnIndex);
                        }
                        entry.setContent(tmpContent);
                        final boolean tmpSendToOnline;
                        final int field;
                        field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                        tmpSendToOnline = field != 0;
                        entry.setSendToOnlineUserOnly(tmpSendToOnline);
                        final String tmpApnsText;
                        if (cursor.isNull(apnsTextColumnIndex)) {
                            tmpApnsText = null;
                        } else {
                            tmpApnsText = cursor.getString(apnsTextColumnIndex);
                        }
                        entry.setApnsText(tmpApnsText);
                        final boolean tmpEnablePush;
                        final int item;
                        item = cursor.getInt(enablePushColumnIndex);
                        tmpEnablePush = item != 0;
                        entry.setEnablePush(tmpEnablePush);
                        final boolean tmpEnablePushNick;
                        final int item2;
                        item2 = cursor.getInt(enablePushNickColumnIndex);
                        tmpEnablePushNick = item2 != 0;
                        entry.setEnablePushNick(tmpEnablePushNick);
                        final boolean tmpEnableUnreadCount;
                        final int item3;
                        item3 = cursor.getInt(enableUnreadCountColumnIndex);
                        tmpEnableUnreadCount = item3 != 0;
                        entry.setEnableUnreadCount(tmpEnableUnreadCount);
                        final boolean tmpIsAntiSpamEnable;
                        final int item5;
                        item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                        tmpIsAntiSpamEnable = item5 != 0;
                        entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                        final String tmpAntiSpamContent;
                        if (cursor.isNull(antiSpamContentColumnIndex)) {
                            tmpAntiSpamContent = null;
                        } else {
                            tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                        }
                        entry.setAntiSpamContent(tmpAntiSpamContent);
                        final String antiSpamConfigId;
                        if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                            antiSpamConfigId = null;
                        } else {
                            antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                        }
                        entry.setAntiSpamConfigId(antiSpamConfigId);
                        result.add(entry);
                    }
                    // The returned list is what the LiveData delivers to its observers on this
                    // run.
                    return result;
                } finally {
                    // Only the per-run cursor is closed, leaving the statement usable for the next
                    // refresh.
                    cursor.close();
                }
            }
        });
    }

    // Combines both filters. Placeholder 1 takes isRead and placeholder 2 takes the uid, and the
    // acquire count of 2 must match the decoded SQL. For example, a call with 0 and null binds 0L
    // at position 1 and NULL at position 2.
    @Override
    public List<NotificationRecord> findByReadStateAndUser(int isRead, String uid) {
        final String sql = DecoderHolder.decode(new byte[0], new byte[0]);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[0], new byte[0]), 2);
        int index = 1;
        statement.bindLong(index, isRead);
        // Positions follow the parameter order. Binding the uid at 1 instead would place text
        // where the read-state value is expected.
        index = 2;
        if (uid == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, uid);
        }

        database.assertNotSuspendingTransaction();

        // Runs the two-argument query on the calling thread, which blocks until every row is
        // available to the loop below.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
            final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
            // The mapping inside the loop is the same as in the other readers, so a row read
            // through either filter produces an identical record.
            while (cursor.moveToNext()) {
                final NotificationRecord entry = new NotificationRecord();
                final Long langs;
                if (cursor.isNull(cursorIndex)) {
                    langs = null;
                } else {
                    langs = cursor.getLong(cursorIndex);
                }
                entry.set_id(langs);
                final boolean tmpIsMarkRead;
                final int tmp;
                tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                tmpIsMarkRead = tmp != 0;
                entry.setIsMarkRead(tmpIsMarkRead);
                final String tmpSessionId;
                if (cursor.isNull(sessionIdColumnIndex)) {
                    tmpSessionId = null;
                } else {
                    tmpSessionId = cursor.getString(sessionIdColumnIndex);
                }
                entry.setSessionId(tmpSessionId);
                final int tmpSessionType;
                tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                entry.setSessionTypeValue(tmpSessionType);
                final String tmpFromAccount;
                if (cursor.isNull(fromAccountColumnIndex)) {
                    tmpFromAccount = null;
                } else {
                    tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                }
                entry.setFromAccount(tmpFromAccount);
                final String tmpUserAccount;
                if (cursor.isNull(userAccountColumnIndex)) {
                    tmpUserAccount = null;
                } else {
                    tmpUserAccount = cursor.getString(userAccountColumnIndex);
                }
                entry.setUserAccount(tmpUserAccount);
                final long tmpTime;
                tmpTime = cursor.getLong(timeColumnIndex);
                entry.setTime(tmpTime);
                final String tmpContent;
                if (cursor.isNull(contentColumnIndex)) {
                    tmpContent = null;
                } else {
                    tmpContent = cursor.getString(contentColumnIndex);
                }
                entry.setContent(tmpContent);
                final boolean tmpSendToOnline;
                final int field;
                field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                tmpSendToOnline = field != 0;
                entry.setSendToOnlineUserOnly(tmpSendToOnline);
                final String tmpApnsText;
                if (cursor.isNull(apnsTextColumnIndex)) {
                    tmpApnsText = null;
                } else {
                    tmpApnsText = cursor.getString(apnsTextColumnIndex);
                }
                entry.setApnsText(tmpApnsText);
                final boolean tmpEnablePush;
                final int item;
                item = cursor.getInt(enablePushColumnIndex);
                tmpEnablePush = item != 0;
                entry.setEnablePush(tmpEnablePush);
                final boolean tmpEnablePushNick;
                final int item2;
                item2 = cursor.getInt(enablePushNickColumnIndex);
                tmpEnablePushNick = item2 != 0;
                entry.setEnablePushNick(tmpEnablePushNick);
                final boolean tmpEnableUnreadCount;
                final int item3;
                item3 = cursor.getInt(enableUnreadCountColumnIndex);
                tmpEnableUnreadCount = item3 != 0;
                entry.setEnableUnreadCount(tmpEnableUnreadCount);
                final boolean tmpIsAntiSpamEnable;
                final int item5;
                item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                tmpIsAntiSpamEnable = item5 != 0;
                entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                final String tmpAntiSpamContent;
                if (cursor.isNull(antiSpamContentColumnIndex)) {
                    tmpAntiSpamContent = null;
                } else {
                    tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                }
                entry.setAntiSpamContent(tmpAntiSpamContent);
                final String antiSpamConfigId;
                if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                    antiSpamConfigId = null;
                } else {
                    antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                }
                entry.setAntiSpamConfigId(antiSpamConfigId);
                result.add(entry);
            }
            // Holds every matching row, in cursor order, for the given combination of read state
            // and user.
            return result;
        } finally {
            cursor.close();
            // Releasing the statement here returns it to Room's pool, so it must not be touched
            // after this method ends.
            statement.release();
        }
    }

    // Live version of findByReadStateAndUser. Both arguments are fixed when this method runs and
    // reused on every refresh.
    @Override
    public LiveData<List<NotificationRecord>> observeByReadStateAndUser(int isRead, String uid) {
        final String sql = DecoderHolder.Messages.decode(new byte[0], new byte[0]);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(DecoderHolder.Messages.decode(new byte[0], new byte[0]), 2);
        int index = 1;
        // Binding order matches the blocking variant: read state at 1, then uid at 2.
        statement.bindLong(index, isRead);
        index = 2;
        if (uid == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, uid);
        }
        // The watched table, the inTransaction flag and the release in finalize follow the same
        // pattern as the other observe methods.
        return database.getInvalidationTracker().createLiveData(new String[]{DecoderHolder.Messages.decode(new byte[0], new byte[0])}, false, new Callable<List<NotificationRecord>>() {
            @Override
            public void finalize() {
                // Frees the two-argument statement once this Callable is no longer reachable.
                statement.release();
            }

            @Override
            public List<NotificationRecord> call() throws Exception {
                // Each invalidation runs this query again with the values bound at creation and
                // produces a new list.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int itemIsMarkReadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sessionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int fromAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int userAccountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int contentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int sendToOnlineUserOnlyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int apnsTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enablePushColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enablePushNickColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int enableUnreadCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int isAntiSpamEnableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int antiSpamContentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final int antiSpamConfigIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecoderHolder.decode(new byte[0], new byte[0]));
                    final List<NotificationRecord> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final NotificationRecord entry = new NotificationRecord();
                        final Long langs;
                        if (cursor.isNull(cursorIndex)) {
                            langs = null;
                        } else {
                            langs = cursor.getLong(cursorIndex);
                        }
                        entry.set_id(langs);
                        final boolean tmpIsMarkRead;
                        final int tmp;
                        tmp = cursor.getInt(itemIsMarkReadColumnIndex);
                        tmpIsMarkRead = tmp != 0;
                        entry.setIsMarkRead(tmpIsMarkRead);
                        final String tmpSessionId;
                        if (cursor.isNull(sessionIdColumnIndex)) {
                            tmpSessionId = null;
                        } else {
                            tmpSessionId = cursor.getString(sessionIdColumnIndex);
                        }
                        entry.setSessionId(tmpSessionId);
                        final int tmpSessionType;
                        tmpSessionType = cursor.getInt(sessionTypeColumnIndex);
                        entry.setSessionTypeValue(tmpSessionType);
                        final String tmpFromAccount;
                        if (cursor.isNull(fromAccountColumnIndex)) {
                            tmpFromAccount = null;
                        } else {
                            tmpFromAccount = cursor.getString(fromAccountColumnIndex);
                        }
                        entry.setFromAccount(tmpFromAccount);
                        final String tmpUserAccount;
                        if (cursor.isNull(userAccountColumnIndex)) {
                            tmpUserAccount = null;
                        } else {
                            tmpUserAccount = cursor.getString(userAccountColumnIndex);
                        }
                        entry.setUserAccount(tmpUserAccount);
                        final long tmpTime;
                        tmpTime = cursor.getLong(timeColumnIndex);
                        entry.setTime(tmpTime);
                        final String tmpContent;
                        if (cursor.isNull(contentColumnIndex)) {
                            tmpContent = null;
                        } else {
                            tmpContent = cursor.getString(contentColumnIndex);
                        }
                        entry.setContent(tmpContent);
                        final boolean tmpSendToOnline;
                        final int field;
                        field = cursor.getInt(sendToOnlineUserOnlyColumnIndex);
                        tmpSendToOnline = field != 0;
                        entry.setSendToOnlineUserOnly(tmpSendToOnline);
                        final String tmpApnsText;
                        if (cursor.isNull(apnsTextColumnIndex)) {
                            tmpApnsText = null;
                        } else {
                            tmpApnsText = cursor.getString(apnsTextColumnIndex);
                        }
                        entry.setApnsText(tmpApnsText);
                        final boolean tmpEnablePush;
                        final int item;
                        item = cursor.getInt(enablePushColumnIndex);
                        tmpEnablePush = item != 0;
                        entry.setEnablePush(tmpEnablePush);
                        final boolean tmpEnablePushNick;
                        final int item2;
                        item2 = cursor.getInt(enablePushNickColumnIndex);
                        tmpEnablePushNick = item2 != 0;
                        entry.setEnablePushNick(tmpEnablePushNick);
                        final boolean tmpEnableUnreadCount;
                        final int item3;
                        item3 = cursor.getInt(enableUnreadCountColumnIndex);
                        tmpEnableUnreadCount = item3 != 0;
                        entry.setEnableUnreadCount(tmpEnableUnreadCount);
                        final boolean tmpIsAntiSpamEnable;
                        final int item5;
                        item5 = cursor.getInt(isAntiSpamEnableColumnIndex);
                        tmpIsAntiSpamEnable = item5 != 0;
                        entry.setAntiSpamEnable(tmpIsAntiSpamEnable);
                        final String tmpAntiSpamContent;
                        if (cursor.isNull(antiSpamContentColumnIndex)) {
                            tmpAntiSpamContent = null;
                        } else {
                            tmpAntiSpamContent = cursor.getString(antiSpamContentColumnIndex);
                        }
                        entry.setAntiSpamContent(tmpAntiSpamContent);
                        final String antiSpamConfigId;
                        if (cursor.isNull(antiSpamConfigIdColumnIndex)) {
                            antiSpamConfigId = null;
                        } else {
                            antiSpamConfigId = cursor.getString(antiSpamConfigIdColumnIndex);
                        }
                        entry.setAntiSpamConfigId(antiSpamConfigId);
                        result.add(entry);
                    }
                    return result;
                } finally {
                    // Closed on every run, whether the mapping succeeded or a column lookup threw.
                    cursor.close();
                }
            }
        });
    }

    // Static accessor that returns the database the instance was constructed with, read from the
    // same final field the methods use.
    public static RoomDatabase getDatabase(MessageDaoImpl dao) {
        return dao.database;
    }

    // Reports that this DAO needs no type converters. Every column is bound and read directly as a
    // long, an int, a 1-or-0 flag or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
