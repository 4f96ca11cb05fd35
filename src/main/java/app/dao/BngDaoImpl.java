/*
 * Persists BoxTaskMessage rows through Room and reads them back, either once or as LiveData that
 * re-runs its query when the invalidation tracker reports a change. The constructor builds three
 * statement adapters (insert, delete, update), each pairing SQL text from DecoderHolder.DECODER
 * with a bind method that fills the placeholders from a message's getters. The write methods wrap
 * those adapters in a database transaction. The four read methods bind two string arguments into a
 * pooled RoomSQLiteQuery, then map each cursor row back into a new BoxTaskMessage by column index.
 * A RoomSQLiteQuery must be released after its last use: the synchronous read releases it at once,
 * and the LiveData reads release it only when their callable is finalized.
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

import com.calvodor.nayo.model.BoxTaskMessage;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BngDaoImpl implements BoxTaskMsgDao {
  /**
   * Database every adapter and query in this class runs against; it is set once in the constructor
   * and read by the static getDatabase helper.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities; its bind method fills eight placeholders in a fixed column order.
   */
  public final EntityInsertionAdapter<BoxTaskMessage> __insertionAdapterOfBoxTaskMessage;

  /**
   * Removes entities; it binds only the row key, so every other field of the passed message is
   * ignored.
   */
  public final EntityDeletionOrUpdateAdapter<BoxTaskMessage> __deletionAdapterOfBoxTaskMessage;

  /**
   * Rewrites entities; it binds the same eight values as the insert adapter plus the key again as
   * a ninth argument.
   */
  public final EntityDeletionOrUpdateAdapter<BoxTaskMessage> __updateAdapterOfBoxTaskMessage;

  /**
   * All three adapters are created eagerly here and hold the same database, so the write methods
   * can use them without any further setup.
   */
  public BngDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoxTaskMessage = new EntityInsertionAdapter<BoxTaskMessage>(__db) {
      @Override
      public String createQuery() {
        // Statement text comes from the shared decoder; whatever it yields must contain exactly
        // the eight placeholders that bind fills, in the same order.
        byte[] hoverBytes = new byte[]{};
        StringDecoder hoverDecoder = DecoderHolder.DECODER;
        return hoverDecoder.decode(hoverBytes, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoxTaskMessage value) {
        // Positions 1 to 8 follow the order _id, id, questType, data, ext, time, accountId,
        // toAccount; reordering these calls without changing the SQL would store values in the
        // wrong columns.
        stmt.bindLong(1, value.get_id());
        // Each nullable string is checked first, so a null field becomes SQL NULL rather than an
        // exception; for example, a message whose getData() is null gets bindNull(4), and the read
        // methods later restore it as null through isNull.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getQuestType());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        if (value.getExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExt());
        }
        stmt.bindLong(6, value.getTime());
        if (value.getAccountId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountId());
        }
        if (value.getToAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToAccount());
        }
      }
    };
    // Deletion matches rows on the key alone, so a message whose other fields differ from the
    // stored row still removes that row.
    this.__deletionAdapterOfBoxTaskMessage = new EntityDeletionOrUpdateAdapter<BoxTaskMessage>(__db) {
      @Override
      public String createQuery() {
        byte[] hoverBytes = new byte[]{};
        StringDecoder hoverDecoder = DecoderHolder.DECODER;
        return hoverDecoder.decode(hoverBytes, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoxTaskMessage value) {
        // Position 1 is the only placeholder this statement expects; a message with _id 42 deletes
        // the row whose key is 42.
        stmt.bindLong(1, value.get_id());
      }
    };
    // Update binding mirrors the insert adapter for positions 1 to 8, then adds the key at the
    // end.
    this.__updateAdapterOfBoxTaskMessage = new EntityDeletionOrUpdateAdapter<BoxTaskMessage>(__db) {
      @Override
      public String createQuery() {
        // The decoded update text must hold nine placeholders, the last one selecting the row by
        // its key.
        byte[] hoverBytes = new byte[]{};
        StringDecoder hoverDecoder = DecoderHolder.DECODER;
        return hoverDecoder.decode(hoverBytes, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoxTaskMessage value) {
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getQuestType());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        if (value.getExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExt());
        }
        stmt.bindLong(6, value.getTime());
        if (value.getAccountId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountId());
        }
        if (value.getToAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToAccount());
        }
        // The key is bound a second time after the new column values; a message with _id 7 binds 7
        // at both position 1 and position 9.
        stmt.bindLong(9, value.get_id());
      }
    };
  }

  /**
   * Static accessor that exposes the private-use database of a given DAO instance, so callers do
   * not need a reference of their own.
   */
  public static RoomDatabase getDatabase(BngDaoImpl dao) {
    return dao.__db;
  }

  /**
   * All messages passed in one call are written inside a single transaction, so they are committed
   * together or not at all.
   */
  @Override
  public void insert(final BoxTaskMessage... bean) {
    // Room throws here if the call is made from inside a suspending (coroutine) transaction, where
    // a blocking transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For three messages, three rows are inserted; if the second one throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first.
      __insertionAdapterOfBoxTaskMessage.insert(bean);
      // Marks the transaction for commit; it must come after the insert and before endTransaction,
      // or the work is discarded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed and the
      // connection is not left locked.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BoxTaskMessage... bean) {
    // Same transaction pattern as insert; handleMultiple runs the delete statement once per
    // message.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBoxTaskMessage.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete with identical behaviour; an empty list opens and commits a transaction
   * that changes nothing.
   */
  @Override
  public void deleteList(final List<BoxTaskMessage> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBoxTaskMessage.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BoxTaskMessage... bean) {
    // Each message is rewritten in turn within one transaction, using the key bound at position 9
    // to find its row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBoxTaskMessage.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding at most one message for the given account pair, or null when the
   * query yields no row.
   */
  @Override
  public LiveData<BoxTaskMessage> getLatestMessage(final String accountId, final String toAcct) {
    byte[] _dec_s = new byte[]{};
    final StringDecoder decoder = DecoderHolder.DECODER;
    decoder.decode(_dec_s, new byte[]{});
    final String _sql = decoder.decode(new byte[]{}, new byte[]{});
    // Takes a pooled query object sized for two arguments; it stays bound and is reused each time
    // the LiveData recomputes, so it is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null account id is bound as SQL NULL rather than skipped, so the argument count always
    // stays at two.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    if (toAcct == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toAcct);
    }
    // The callable runs on Room's query executor whenever the LiveData is active and invalidated,
    // not on the calling thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<BoxTaskMessage>() {
      @Override
      public BoxTaskMessage call() throws Exception {
        // The cursor is opened on every recomputation and closed in the finally block, so a thrown
        // mapping error cannot leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          byte[] _dec_from = new byte[]{};
          final StringDecoder decoder = DecoderHolder.DECODER;
          // Column positions are looked up by name before any row is read; getColumnIndexOrThrow
          // throws if the result set lacks a column, which fails the recomputation instead of
          // reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(_dec_from, new byte[]{}));
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final BoxTaskMessage _result;
          // Only the first row is mapped; any further rows the query returns are ignored, and an
          // empty result yields null.
          if (_cursor.moveToFirst()) {
            _result = new BoxTaskMessage();
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _result.setId(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQuestType);
            _result.setQuestType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfData);
            }
            _result.setData(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExt);
            }
            _result.setExt(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccountId);
            }
            _result.setAccountId(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfToAccount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfToAccount);
            }
            _result.setToAccount(_tmp_7);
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
        // Releasing here returns the pooled statement once the callable is garbage collected,
        // since the LiveData may re-run the same bound statement many times before then.
        _statement.release();
      }
    });
  }

  /**
   * Same single-row LiveData read as getLatestMessage, differing only in the SQL text the decoder
   * supplies; it also yields null on an empty result.
   */
  @Override
  public LiveData<BoxTaskMessage> getEarliestMessage(final String accountId, final String toAcct) {
    byte[] _dec_s = new byte[]{};
    final StringDecoder decoder = DecoderHolder.DECODER;
    decoder.decode(_dec_s, new byte[]{});
    final String _sql = decoder.decode(new byte[]{}, new byte[]{});
    // Pooled statement with two argument slots, released in the callable's finalize rather than
    // after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    if (toAcct == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toAcct);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<BoxTaskMessage>() {
      @Override
      public BoxTaskMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          byte[] _dec_from = new byte[]{};
          final StringDecoder decoder = DecoderHolder.DECODER;
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(_dec_from, new byte[]{}));
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final BoxTaskMessage _result;
          // moveToFirst returns false on an empty cursor, which is how the null result is chosen.
          if (_cursor.moveToFirst()) {
            _result = new BoxTaskMessage();
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _result.setId(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQuestType);
            _result.setQuestType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfData);
            }
            _result.setData(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExt);
            }
            _result.setExt(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccountId);
            }
            _result.setAccountId(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfToAccount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfToAccount);
            }
            _result.setToAccount(_tmp_7);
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
        _statement.release();
      }
    });
  }

  /**
   * LiveData counterpart of getMessages: each recomputation returns a fresh list of every row the
   * query yields, empty when no row matches.
   */
  @Override
  public LiveData<List<BoxTaskMessage>> getMessagesLive(final String accountid, final String toac) {
    byte[] _dec_s = new byte[]{};
    final StringDecoder decoder = DecoderHolder.DECODER;
    decoder.decode(_dec_s, new byte[]{});
    final String _sql = decoder.decode(new byte[]{}, new byte[]{});
    // The bound statement is kept for the life of the LiveData and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountid);
    }
    _argIndex = 2;
    if (toac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toac);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<BoxTaskMessage>>() {
      @Override
      public List<BoxTaskMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          byte[] _dec_from = new byte[]{};
          final StringDecoder decoder = DecoderHolder.DECODER;
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(_dec_from, new byte[]{}));
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
          // Capacity is taken from the cursor's row count, so the list does not resize while rows
          // are added.
          final List<BoxTaskMessage> _result = new ArrayList<BoxTaskMessage>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once and an
          // empty cursor leaves the list empty rather than null.
          while(_cursor.moveToNext()) {
            final BoxTaskMessage _item;
            _item = new BoxTaskMessage();
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _item.setId(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQuestType);
            _item.setQuestType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExt);
            }
            _item.setExt(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfToAccount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfToAccount);
            }
            _item.setToAccount(_tmp_7);
            // Each row gets its own new BoxTaskMessage, so entries in the list never share state.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read that runs the query on the calling thread and returns the complete list at once;
   * it never returns null, only an empty list when nothing matches.
   */
  @Override
  public List<BoxTaskMessage> getMessages(final String fromAcc, final String toAcc) {
    byte[] _dec_s = new byte[]{};
    final StringDecoder decoder = DecoderHolder.DECODER;
    decoder.decode(_dec_s, new byte[]{});
    final String _sql = decoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fromAcc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromAcc);
    }
    _argIndex = 2;
    if (toAcc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toAcc);
    }
    // Checked before the cursor opens, so a call from inside a suspending transaction fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      byte[] _dec_from = new byte[]{};
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(_dec_from, new byte[]{}));
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, decoder.decode(new byte[]{}, new byte[]{}));
      // The row count sets the list's initial capacity; a result of five rows allocates room for
      // exactly five entries.
      final List<BoxTaskMessage> _result = new ArrayList<BoxTaskMessage>(_cursor.getCount());
      // Rows are mapped in cursor order, so the list keeps whatever ordering the SQL text
      // produces.
      while(_cursor.moveToNext()) {
        final BoxTaskMessage _item;
        _item = new BoxTaskMessage();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        _item.setId(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfQuestType);
        _item.setQuestType(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmp_4);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfToAccount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfToAccount);
        }
        _item.setToAccount(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns both resources even when
      // a column lookup or mapping step throws.
      _cursor.close();
      // Unlike the LiveData reads, this statement is used only once, so it goes back to the pool
      // immediately.
      _statement.release();
    }
  }

  /**
   * Reports that this DAO depends on no type converters; the returned list is empty and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
