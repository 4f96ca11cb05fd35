/*
 * Implements GooglePayOrderDao over a RoomDatabase with Room's insertion, deletion and update
 * adapters and two shared statements, all built once in the constructor and reused by every call.
 * Each write runs inside a single transaction that is marked successful only when no exception
 * escapes, so a failure part way through a batch rolls the whole call back. findByOrderId binds
 * the id into a pooled query, maps the first cursor row column by column into a NyGooglePayOrder,
 * and returns null when nothing matches. All SQL text and column names come from
 * DecoderHolder.Messages.decode at the point of use.
 */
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

import com.calvodor.nayo.db.entity.NyGooglePayOrder;

import decoding.DecoderHolder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GooglePayOrderDaoImpl implements GooglePayOrderDao {
    // Owns the transactions and connections used by every method; the same instance is handed to
    // each adapter and shared statement.
    public final RoomDatabase __db;

    // Binds eight columns per order, in the order of its bind method, before each insert.
    public final EntityInsertionAdapter<NyGooglePayOrder> __insertionAdapterOfNyGooglePayOrder;

    // Binds only the order id, at placeholder 1, so deletes match rows by that id alone.
    public final EntityDeletionOrUpdateAdapter<NyGooglePayOrder> __deletionAdapterOfNyGooglePayOrder;

    // Binds the eight column values and then the order id again, as argument 9.
    public final EntityDeletionOrUpdateAdapter<NyGooglePayOrder> __updateAdapterOfNyGooglePayOrder;

    // A shared statement keeps one compiled statement for reuse while it is free, so every acquire
    // must be paired with a release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteBeforeTime;

    // Only creates the adapters; createQuery is not called until a statement is first acquired.
    public GooglePayOrderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNyGooglePayOrder = new EntityInsertionAdapter<NyGooglePayOrder>(__db) {
            @Override
            public String createQuery() {
                // bind below assumes this query takes eight placeholders in the order orderId,
                // productId, productType, payProductType, payAmount, coinAmount, createTime, ext.
                return DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NyGooglePayOrder value) {
                // Each String column binds SQL NULL when its getter returns null, because
                // bindString does not accept null.
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductType());
                }
                if (value.getPayProductType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayProductType());
                }
                if (value.getPayAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPayAmount());
                }
                if (value.getCoinAmount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCoinAmount());
                }
                // createTime goes through bindLong with no null check, unlike the String columns.
                stmt.bindLong(7, value.getCreateTime());
                if (value.getExt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExt());
                }
            }
        };
        this.__deletionAdapterOfNyGooglePayOrder = new EntityDeletionOrUpdateAdapter<NyGooglePayOrder>(__db) {
            @Override
            public String createQuery() {
                return DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NyGooglePayOrder value) {
                // The deletion query must have the key as its only placeholder.
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
            }
        };
        this.__updateAdapterOfNyGooglePayOrder = new EntityDeletionOrUpdateAdapter<NyGooglePayOrder>(__db) {
            @Override
            public String createQuery() {
                return DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NyGooglePayOrder value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductType());
                }
                if (value.getPayProductType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayProductType());
                }
                if (value.getPayAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPayAmount());
                }
                if (value.getCoinAmount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCoinAmount());
                }
                stmt.bindLong(7, value.getCreateTime());
                if (value.getExt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExt());
                }
                // Placeholder 9 repeats the order id, so the update query must take the eight new
                // values first and the key last.
                if (value.getOrderId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrderId());
                }
            }
        };
        this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
                return DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
            }
        };
        this.__preparedStmtOfDeleteBeforeTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
                return DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
            }
        };
    }

    // Every order is bound and executed in turn inside one transaction; an exception on any of
    // them skips setTransactionSuccessful, and endTransaction then rolls back the orders already
    // written.
    @Override
    public void insert(final NyGooglePayOrder... orders) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNyGooglePayOrder.insert(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final NyGooglePayOrder... orders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handleMultiple is not used, so callers cannot tell whether any
            // order matched a row.
            __updateAdapterOfNyGooglePayOrder.handleMultiple(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByOrderId(final String orderId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the statement is returned
        // for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (orderId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, which frees the statement for the next call.
            __preparedStmtOfDeleteByOrderId.release(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(final long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeTime.acquire();
        int _argIndex = 1;
        // The cutoff goes into the statement's single placeholder as a long.
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBeforeTime.release(_stmt);
        }
    }

    @Override
    public void delete(final NyGooglePayOrder... orders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Orders are matched only by order id, as set by the deletion adapter's bind.
            __deletionAdapterOfNyGooglePayOrder.handleMultiple(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the first matching row mapped to a new NyGooglePayOrder, or null when the cursor has
    // no rows.
    @Override
    public NyGooglePayOrder findByOrderId(final String orderId) {
        String _sql = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
        _sql = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
        final int _argCount = 1;
        // Pooled query object sized for one argument; it is released in finally after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name before any row is read, so a missing column throws
            // IllegalArgumentException even when no row matches.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfPayProductType = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfCoinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
            final NyGooglePayOrder _result;
            // Only the first row is mapped; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new NyGooglePayOrder();
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _result.setOrderId(_tmpOrderId);
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                _result.setProductId(_tmpProductId);
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                _result.setProductType(_tmpProductType);
                final String _tmpPayProductType;
                if (_cursor.isNull(_cursorIndexOfPayProductType)) {
                    _tmpPayProductType = null;
                } else {
                    _tmpPayProductType = _cursor.getString(_cursorIndexOfPayProductType);
                }
                _result.setPayProductType(_tmpPayProductType);
                final String _tmpPayAmount;
                if (_cursor.isNull(_cursorIndexOfPayAmount)) {
                    _tmpPayAmount = null;
                } else {
                    _tmpPayAmount = _cursor.getString(_cursorIndexOfPayAmount);
                }
                _result.setPayAmount(_tmpPayAmount);
                final String _tmpCoinAmount;
                if (_cursor.isNull(_cursorIndexOfCoinAmount)) {
                    _tmpCoinAmount = null;
                } else {
                    _tmpCoinAmount = _cursor.getString(_cursorIndexOfCoinAmount);
                }
                _result.setCoinAmount(_tmpCoinAmount);
                // Read without an isNull check, unlike the nullable String columns around it.
                _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _result.setExt(_tmpExt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    // An empty list means this DAO needs no Room type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
