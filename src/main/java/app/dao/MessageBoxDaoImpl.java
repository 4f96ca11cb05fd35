/*
 * Stores and reads BoxNotification records through a Room database, implementing
 * BoxNotificationDao with statements whose arguments are bound by position. Writes go through
 * three entity adapters and one shared statement, all built in the constructor. Each write method
 * opens a transaction, runs its statement and commits only if nothing threw. Reads acquire a
 * pooled RoomSQLiteQuery, bind their arguments, walk the cursor and build one BoxNotification per
 * row from seven columns, then close the cursor and return the query to the pool. Two reads return
 * LiveData instead: their callable reruns the same bound query and releases it only when the
 * callable is finalized.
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

import com.calvodor.nayo.model.BoxNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import decoding.DecoderHolder;

/**
 * Room DAO for BoxNotification. An instance keeps no per-call state beyond the statement objects
 * below. The shared statements hand a second compiled copy to any call that finds the cached one
 * busy, and each read acquires its own pooled query, so concurrent calls on one instance never
 * share a bound statement.
 */
public final class MessageBoxDaoImpl implements BoxNotificationDao {
    /**
     * Database that every transaction and query in this class runs against. The adapters and the
     * shared statement are also built from it and compile their statements through it.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter that binds seven values per entity in a fixed order. That order must match
     * the placeholders of its query text.
     */
    public final EntityInsertionAdapter<BoxNotification> __insertionAdapterOfBoxNotification;

    /**
     * Delete adapter that binds only the entity id.
     */
    public final EntityDeletionOrUpdateAdapter<BoxNotification> __deletionAdapterOfBoxNotification;

    /**
     * Update adapter that binds eight values per entity: the seven column values, then the id
     * again.
     */
    public final EntityDeletionOrUpdateAdapter<BoxNotification> __updateAdapterOfBoxNotification;

