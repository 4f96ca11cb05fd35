/*
 * Stores, changes and reads CustomServiceMsg rows through Room. The constructor builds four
 * statement helpers against one RoomDatabase: an insert adapter, a delete adapter, an update
 * adapter and a shared delete statement. The write methods reuse these helpers, and each write
 * runs inside a database transaction, so an exception part way through rolls back the whole batch.
 * The read methods bind their arguments into a pooled RoomSQLiteQuery. Each one walks the cursor
 * and rebuilds every row into a CustomServiceMsg from the same ten named columns. A read either
 * returns a list once on the calling thread, or returns LiveData that reruns the query whenever
 * its watched table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvodor.nayo.model.CustomServiceMsg;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CustomServiceMsgDao over a single RoomDatabase. Every helper is built against that
 * database in the constructor and kept in a final field, so all methods share one set of
 * compiled-statement helpers for the object's whole life.
 */
public final class MessageDao2 implements CustomServiceMsgDao {
    /**
     * The database that every helper and query below runs against. Its begin, success and end
     * transaction calls give each write its all-or-nothing behaviour, and getDatabase also returns
     * it.
     */
    public final RoomDatabase db;
    /**
     * Inserts one row per entity, binding ten values in the fixed order set by its bind method.
     * insertMessages reuses it on every call.
     */
    public final EntityInsertionAdapter<CustomServiceMsg> insertAdapter;
    /**
     * Its bind method fills only the id, so the statement it runs takes a single argument per
     * entity.
     */
    public final EntityDeletionOrUpdateAdapter<CustomServiceMsg> deleteAdapter;
    /**
     * Its bind method fills all ten values and then the id again, so the statement it runs takes
     * eleven arguments per entity.
     */
    public final EntityDeletionOrUpdateAdapter<CustomServiceMsg> updateAdapter;
    /**
     * One compiled statement that deleteMessagesForUser reuses. acquire hands it out, and release
     * must return it after every use, whether the use succeeds or fails.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Builds the helpers and performs no database work itself. Each helper asks for its statement
     * text through createQuery when Room first needs to compile it.
     */
    public MessageDao2(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<CustomServiceMsg>(database) {
            // Supplies the statement text that bind fills below. The text comes from
            // DecoderHolder.DECODER, and its placeholders must be positions 1 to 10 in the order
            // bind uses.
            public String createQuery() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomServiceMsg entity) {
                // The id is a boxed Long, so a null id binds SQL NULL at position 1 instead of
                // throwing on unboxing.
                if (entity.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.get_id());
                }
                // markRead is stored as an integer: true binds 1 and false binds 0. The read loops
                // turn any nonzero value back into true.
                stmt.bindLong(2, entity.isMarkRead() ? 1 : 0);
                // Every String field from here on follows one pattern: a null value binds NULL,
                // and any other value is bound as given at its own fixed position.
                if (entity.getFromAccount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFromAccount());
                }
                if (entity.getUserAccount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getUserAccount());
                }
                // time is a primitive long, so it has no null branch and is always bound as a
                // number at position 5.
                stmt.bindLong(5, entity.getTime());
                if (entity.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getContent());
                }
                if (entity.getTextType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getTextType());
                }
                if (entity.getAvatar() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getAvatar());
                }
                if (entity.getNickName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getNickName());
                }
                if (entity.getExt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getExt());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CustomServiceMsg>(database) {
            // Statement text for deletion. Its only placeholder is filled by the id in bind below.
            public String createQuery() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomServiceMsg entity) {
                // Position 1 is the only argument. A null id binds NULL here, just as the insert
                // adapter does.
                if (entity.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.get_id());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CustomServiceMsg>(database) {
            // Statement text for updates. It must take eleven placeholders: positions 1 to 10 for
            // the fields and 11 for the id.
            public String createQuery() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomServiceMsg entity) {
                // Positions 1 to 10 repeat the insert binding exactly. A field added to or moved
                // in one bind method has to change in the other as well, or the values would land
                // in the wrong positions.
                if (entity.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.get_id());
                }
                stmt.bindLong(2, entity.isMarkRead() ? 1 : 0);
                if (entity.getFromAccount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFromAccount());
                }
                if (entity.getUserAccount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getUserAccount());
                }
                stmt.bindLong(5, entity.getTime());
                if (entity.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getContent());
                }
                if (entity.getTextType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getTextType());
                }
                if (entity.getAvatar() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getAvatar());
                }
                if (entity.getNickName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getNickName());
                }
                if (entity.getExt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getExt());
                }
                // The id is bound a second time at the last position, 11, after all ten values.
                // For example, an entity with id 7 binds 7 at both position 1 and position 11, and
                // a null id binds NULL at both.
                if (entity.get_id() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, entity.get_id());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            // Statement text for deleteMessagesForUser, which binds exactly one argument at
            // position 1.
            public String createQuery() {
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    /**
     * Inserts every given entity inside one transaction. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
     * array opens and commits an empty transaction.
     */
    @Override
    public void insertMessages(CustomServiceMsg... beans) {
        // Room's guard that this blocking call is not made from inside a suspending transaction.
        // It runs before the transaction opens, so a misuse fails without touching the database.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insert acquires the adapter's statement, then binds and executes it once per entity
            // in array order, and then releases it.
            this.insertAdapter.insert(beans);
            this.db.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is always closed. It commits only when the
            // success flag was set above.
            this.db.endTransaction();
        }
    }

    /**
     * Deletes the given entities in one transaction, binding each one's id into the one-argument
     * statement. As with inserts, a failure on any entity undoes the earlier ones.
     */
    @Override
    public void deleteMessages(CustomServiceMsg... beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple binds and executes the statement once per entity and returns the
            // total count of affected rows. The count is dropped here, so callers cannot tell how
            // many rows changed.
            this.deleteAdapter.handleMultiple(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Updates the given entities in one transaction, running the eleven-argument statement once
     * per entity.
     */
    @Override
    public void updateMessages(CustomServiceMsg... beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Same handleMultiple flow as deleteMessages, using the adapter that binds eleven
            // values. Its affected-row total is discarded too.
            this.updateAdapter.handleMultiple(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs the shared delete statement with uid as its single argument, with the execution wrapped
     * in a transaction.
     */
    @Override
    public void deleteMessagesForUser(String uid) {
        this.db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. Every exit path below returns it through release in
        // the finally block.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null uid binds SQL NULL rather than throwing.
        if (uid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uid);
        }
        // Binding happens before the transaction opens. Only the execution runs inside it.
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows affected, and this method ignores
            // that number.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released after endTransaction on both success and failure, so the next call can
            // acquire the statement again.
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Returns LiveData that reruns the query for the given isRead and uid each time the watched
     * table changes while the LiveData is active. The query is built and bound once here, and
     * every rerun reuses it.
     */
    @Override
    public LiveData<List<CustomServiceMsg>> observeMessagesByReadStateForUser(int isRead, String uid) {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        // A pooled query with two arguments: isRead goes to position 1 and uid to position 2. Both
        // stay bound for as long as the LiveData keeps the Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 2);
        // isRead is widened to long and bound unchanged; for example, 1 binds as 1L. The adapters
        // above write markRead as 1 or 0.
        _statement.bindLong(1, isRead);
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        // createLiveData watches the table named in the array. Passing false means each rerun is a
        // plain query and is not wrapped in a transaction. The Callable below is what runs on
        // every refresh.
        return this.db.getInvalidationTracker().createLiveData(new String[]{DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})}, false, new Callable<List<CustomServiceMsg>>() {
            // The pooled query is released only when this Callable is garbage collected, because
            // each refresh still needs it bound. That is why call() closes its cursor but leaves
            // the statement alone.
            protected void finalize() {
                _statement.release();
            }

            public List<CustomServiceMsg> call() throws Exception {
                // Runs the bound query without copying the cursor and without a cancellation
                // signal. The finally block closes the cursor on every run.
                Cursor _cursor = DBUtil.query(MessageDao2.this.db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop. If a
                    // name is absent from the result, the lookup throws instead of reading the
                    // wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    // The row count sizes the list up front. An empty result gives an empty list,
                    // never null.
                    List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CustomServiceMsg _item = new CustomServiceMsg();
                        Long _tmp;
                        // A NULL id becomes a null Long, not 0, which mirrors how the adapters
                        // bind a null id.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.set_id(_tmp);
                        // Any nonzero stored integer reads as true. For example, 1 or 2 give true
                        // and 0 gives false, which reverses the 1/0 the adapters write.
                        _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                        String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                        }
                        _item.setFromAccount(_tmp2);
                        String _tmp3;
                        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                        }
                        _item.setUserAccount(_tmp3);
                        // time is read without a NULL check, matching the primitive long that the
                        // adapters always bind.
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        String _tmp4;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmp4);
                        String _tmp5;
                        if (_cursor.isNull(_cursorIndexOfTextType)) {
                            _tmp5 = null;
                        } else {
                            _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                        }
                        _item.setTextType(_tmp5);
                        String _tmp6;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp6 = null;
                        } else {
                            _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmp6);
                        String _tmp7;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmp7 = null;
                        } else {
                            _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmp7);
                        String _tmp8;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmp8 = null;
                        } else {
                            _tmp8 = _cursor.getString(_cursorIndexOfExt);
                        }
                        _item.setExt(_tmp8);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when a column lookup throws. The pooled query stays open for the
                    // next refresh.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking, one-shot form of observeMessagesByReadStateForUser. It binds isRead at position 1
     * and uid at position 2, queries on the calling thread and returns the rows as a new list.
     */
    @Override
    public List<CustomServiceMsg> getMessagesByReadStateForUser(int isRead, String uid) {
        DecoderHolder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[]{}, new byte[]{}), 2);
        _statement.bindLong(1, isRead);
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        // Checked after binding and before any query runs.
        this.db.assertNotSuspendingTransaction();
        // Blocks the calling thread until the cursor is returned.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // The same ten lookups by name as in the LiveData readers. A missing column throws
            // before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // The list is sized from the cursor's row count. No rows give an empty list.
            List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CustomServiceMsg _item = new CustomServiceMsg();
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                // Nonzero means read. For example, a stored 1 sets markRead to true.
                _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                }
                _item.setFromAccount(_tmp2);
                String _tmp3;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmp3);
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmp4;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmp4);
                String _tmp5;
                if (_cursor.isNull(_cursorIndexOfTextType)) {
                    _tmp5 = null;
                } else {
                    _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                }
                _item.setTextType(_tmp5);
                String _tmp6;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp6 = null;
                } else {
                    _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmp6);
                String _tmp7;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmp7 = null;
                } else {
                    _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                }
                _item.setNickName(_tmp7);
                String _tmp8;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmp8 = null;
                } else {
                    _tmp8 = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmp8);
                _result.add(_item);
            }
            // Returns a list the caller owns. A later call builds a separate list.
            return _result;
        } finally {
            // Unlike the LiveData readers, a one-shot read releases its pooled query right after
            // closing the cursor, since nothing will run it again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of the rows for one uid, with no read-state argument. Like the other observers, it
     * reruns on each change to its watched table.
     */
    @Override
    public LiveData<List<CustomServiceMsg>> observeMessagesForUser(final String uid) {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        // A single argument, uid, at position 1. A null uid binds NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Same refresh setup as the two-argument observer: one watched table, no transaction, and
        // the Callable reruns the bound query.
        return this.db.getInvalidationTracker().createLiveData(new String[]{DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})}, false, new Callable<List<CustomServiceMsg>>() {
            // Keeps the query alive across refreshes and releases it only on garbage collection.
            protected void finalize() {
                _statement.release();
            }

            public List<CustomServiceMsg> call() throws Exception {
                // One plain query per refresh. The cursor is closed below and the statement is
                // kept.
                Cursor _cursor = DBUtil.query(MessageDao2.this.db, _statement, false, null);
                try {
                    // Column indexes are found by name on each run. A missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    // Sized from the row count. An empty result gives an empty list.
                    List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CustomServiceMsg _item = new CustomServiceMsg();
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.set_id(_tmp);
                        // Stored 0 reads as false and any other value reads as true.
                        _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                        String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                        }
                        _item.setFromAccount(_tmp2);
                        String _tmp3;
                        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                        }
                        _item.setUserAccount(_tmp3);
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        String _tmp4;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmp4);
                        String _tmp5;
                        if (_cursor.isNull(_cursorIndexOfTextType)) {
                            _tmp5 = null;
                        } else {
                            _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                        }
                        _item.setTextType(_tmp5);
                        String _tmp6;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp6 = null;
                        } else {
                            _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmp6);
                        String _tmp7;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmp7 = null;
                        } else {
                            _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmp7);
                        String _tmp8;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmp8 = null;
                        } else {
                            _tmp8 = _cursor.getString(_cursorIndexOfExt);
                        }
                        _item.setExt(_tmp8);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor on every refresh prevents one cursor piling up per rerun.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * LiveData filtered only by isRead, without a user argument. Otherwise it follows the same
     * refresh and release rules as the other observers.
     */
    @Override
    public LiveData<List<CustomServiceMsg>> observeMessagesByReadState(int isRead) {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        // Pooled query with one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1);
        // isRead goes to position 1 as a long. For example, 0 binds as 0L.
        _statement.bindLong(1, isRead);
        // The watched table drives reruns, and each rerun is a plain query outside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})}, false, new Callable<List<CustomServiceMsg>>() {
            // Released only when the Callable is collected, because every rerun reuses the bound
            // query.
            protected void finalize() {
                _statement.release();
            }

            public List<CustomServiceMsg> call() throws Exception {
                // Each rerun opens a new cursor over the same bound query.
                Cursor _cursor = DBUtil.query(MessageDao2.this.db, _statement, false, null);
                try {
                    // The name lookups run on every refresh, so a column missing after a schema
                    // change throws at the next rerun.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    // A new list on every refresh. Earlier lists are not changed.
                    List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CustomServiceMsg _item = new CustomServiceMsg();
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.set_id(_tmp);
                        // Maps the stored integer back to a boolean: nonzero gives true.
                        _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                        String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                        }
                        _item.setFromAccount(_tmp2);
                        String _tmp3;
                        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                        }
                        _item.setUserAccount(_tmp3);
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        String _tmp4;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmp4);
                        String _tmp5;
                        if (_cursor.isNull(_cursorIndexOfTextType)) {
                            _tmp5 = null;
                        } else {
                            _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                        }
                        _item.setTextType(_tmp5);
                        String _tmp6;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp6 = null;
                        } else {
                            _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmp6);
                        String _tmp7;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmp7 = null;
                        } else {
                            _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmp7);
                        String _tmp8;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmp8 = null;
                        } else {
                            _tmp8 = _cursor.getString(_cursorIndexOfExt);
                        }
                        _item.setExt(_tmp8);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement belongs to the Callable until
                    // it is collected.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking counterpart of observeMessagesByReadState. It binds isRead, queries on the calling
     * thread and returns a new list.
     */
    @Override
    public List<CustomServiceMsg> getMessagesByReadState(int isRead) {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1);
        // isRead is bound at position 1 as a long, the only argument.
        _statement.bindLong(1, isRead);
        // Runs after binding and before the query.
        this.db.assertNotSuspendingTransaction();
        // The query runs immediately and blocks until the cursor is available.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are resolved once, before the first row. Each missing name throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // Presized from the row count. An empty cursor gives an empty list.
            List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CustomServiceMsg _item = new CustomServiceMsg();
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                // Nonzero means true. For example, 1 gives true and 0 gives false.
                _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                }
                _item.setFromAccount(_tmp2);
                String _tmp3;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmp3);
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmp4;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmp4);
                String _tmp5;
                if (_cursor.isNull(_cursorIndexOfTextType)) {
                    _tmp5 = null;
                } else {
                    _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                }
                _item.setTextType(_tmp5);
                String _tmp6;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp6 = null;
                } else {
                    _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmp6);
                String _tmp7;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmp7 = null;
                } else {
                    _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                }
                _item.setNickName(_tmp7);
                String _tmp8;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmp8 = null;
                } else {
                    _tmp8 = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmp8);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and then the pooled query is released, and both happen
            // even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking counterpart of observeMessagesForUser. It binds uid alone and returns the matching
     * rows as a new list.
     */
    @Override
    public List<CustomServiceMsg> getMessagesForUser(String uid) {
        DecoderHolder.decode(new byte[]{}, new byte[]{});
        // Pooled query with one argument: uid at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[]{}, new byte[]{}), 1);
        // A null uid binds NULL rather than throwing.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Guard checked before the query runs.
        this.db.assertNotSuspendingTransaction();
        // The query runs on the calling thread.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Name lookups before the loop. A missing column throws before any row is mapped.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // Presized list. No rows give an empty list.
            List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CustomServiceMsg _item = new CustomServiceMsg();
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                // Stored nonzero becomes true.
                _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                }
                _item.setFromAccount(_tmp2);
                String _tmp3;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmp3);
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmp4;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmp4);
                String _tmp5;
                if (_cursor.isNull(_cursorIndexOfTextType)) {
                    _tmp5 = null;
                } else {
                    _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                }
                _item.setTextType(_tmp5);
                String _tmp6;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp6 = null;
                } else {
                    _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmp6);
                String _tmp7;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmp7 = null;
                } else {
                    _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                }
                _item.setNickName(_tmp7);
                String _tmp8;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmp8 = null;
                } else {
                    _tmp8 = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmp8);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed, then the statement returned to the pool, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read with four arguments bound in a fixed order: isRead, uid, time and size. It
     * returns the resulting rows as a new list.
     */
    @Override
    public List<CustomServiceMsg> getMessagesForUserAfter(int isRead, String uid, long time, int size) {
        DecoderHolder.decode(new byte[]{}, new byte[]{});
        // Pooled query with four arguments. The placeholders in its text must follow the same
        // order as the binds below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecoderHolder.decode(new byte[]{}, new byte[]{}), 4);
        // isRead goes to position 1, widened to long.
        _statement.bindLong(1, isRead);
        // uid goes to position 2. A null uid binds NULL.
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        // time goes to position 3 as given, as a long.
        _statement.bindLong(3, time);
        // size goes to position 4, widened from int to long; for example, 20 binds as 20L.
        // Negative values are bound unchanged.
        _statement.bindLong(4, size);
        // Guard checked after all four values are bound.
        this.db.assertNotSuspendingTransaction();
        // Blocks the calling thread until the cursor is returned.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Same lookups by name as the other readers. A missing column throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // Sized from the row count of the returned cursor.
            List<CustomServiceMsg> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CustomServiceMsg _item = new CustomServiceMsg();
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                // Nonzero stored integers map to true.
                _item.setMarkRead(_cursor.getInt(_cursorIndexOfMarkRead) != 0);
                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFromAccount);
                }
                _item.setFromAccount(_tmp2);
                String _tmp3;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmp3);
                // time is read as a plain long with no NULL branch.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmp4;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmp4);
                String _tmp5;
                if (_cursor.isNull(_cursorIndexOfTextType)) {
                    _tmp5 = null;
                } else {
                    _tmp5 = _cursor.getString(_cursorIndexOfTextType);
                }
                _item.setTextType(_tmp5);
                String _tmp6;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp6 = null;
                } else {
                    _tmp6 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmp6);
                String _tmp7;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmp7 = null;
                } else {
                    _tmp7 = _cursor.getString(_cursorIndexOfNickName);
                }
                _item.setNickName(_tmp7);
                String _tmp8;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmp8 = null;
                } else {
                    _tmp8 = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmp8);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then releases the pooled query, even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Static accessor for a DAO's database. It reads the field directly with no null check, so a
     * null dao throws NullPointerException.
     */
    public static RoomDatabase getDatabase(MessageDao2 dao) {
        return dao.db;
    }

    /**
     * Reports that this DAO needs no type converters, since every field is bound and read as an
     * int, long or String. The returned list is the immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
