/*
 * Stores and reads AlertMessage rows through Room. The constructor takes a RoomDatabase and builds
 * four statement helpers once; the public methods reuse them. Inserts, updates and deletes go
 * through these helpers inside a transaction. Clearing the table uses a shared statement. count,
 * findLatest and observeLatest run read queries, and the two lookups copy the first cursor row
 * into a new AlertMessage, or give null when there is no row. Each write asserts it is not inside
 * a suspending transaction, begins one, marks it successful only after the work succeeds, and ends
 * it in finally, so an exception rolls everything back.
 */
package dao;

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

import app.dao.AlertDao;
import com.calvodor.nayo.model.AlertMessage;

import decoding.DecoderHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AlertDaoImpl implements AlertDao {
  /**
   * Every method reaches this database through getDatabase, so it must be non-null from
   * construction onward.
   */
  public final RoomDatabase __db;

  /**
   * Binds seven values per row in a fixed order: id, subType, accountId, otherId, content, ext and
   * createTime.
   */
  public final EntityInsertionAdapter<AlertMessage> __insertionAdapterOfAlertMessage;

  /**
   * Binds only the id at position 1, so a row is matched by its key alone.
   */
  public final EntityDeletionOrUpdateAdapter<AlertMessage> __deletionAdapterOfAlertMessage;

  /**
   * Binds the same seven values as the insertion adapter, then binds the id once more at position
   * 8.
   */
  public final EntityDeletionOrUpdateAdapter<AlertMessage> __updateAdapterOfAlertMessage;

  /**
   * Backs deleteAll; each call acquires the compiled statement and releases it back for reuse.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Room calls each createQuery when it first needs the matching statement, not when this
   * constructor runs, so building the adapters here is cheap.
   */
  public AlertDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlertMessage = new EntityInsertionAdapter<AlertMessage>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from DecoderHolder.Messages.decode over these arrays, and the order
        // of values in bind must match its placeholders.
        final byte[] _stringDecodedBytes = {};
        final byte[] _keyBytes = {};
        return DecoderHolder.Messages.decode(_stringDecodedBytes, _keyBytes);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertMessage value) {
        // A null id is bound as NULL instead of being skipped, which keeps positions 2 to 7 fixed
        // whatever fields are missing.
        if (value.get_id() == null) {stmt.bindNull(1);} else {stmt.bindLong(1, value.get_id());}
        if (value.getSubType() == null) {stmt.bindNull(2);} else {stmt.bindString(2, value.getSubType());}
        if (value.getAccountId() == null) {stmt.bindNull(3);} else {stmt.bindString(3, value.getAccountId());}
        if (value.getOtherId() == null) {stmt.bindNull(4);} else {stmt.bindString(4, value.getOtherId());}
        if (value.getContent() == null) {stmt.bindNull(5);} else {stmt.bindString(5, value.getContent());}
        if (value.getExt() == null) {stmt.bindNull(6);} else {stmt.bindString(6, value.getExt());}
        // createTime is a primitive long, so it is always bound and needs no null branch.
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfAlertMessage = new EntityDeletionOrUpdateAdapter<AlertMessage>(__db) {
      @Override
      public String createQuery() {
        final byte[] _stringDecodedBytes = {};
        final byte[] _keyBytes = {};
        return DecoderHolder.Messages.decode(_stringDecodedBytes, _keyBytes);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertMessage value) {
        // Deletion needs only the key, bound as NULL when the message has no id.
        if (value.get_id() == null) {stmt.bindNull(1);} else {stmt.bindLong(1, value.get_id());}
      }
    };
    this.__updateAdapterOfAlertMessage = new EntityDeletionOrUpdateAdapter<AlertMessage>(__db) {
      @Override
      public String createQuery() {
        final byte[] _stringDecodedBytes = {};
        final byte[] _keyBytes = {};
        return DecoderHolder.Messages.decode(_stringDecodedBytes, _keyBytes);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertMessage value) {
        // Positions 1 to 7 mirror the insertion binding, so a change to the column order must be
        // made in both adapters.
        if (value.get_id() == null) {stmt.bindNull(1);} else {stmt.bindLong(1, value.get_id());}
        if (value.getSubType() == null) {stmt.bindNull(2);} else {stmt.bindString(2, value.getSubType());}
        if (value.getAccountId() == null) {stmt.bindNull(3);} else {stmt.bindString(3, value.getAccountId());}
        if (value.getOtherId() == null) {stmt.bindNull(4);} else {stmt.bindString(4, value.getOtherId());}
        if (value.getContent() == null) {stmt.bindNull(5);} else {stmt.bindString(5, value.getContent());}
        if (value.getExt() == null) {stmt.bindNull(6);} else {stmt.bindString(6, value.getExt());}
        stmt.bindLong(7, value.getCreateTime());
        // The id is bound a second time after the seven column values, so the statement text must
        // carry eight placeholders with the key last.
        if (value.get_id() == null) {stmt.bindNull(8);} else {stmt.bindLong(8, value.get_id());}
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final byte[] _stringDecodedBytes = {};
        final byte[] _keyBytes = {};
        DecoderHolder.Messages.decode(_stringDecodedBytes, _keyBytes);
        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
      }
    };
  }

  /**
   * Returns an empty list, so no type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  /**
   * Static accessor to the database used by every method, including the anonymous Callable in
   * observeLatest through AlertDaoImpl.this.
   */
  public static RoomDatabase getDatabase(AlertDaoImpl i){
    return i.__db;
  }

  @Override
  public int deleteAll() {
    // Throws if the calling thread is already inside a coroutine-based transaction, because a
    // blocking transaction cannot be started there.
    getDatabase(this).assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally, so the
    // shared statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    getDatabase(this).beginTransaction();
    try {
      // Returns the number of rows removed. For example, a table with 5 rows yields 5 and an empty
      // table yields 0.
      final int _result = _stmt.executeUpdateDelete();
      // Reached only when the delete did not throw; without this call endTransaction rolls the
      // deletion back.
      getDatabase(this).setTransactionSuccessful();
      return _result;
    } finally {
      getDatabase(this).endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int count() {
    // The query text is literal and takes 0 bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_alert_data", 0);
    getDatabase(this).assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(getDatabase(this), _statement, false, null);
    try {
      // COUNT(*) yields exactly one row, so the 0 fallback is used only if moveToFirst finds no
      // row at all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to Room's pool, so the pooled
      // object is not reused while the cursor is still open.
      _statement.release();
    }
  }

  @Override
  public void insert(final AlertMessage... beans) {
    getDatabase(this).assertNotSuspendingTransaction();
    getDatabase(this).beginTransaction();
    try {
      __insertionAdapterOfAlertMessage.insert(beans);
      getDatabase(this).setTransactionSuccessful();
    } finally {
      getDatabase(this).endTransaction();
    }
  }

  @Override
  public AlertMessage findLatest(final String uid, final String otherAccount, final String type) {
    final byte[] _stringDecodedBytes = {};
    final byte[] _keyBytes = {};
    DecoderHolder.decode(_stringDecodedBytes, _keyBytes);
    final String _sql = DecoderHolder.decode(new byte[]{}, new byte[]{});
    // The 3 is the number of arguments and must equal the placeholders in _sql, which are filled
    // in order with uid, otherAccount and type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Null arguments are bound as SQL NULL rather than rejected.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (otherAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherAccount);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    getDatabase(this).assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, which is why it must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(getDatabase(this), _statement, false, null);
    try {
      final byte[] _stringDecodedBytes_2 = {};
      final byte[] _keyBytes_2 = {};
      // Each column index is looked up by name before the cursor moves, and getColumnIndexOrThrow
      // throws if the result lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_2, _keyBytes_2));
      final byte[] _stringDecodedBytes_3 = {};
      final byte[] _keyBytes_3 = {};
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_3, _keyBytes_3));
      final byte[] _stringDecodedBytes_4 = {};
      final byte[] _keyBytes_4 = {};
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_4, _keyBytes_4));
      final byte[] _stringDecodedBytes_5 = {};
      final byte[] _keyBytes_5 = {};
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_5, _keyBytes_5));
      final byte[] _stringDecodedBytes_6 = {};
      final byte[] _keyBytes_6 = {};
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_6, _keyBytes_6));
      final byte[] _stringDecodedBytes_7 = {};
      final byte[] _keyBytes_7 = {};
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_7, _keyBytes_7));
      final byte[] _stringDecodedBytes_8 = {};
      final byte[] _keyBytes_8 = {};
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.decode(_stringDecodedBytes_8, _keyBytes_8));
      final AlertMessage _result;
      // Only the first row is read, even if the query returns several.
      if(_cursor.moveToFirst()) {
        _result = new AlertMessage();
        // The id is read into a boxed Long so that a NULL stored value stays null instead of
        // turning into 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmpSubType;
        if (_cursor.isNull(_cursorIndexOfSubType)) {
          _tmpSubType = null;
        } else {
          _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
        }
        _result.setSubType(_tmpSubType);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _result.setAccountId(_tmpAccountId);
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        _result.setOtherId(_tmpOtherId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final long _tmpCreateTime;
        // createTime is read with no null check because the model field is a primitive long.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final AlertMessage... beans) {
    getDatabase(this).assertNotSuspendingTransaction();
    getDatabase(this).beginTransaction();
    try {
      __updateAdapterOfAlertMessage.handleMultiple(beans);
      getDatabase(this).setTransactionSuccessful();
    } finally {
      getDatabase(this).endTransaction();
    }
  }

  /**
   * The arguments are bound once, at call time, and the same statement is run again on each
   * refresh of the returned LiveData.
   */
  @Override
  public LiveData<AlertMessage> observeLatest(final String uid, final String otherAccount,
      final String type) {
    final byte[] _stringDecodedBytes = {};
    final byte[] _keyBytes = {};
    DecoderHolder.Messages.decode(_stringDecodedBytes, _keyBytes);
    final String _sql = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (otherAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherAccount);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The false argument means the Callable is not wrapped in a transaction, and every
    // recomputation runs call again.
    return getDatabase(this).getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<AlertMessage>() {
      @Override
      public AlertMessage call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement, so later runs see current
        // data for the same three arguments.
        final Cursor _cursor = DBUtil.query(getDatabase(AlertDaoImpl.this), _statement, false, null);
        try {
          final byte[] _stringDecodedBytes_9 = {};
          final byte[] _keyBytes_9 = {};
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_9, _keyBytes_9));
          final byte[] _stringDecodedBytes_10 = {};
          final byte[] _keyBytes_10 = {};
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_10, _keyBytes_10));
          final byte[] _stringDecodedBytes_11 = {};
          final byte[] _keyBytes_11 = {};
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_11, _keyBytes_11));
          final byte[] _stringDecodedBytes_12 = {};
          final byte[] _keyBytes_12 = {};
          final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_12, _keyBytes_12));
          final byte[] _stringDecodedBytes_13 = {};
          final byte[] _keyBytes_13 = {};
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_13, _keyBytes_13));
          final byte[] _stringDecodedBytes_14 = {};
          final byte[] _keyBytes_14 = {};
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_14, _keyBytes_14));
          final byte[] _stringDecodedBytes_15 = {};
          final byte[] _keyBytes_15 = {};
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(_stringDecodedBytes_15, _keyBytes_15));
          final AlertMessage _result;
          if(_cursor.moveToFirst()) {
            _result = new AlertMessage();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _result.set_id(_tmp);
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            _result.setSubType(_tmpSubType);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _result.setAccountId(_tmpAccountId);
            final String _tmpOtherId;
            if (_cursor.isNull(_cursorIndexOfOtherId)) {
              _tmpOtherId = null;
            } else {
              _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
            }
            _result.setOtherId(_tmpOtherId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _result.setExt(_tmpExt);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive for later
          // refreshes.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool only when this Callable is finalized, because every
        // LiveData refresh needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteList(final List<AlertMessage> beans) {
    getDatabase(this).assertNotSuspendingTransaction();
    getDatabase(this).beginTransaction();
    try {
      __deletionAdapterOfAlertMessage.handleMultiple(beans);
      getDatabase(this).setTransactionSuccessful();
    } finally {
      getDatabase(this).endTransaction();
    }
  }

  @Override
  public void delete(final AlertMessage... beans) {
    getDatabase(this).assertNotSuspendingTransaction();
    getDatabase(this).beginTransaction();
    try {
      __deletionAdapterOfAlertMessage.handleMultiple(beans);
      getDatabase(this).setTransactionSuccessful();
    } finally {
      getDatabase(this).endTransaction();
    }
  }
}