    /**
     * Single-placeholder statement used by deleteByAccount. It is acquired and released around
     * each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

    public MessageBoxDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Positions 1 to 7 hold id, markRead, time, content, boxType, userAccount and sessionId.
        // Reordering these binds without changing the query text would write values into the wrong
        // columns.
        this.__insertionAdapterOfBoxNotification = new EntityInsertionAdapter<BoxNotification>(__db) {
            @Override
            public String createQuery() {
                // Room reads this text when it first compiles the shared insert statement. It then
                // reuses the compiled statement for later inserts while it is free.
                return DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final BoxNotification value) {
                // A null id is bound as SQL NULL rather than skipped, so every later position
                // keeps its number. What the table does with a NULL id depends on its schema.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                final int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0. The
                // readers below turn it back with a nonzero test.
                _tmp = value.isMarkRead() ? 1 : 0;
                statement.bindLong(2, _tmp);
                // time is a primitive long, so it needs no null branch and is always bound as a
                // number.
                statement.bindLong(3, value.getTime());
                // Each of the four string fields gets a null check because bindString does not
                // accept null. A null field is bound as SQL NULL instead.
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getBoxType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBoxType());
                }
                if (value.getUserAccount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserAccount());
                }
                if (value.getSessionId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSessionId());
                }
            }
        };
        // Binds only the id at position 1, so nothing but the id of each passed object reaches the
        // delete statement. Its other fields play no part.
        this.__deletionAdapterOfBoxNotification = new EntityDeletionOrUpdateAdapter<BoxNotification>(__db) {
            @Override
            public String createQuery() {
                return DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final BoxNotification value) {
                // A null id is still bound, as SQL NULL, so the statement runs instead of failing
                // on a missing value.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
            }
        };
        // Binds the seven column values at positions 1 to 7 in the same order as the insert
        // adapter, then the id again at 8. The query text therefore has eight placeholders, and
        // the id is the only value bound twice.
        this.__updateAdapterOfBoxNotification = new EntityDeletionOrUpdateAdapter<BoxNotification>(__db) {
            @Override
            public String createQuery() {
                return DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final BoxNotification value) {
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                final int _tmp;
                _tmp = value.isMarkRead() ? 1 : 0;
                statement.bindLong(2, _tmp);
                statement.bindLong(3, value.getTime());
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getBoxType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBoxType());
                }
                if (value.getUserAccount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserAccount());
                }
                if (value.getSessionId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSessionId());
                }
                // Second binding of the id, at the last position. It reads the same getter as
                // position 1, so both positions always hold the same value for one entity.
                if (value.get_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.get_id());
                }
            }
        };
        // Shared statement for deleteByAccount. acquire returns the cached compiled statement when
        // it is free and a freshly compiled one when another call holds it.
        this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
                final String _query = DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
                return _query;
            }
        };
    }

    @Override
    public void insert(final BoxNotification... beans) {
        // Throws if the caller is inside a Room suspending transaction, before any transaction is
        // opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoxNotification.insert(beans);
            // Marks the transaction for commit. This is reached only when every insert returned
            // normally.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths, committing when the transaction was marked successful and
            // rolling back otherwise, so no transaction is left open.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final BoxNotification... beans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete statement once for each entity, all inside this one
            // transaction. A statement that changes no row raises no error. The total row count it
            // returns is dropped, so callers cannot tell how many rows were removed.
            __deletionAdapterOfBoxNotification.handleMultiple(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final BoxNotification... beans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As in delete, the per-entity statements run in one transaction and an entity that
            // changes no row raises no error. The summed count from handleMultiple is discarded.
            __updateAdapterOfBoxNotification.handleMultiple(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByAccount(final String account) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and must be handed back with
        // release, which the finally block does after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccount.acquire();
        int _argIndex = 1;
        if (account == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, account);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release is last in the finally block, so the statement goes back even when the
            // delete throws. A later call can then reuse the cached statement instead of compiling
            // a new one.
            __preparedStmtOfDeleteByAccount.release(_stmt);
        }
    }

    /**
     * Reads one page of notifications. Arguments are bound by position: userAccount at 1,
     * boxSystem at 2, 3 and 4, lastRowId at 5 and size at 6. The query text therefore uses
     * boxSystem in three places. For example, userAccount "a", boxSystem "inbox", lastRowId 40 and
     * size 20 bind ("a", "inbox", "inbox", "inbox", 40, 20).
     */
    @Override
    public List<BoxNotification> loadPage(final String userAccount, final String boxSystem,
            final long lastRowId, final int size) {
        DecoderHolder.decode(new byte[]{}, new byte[]{});
        final String _sql = DecoderHolder.decode(new byte[]{}, new byte[]{});
        // This must equal the number of placeholders in the query text. RoomSQLiteQuery.acquire
        // reuses a pooled query with room for at least this many arguments.
        final int _argCount = 6;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userAccount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userAccount);
        }
        _argIndex = 2;
        // boxSystem is bound three times from the same parameter. A null value binds NULL at all
        // three positions.
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 3;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 4;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 5;
        _statement.bindLong(_argIndex, lastRowId);
        _argIndex = 6;
        // size is an int widened to long for binding. Zero or negative values pass through
        // unchanged.
        _statement.bindLong(_argIndex, size);
        // Checked after binding and before the query runs. It throws if the caller is inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // With maybeCopy false and no cancellation signal, the cursor reads straight from the
        // database rather than from an in-memory copy. It must be closed, which the finally block
        // does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks a column, so a query that omits one fails here instead of
            // leaving a field unset.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // The list is presized from the row count. An empty result returns an empty list,
            // never null.
            final List<BoxNotification> _result = new ArrayList<BoxNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoxNotification _item;
                _item = new BoxNotification();
                final Long _tmp_id;
                // id is read as a nullable Long, so a NULL column stays null instead of becoming
                // 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp_id);
                final boolean _tmpMarkRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMarkRead);
                // Any nonzero stored value reads as true: 1 and 2 both give true, and 0 gives
                // false. A NULL here would come back from getInt as 0 and so read as false.
                _tmpMarkRead = _tmp != 0;
                _item.setMarkRead(_tmpMarkRead);
                final long _tmpTime;
                // time has no null check. A NULL in this column would come back from getLong as 0.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpBoxType;
                if (_cursor.isNull(_cursorIndexOfBoxType)) {
                    _tmpBoxType = null;
                } else {
                    _tmpBoxType = _cursor.getString(_cursorIndexOfBoxType);
                }
                _item.setBoxType(_tmpBoxType);
                final String _tmpUserAccount;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmpUserAccount = null;
                } else {
                    _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmpUserAccount);
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                _item.setSessionId(_tmpSessionId);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, which closes the cursor and
            // releases the pooled query.
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to Room's pool. It must not be touched after this point.
            _statement.release();
        }
    }

    /**
     * Same binding layout as loadPage without lastRowId: userAccount at 1, boxSystem at 2 to 4 and
     * pageSize at 5, five arguments in all. Each row is mapped into BoxNotification exactly as in
     * loadPage.
     */
    @Override
    public List<BoxNotification> getNotifications(final String userAccount, final String boxSystem,
            final int pageSize) {
        DecoderHolder.decode(new byte[]{}, new byte[]{});
        final String _sql = DecoderHolder.decode(new byte[]{}, new byte[]{});
        final int _argCount = 5;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userAccount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userAccount);
        }
        _argIndex = 2;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 3;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 4;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 5;
        // pageSize is widened from int to long. Like size in loadPage, it is passed through
        // without a range check.
        _statement.bindLong(_argIndex, pageSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(new byte[]{}, new byte[]{}));
            final List<BoxNotification> _result = new ArrayList<BoxNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoxNotification _item;
                _item = new BoxNotification();
                final Long _tmp_id;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp_id);
                final boolean _tmpMarkRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMarkRead);
                _tmpMarkRead = _tmp != 0;
                _item.setMarkRead(_tmpMarkRead);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpBoxType;
                if (_cursor.isNull(_cursorIndexOfBoxType)) {
                    _tmpBoxType = null;
                } else {
                    _tmpBoxType = _cursor.getString(_cursorIndexOfBoxType);
                }
                _item.setBoxType(_tmpBoxType);
                final String _tmpUserAccount;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmpUserAccount = null;
                } else {
                    _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmpUserAccount);
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                _item.setSessionId(_tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData for a query with one argument, userAccount at position 1. The query is
     * acquired and bound once here, and every LiveData refresh reruns that same bound query inside
     * the callable.
     */
    @Override
    public LiveData<List<BoxNotification>> getNotificationsLive(final String userAccount) {
        DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final String _sql = DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userAccount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userAccount);
        }
        // createLiveData runs the callable on Room's query executor while the LiveData is
        // observed. It runs again when the invalidation tracker reports a change to the tables
        // named in the first argument. The false flag means each run is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {}, false, new Callable<List<BoxNotification>>() {
            @Override
            public List<BoxNotification> call() throws Exception {
                // Each run opens a new cursor and closes it in finally, while the bound query
                // itself stays alive for later runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
                    final List<BoxNotification> _result = new ArrayList<BoxNotification>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BoxNotification _item;
                        _item = new BoxNotification();
                        final Long _tmp_id;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_id = null;
                        } else {
                            _tmp_id = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.set_id(_tmp_id);
                        final boolean _tmpMarkRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfMarkRead);
                        _tmpMarkRead = _tmp != 0;
                        _item.setMarkRead(_tmpMarkRead);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmpBoxType;
                        if (_cursor.isNull(_cursorIndexOfBoxType)) {
                            _tmpBoxType = null;
                        } else {
                            _tmpBoxType = _cursor.getString(_cursorIndexOfBoxType);
                        }
                        _item.setBoxType(_tmpBoxType);
                        final String _tmpUserAccount;
                        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                            _tmpUserAccount = null;
                        } else {
                            _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                        }
                        _item.setUserAccount(_tmpUserAccount);
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        _item.setSessionId(_tmpSessionId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is finalized, because every
                // refresh still needs it. Releasing it inside call would let the pool hand it to
                // another query while this LiveData can still rerun.
                _statement.release();
            }
        });
    }

    /**
     * Blocking read with the same single userAccount argument and the same row mapping as
     * getNotificationsLive. It runs once and returns a list.
     */
    @Override
    public List<BoxNotification> getAllNotifications(final String userAccount) {
        DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final String _sql = DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userAccount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userAccount);
        }
        // Asserted here because, unlike the LiveData variant, this query runs on the caller's
        // thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{}));
            final List<BoxNotification> _result = new ArrayList<BoxNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoxNotification _item;
                _item = new BoxNotification();
                final Long _tmp_id;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp_id);
                final boolean _tmpMarkRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMarkRead);
                _tmpMarkRead = _tmp != 0;
                _item.setMarkRead(_tmpMarkRead);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpBoxType;
                if (_cursor.isNull(_cursorIndexOfBoxType)) {
                    _tmpBoxType = null;
                } else {
                    _tmpBoxType = _cursor.getString(_cursorIndexOfBoxType);
                }
                _item.setBoxType(_tmpBoxType);
                final String _tmpUserAccount;
                if (_cursor.isNull(_cursorIndexOfUserAccount)) {
                    _tmpUserAccount = null;
                } else {
                    _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                }
                _item.setUserAccount(_tmpUserAccount);
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                _item.setSessionId(_tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Live count query. It binds userAccount at 1 and boxSystem at 2, 3 and 4, the same first four
     * arguments as loadPage.
     */
    @Override
    public LiveData<Integer> countUnread(final String userAccount, final String boxSystem) {
        DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final String _sql = DecoderHolder.Messages.decodeBytes(new byte[]{}, new byte[]{});
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userAccount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userAccount);
        }
        _argIndex = 2;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 3;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        _argIndex = 4;
        if (boxSystem == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, boxSystem);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Only the first column of the first row is read. No row, or a NULL in that
                    // column, yields null rather than 0, so observers must handle a null value as
                    // well as numbers.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released on finalize for the same reason as in getNotificationsLive: each
                // refresh reruns this bound query.
                _statement.release();
            }
        });
    }

    /**
     * Room reads this list to learn which type converters this DAO depends on. It is empty because
     * every field is mapped with plain cursor getters and the inline 1/0 boolean conversion.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
