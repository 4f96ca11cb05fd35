/*
 * Room database implementation that manages two tables and lazily creates one DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, validate and open
 * the schema, and onOpen stores the live database and starts the invalidation tracker before user
 * callbacks run. clearAllTables empties data inside one transaction on a worker thread. The two
 * DAO getters share this instance as a lock and each builds its DAO at most once, handing it this
 * database.
 */
package com.calvodor.nayo.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import decoding.DecoderHolder;

import app.dao.GooglePayOrderDao;
import app.dao.GooglePayOrderDaoImpl;
import app.dao.GoogleProductDao;
import app.dao.GoogleProductDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of PayDb that supplies the open helper, invalidation tracker, migration lists
 * and DAO instances Room asks for; every SQL text and table name here comes from DecoderHolder
 * calls rather than literals.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayDb_Impl extends PayDb {
    // Cached GooglePayOrderDao; volatile so a DAO assigned inside getRecordDao's synchronized
    // block is seen fully built by threads that read it without the lock.
    public volatile GooglePayOrderDao recordDao;

    // Cached GoogleProductDao, filled on first call to getPayDao under the same volatile
    // double-checked pattern.
    public volatile GoogleProductDao payDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, because clearing blocks on disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both statements share one transaction, so a failure in the second rolls back the
            // first as well.
            super.beginTransaction();
            _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the transaction succeeded; when it failed, endTransaction rolls
            // back, and the follow-up statements below still run.
            super.endTransaction();
            _db.query(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).close();
            // The last statement runs only when no enclosing transaction is still open, for
            // example when clearAllTables was called from inside another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views, so the tracker watches just the two
        // table names passed last.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper factory from the configuration builds the SQLite helper; RoomOpenHelper sits
        // between it and the delegate below and decides when to create, migrate or validate.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created; the four statements build the
                // schema that onValidateSchema later checks.
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called when Room falls back to a destructive migration; the tables go first,
                // then each registered callback learns of it.
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                if (PayDb_Impl.this.mCallbacks != null) {
                    int _size = PayDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PayDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PayDb_Impl.this.mCallbacks != null) {
                    int _size = PayDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PayDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialised before user callbacks,
                // so a callback's queries and observers already work.
                PayDb_Impl.this.mDatabase = _db;
                PayDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PayDb_Impl.this.mCallbacks != null) {
                    int _size = PayDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PayDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrations run so they cannot fire
                // on half-migrated tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing to restore after migration in this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of the first table: six columns, of which the first is the
                // primary key (position 1) and not null, and the fourth is not null with a default
                // value; the rest are nullable.
                HashMap<String, TableInfo.Column> _columnsGoogleOrderRecord = new HashMap<>(6);
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 1, null, 1));
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, DecoderHolder.decode(new byte[]{}, new byte[]{}), 1));
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleOrderRecord.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGoogleOrderRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGoogleOrderRecord = new HashSet<>(0);
                TableInfo _infoGoogleOrderRecord = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsGoogleOrderRecord, _foreignKeysGoogleOrderRecord, _indicesGoogleOrderRecord);
                // Reads the table's real layout from the open database; TableInfo.equals compares
                // columns, foreign keys and indices, so one column of differing type or
                // nullability fails validation.
                TableInfo _existingGoogleOrderRecord = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (!_infoGoogleOrderRecord.equals(_existingGoogleOrderRecord)) {
                    // The first mismatch returns at once with a message holding the expected and
                    // the found layout; the second table is then not checked.
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoGoogleOrderRecord + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingGoogleOrderRecord);
                }
                // Second table: eight columns, first is the primary key, seventh is not null, no
                // foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsGoogleProduct = new HashMap<>(8);
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 1, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, 1));
                _columnsGoogleProduct.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGoogleProduct = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGoogleProduct = new HashSet<>(0);
                TableInfo _infoGoogleProduct = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsGoogleProduct, _foreignKeysGoogleProduct, _indicesGoogleProduct);
                TableInfo _existingGoogleProduct = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                // Validation succeeds only when both tables match; reaching here means the first
                // table already matched.
                if (_infoGoogleProduct.equals(_existingGoogleProduct)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoGoogleProduct + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingGoogleProduct);
            }
        }, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist, so Room relies on migrations supplied to the builder or
        // on destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes must be supplied to the builder.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with an empty list, telling Room neither needs a type converter
        // provided at build time.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(GoogleProductDao.class, Collections.emptyList());
        _typeConvertersMap.put(GooglePayOrderDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public GoogleProductDao getPayDao() {
        GoogleProductDao _result;
        // Fast path without locking once the DAO exists.
        if (this.payDao != null) {
            return this.payDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the fast path still create
            // only one GoogleProductDaoImpl.
            if (this.payDao == null) {
                this.payDao = new GoogleProductDaoImpl(this);
            }
            _result = this.payDao;
        }
        return _result;
    }

    @Override
    public GooglePayOrderDao getRecordDao() {
        GooglePayOrderDao _result;
        // Same double-checked creation as getPayDao, sharing this instance as the lock; only one
        // of the two DAOs is created per synchronized entry.
        if (this.recordDao != null) {
            return this.recordDao;
        }
        synchronized (this) {
            if (this.recordDao == null) {
                this.recordDao = new GooglePayOrderDaoImpl(this);
            }
            _result = this.recordDao;
        }
        return _result;
    }
}
