/*
 * Implements the Room database for AppDb. It tells Room how to build, drop, check and wipe an
 * eight-table schema at version 6, and it hands out one lazily built DAO per interface.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured open-helper factory, and
 * Room calls the delegate's hooks as the file is created, upgraded or opened. onOpen stores the
 * connection and starts the tracker that createInvalidationTracker builds over the same eight
 * table names. Each SQL text and schema name is produced at the point of use by
 * DecoderHolder.decode or DecoderHolder.Messages.decode, not held in a field. The DAO getters lock
 * on the database instance and cache their results in volatile fields.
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
import app.dao.AlertDao;
import dao.AlertDaoImpl;
import app.dao.PelnoVelPushMsgDao;
import app.dao.MessageDao;
import app.dao.BoxNotificationDao;
import app.dao.MessageBoxDaoImpl;
import app.dao.BoxTaskMsgDao;
import app.dao.BngDaoImpl;
import app.dao.MessageDao2;
import app.dao.CustomServiceMsgDao;
import dao.TaskBoxTipDaoImpl;
import app.dao.TaskBoxTipDao;
import app.dao.MessageDaoImpl;
import app.dao.MsgListShowDao;
import app.dao.NotificationDao;
import app.dao.MessageDao3;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class, so new warnings of either kind
 * added by an edit here will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
    // Lazily filled cache for getNotificationDao, holding a MessageDaoImpl once built; volatile so
    // a thread on the unlocked fast path sees a fully published instance.
    public volatile NotificationDao cachedNotificationDao;

    // Cache for getCustomServiceMsgDao, filled with a MessageDao2 on first call; public, so an
    // outside assignment of a non-null value is what the getter returns from then on.
    public volatile CustomServiceMsgDao cachedCustomServiceMsgDao;

    // Cache for getPelnoVelPushMsgDao, filled with a MessageDao on first call and read without
    // locking afterwards.
    public volatile PelnoVelPushMsgDao cachedPelnoVelPushMsgDao;

    // Cache for getTaskBoxTipDao, filled with a TaskBoxTipDaoImpl under the instance lock on first
    // call.
    public volatile TaskBoxTipDao cachedTaskBoxTipDao;

    // Cache for getBoxTaskMsgDao, filled with a BngDaoImpl on first call; stays null until that
    // getter runs.
    public volatile BoxTaskMsgDao cachedBoxTaskMsgDao;

    // Cache for getAlertDao, filled with an AlertDaoImpl on first call.
    public volatile AlertDao cachedAlertDao;

    // Cache for getBoxNotificationDao, filled with a MessageBoxDaoImpl on first call.
    public volatile BoxNotificationDao cachedBoxNotificationDao;

    // Cache for getMsgListShowDao, filled with a MessageDao3 on first call.
    public volatile MsgListShowDao cachedMsgListShowDao;

    // Room calls this once while the database is being initialised. The helper it returns is the
    // only route to the file, so the schema version, the identity hashes and the validation below
    // decide whether an existing file is accepted, migrated or rejected.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(6) makes 6 the SQLite user_version. A file with a lower version goes through
        // the migrations, and a file with a higher version goes through the downgrade path. The
        // two strings passed after the delegate are Room's identity hash and legacy hash, which
        // are compared with the hash stored in the file when it opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            // Run only when the file has no schema yet. Room then calls onCreate, and it validates
            // with onValidateSchema when the file comes from a prepackaged source.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Eleven statements run in this fixed order on one connection. A statement that
                // depends on an earlier one, such as an index on a table, must stay after it, and
                // a failure in any one stops the rest.
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            }

            // Used for destructive migration when no migration path exists. It runs the drop
            // statements, then tells every registered callback, so user code sees
            // onDestructiveMigration after the tables are gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Eight drop statements run in order. The validator below checks eight tables, so
                // adding a table means adding a statement here, in createAllTables and in
                // clearAllTables.
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                _db.execSQL(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // mCallbacks is null when no RoomDatabase.Callback was added to the builder. The
                // index loop with a cached size visits callbacks in registration order without
                // creating an iterator.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a brand new file. It only forwards to the user
            // callbacks, in registration order, so their seed data lands in tables that already
            // exist.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called on every open, after any create or migrate step, so this is the one place
            // where the live connection becomes known to the RoomDatabase.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection in the base class field before anything else, because the
                // tracker setup and the user callbacks that follow may run queries through this
                // database.
                mDatabase = _db;
                // Prepares change tracking on this connection before the callbacks run, so writes
                // made inside a user onOpen callback are still reported to observers.
                internalInitInvalidationTracker(_db);
                // User onOpen callbacks run last, once the connection and the tracker are both in
                // place.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before the migrations run, Room's FTS content-sync triggers, if any exist, are
            // dropped so a migration can alter tables without old triggers firing. No FTS tables
            // are registered here, since the shadow-table map in createInvalidationTracker is
            // empty.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs rebuilding after a migration, because no FTS triggers or views are
            // declared for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 16 equals the 16 puts that follow. Column keys that decode to
                // the same name would overwrite each other and leave fewer columns than the file
                // holds, which fails the comparison.
                final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(16);
                // Column arguments are name, SQL type, notNull, primary-key position and default
                // value. A position of 1 marks the first and only key column. The other columns
                // here use 0, which means they are not part of the key.
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // A true notNull flag must match a NOT NULL constraint in the file, or the table
                // comparison fails even if the type is the same.
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected foreign-key set is empty, so any foreign key found in the file
                // makes TableInfo.equals return false.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
                // No indices are expected on this table. TableInfo.read also collects indices, so
                // an extra index created by hand fails validation.
                final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
                // Expected description built from the entity: table name, columns, foreign keys
                // and indices.
                final TableInfo _infoMessages = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final TableInfo _existingMessages = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                // equals compares the name, the column map, the foreign keys and the indices.
                // Column order in the file does not matter because columns are keyed by name.
                if (! _infoMessages.equals(_existingMessages)) {
                    // The message joins two decoded texts with the toString of the expected and
                    // the found TableInfo, so the resulting exception shows both shapes side by
                    // side.
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoMessages + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingMessages);
                }
                // Second table, with 10 columns and capacity 10. Its key column is nullable with
                // position 1, and three other columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMsgNotify = new HashMap<String, TableInfo.Column>(10);
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsgNotify.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMsgNotify = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMsgNotify = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMsgNotify = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsMsgNotify, _foreignKeysMsgNotify, _indicesMsgNotify);
                final TableInfo _existingMsgNotify = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoMsgNotify.equals(_existingMsgNotify)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoMsgNotify + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingMsgNotify);
                }
                // Third table, with 11 columns. Only the key and one other column carry
                // constraints: the key has position 1, and the last column is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPelnoVelPushMsg = new HashMap<String, TableInfo.Column>(11);
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPelnoVelPushMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPelnoVelPushMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPelnoVelPushMsg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPelnoVelPushMsg = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsPelnoVelPushMsg, _foreignKeysPelnoVelPushMsg, _indicesPelnoVelPushMsg);
                final TableInfo _existingPelnoVelPushMsg = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoPelnoVelPushMsg.equals(_existingPelnoVelPushMsg)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoPelnoVelPushMsg + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingPelnoVelPushMsg);
                }
                // Fourth table, with 15 columns and capacity 15. Two columns are NOT NULL, and the
                // key column sits at position 1.
                final HashMap<String, TableInfo.Column> _columnsTaskBoxTip = new HashMap<String, TableInfo.Column>(15);
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBoxTip.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskBoxTip = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskBoxTip = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskBoxTip = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsTaskBoxTip, _foreignKeysTaskBoxTip, _indicesTaskBoxTip);
                final TableInfo _existingTaskBoxTip = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoTaskBoxTip.equals(_existingTaskBoxTip)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoTaskBoxTip + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingTaskBoxTip);
                }
                // Fifth table, with 8 columns. It is the only table whose key column is declared
                // NOT NULL, so changing that field's nullability in the entity requires a
                // migration.
                final HashMap<String, TableInfo.Column> _columnsBoxTaskMsg = new HashMap<String, TableInfo.Column>(8);
                // Key column with notNull true and position 1. Against a file where this column
                // allows null, equals fails and opening stops.
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoxTaskMsg.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBoxTaskMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBoxTaskMsg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBoxTaskMsg = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsBoxTaskMsg, _foreignKeysBoxTaskMsg, _indicesBoxTaskMsg);
                final TableInfo _existingBoxTaskMsg = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoBoxTaskMsg.equals(_existingBoxTaskMsg)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoBoxTaskMsg + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingBoxTaskMsg);
                }
                // Sixth table, with 7 columns, where only the last column is NOT NULL besides the
                // key at position 1.
                final HashMap<String, TableInfo.Column> _columnsAlertTable = new HashMap<String, TableInfo.Column>(7);
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlertTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlertTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlertTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlertTable = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsAlertTable, _foreignKeysAlertTable, _indicesAlertTable);
                final TableInfo _existingAlertTable = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoAlertTable.equals(_existingAlertTable)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoAlertTable + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingAlertTable);
                }
                // Seventh table, with 7 columns. Two of them, right after the key, are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsNotifyUnRead = new HashMap<String, TableInfo.Column>(7);
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyUnRead.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyUnRead = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotifyUnRead = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotifyUnRead = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsNotifyUnRead, _foreignKeysNotifyUnRead, _indicesNotifyUnRead);
                final TableInfo _existingNotifyUnRead = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (! _infoNotifyUnRead.equals(_existingNotifyUnRead)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoNotifyUnRead + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingNotifyUnRead);
                }
                // Eighth and last table checked, with 7 columns. It is the only table that also
                // expects an index.
                final HashMap<String, TableInfo.Column> _columnsIndexedTable = new HashMap<String, TableInfo.Column>(7);
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndexedTable.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIndexedTable = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 1 matches the single index added next. A second index in the file, or a
                // missing one, fails the comparison.
                final HashSet<TableInfo.Index> _indicesIndexedTable = new HashSet<TableInfo.Index>(1);
                // The Index arguments are its name, its unique flag, its column list and its sort
                // orders. The index must be unique in the file as well, and a non-unique index
                // with the same name does not match.
                _indicesIndexedTable.add(new TableInfo.Index(DecoderHolder.decode(new byte[]{}, new byte[]{}), true, Arrays.asList(new String[]{}), Arrays.asList(new String[]{})));
                final TableInfo _infoIndexedTable = new TableInfo(DecoderHolder.decode(new byte[]{}, new byte[]{}), _columnsIndexedTable, _foreignKeysIndexedTable, _indicesIndexedTable);
                final TableInfo _existingIndexedTable = TableInfo.read(_db, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                // Same check as for the other tables, but here the index set also takes part in
                // the comparison.
                if (! _infoIndexedTable.equals(_existingIndexedTable)) {
                    return new RoomOpenHelper.ValidationResult(false, DecoderHolder.decode(new byte[]{}, new byte[]{}) + _infoIndexedTable + DecoderHolder.decode(new byte[]{}, new byte[]{}) + _existingIndexedTable);
                }
                // Reached only when all eight tables matched. A null message is allowed because
                // Room reads it only on failure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // The helper configuration carries the context, the file name and the callback built
        // above. In SupportSQLiteOpenHelper a null name gives an in-memory database that is lost
        // when the helper closes.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room builder configuration, so a custom factory set on the
        // builder decides how the file is actually opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the tracker that maps each table name to an internal id and records writes to it.
    // Observers and LiveData queries that name any other table cannot be tracked.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty because no FTS table has an external content table whose changes would need to be
        // redirected.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because no database views are declared, so no view name expands to underlying
        // tables.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Eight table names are passed, one per validated table. The tracker assigns ids by
        // position, so this list must keep covering every table that DAO queries observe.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    // Deletes the contents of every table in one transaction, then runs follow-up statements
    // outside it. It blocks, so it must not run on the main thread.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database opens the file, and runs create or migration, if that has
        // not happened yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Beginning the transaction through super rather than on _db lets RoomDatabase sync
            // the invalidation tracker first, so observers learn of the deletions.
            super.beginTransaction();
            // Eight statements, one per table. A failure here skips setTransactionSuccessful, so
            // endTransaction rolls back every statement already run.
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            // Only marks success. The commit itself happens in endTransaction in the finally
            // block.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether the statements succeeded or not. The steps after it run
            // even after a failure, while the exception still propagates.
            super.endTransaction();
            // The query result is unused, and its cursor is closed at once, so only the side
            // effect of running the statement matters.
            _db.query(DecoderHolder.decode(new byte[]{}, new byte[]{})).close();
            // Skipped when the caller holds an outer transaction, because endTransaction above
            // only closed the inner one. In that case the final statement does not run at all.
            if (!_db.inTransaction()) {
                _db.execSQL(DecoderHolder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Returns one shared DAO per database instance, using double-checked locking over the volatile
    // cache field.
    @Override
    public NotificationDao getNotificationDao() {
        // Fast path without a lock: once the field is set, every later call returns the same
        // instance.
        if (cachedNotificationDao != null) {
            return cachedNotificationDao;
        } else {
            // Locking on this shares the monitor with the other DAO getters, so two threads that
            // both saw null build the DAO only once.
            synchronized(this) {
                // Checked again inside the lock, because another thread may have filled the field
                // while this one waited.
                if(cachedNotificationDao == null) {
                    cachedNotificationDao = new MessageDaoImpl(this);
                }
                return cachedNotificationDao;
            }
        }
    }

    // Same lazy scheme, building a MessageDao2 for this interface.
    @Override
    public CustomServiceMsgDao getCustomServiceMsgDao() {
        if (cachedCustomServiceMsgDao != null) {
            return cachedCustomServiceMsgDao;
        } else {
            synchronized(this) {
                if(cachedCustomServiceMsgDao == null) {
                    cachedCustomServiceMsgDao = new MessageDao2(this);
                }
                return cachedCustomServiceMsgDao;
            }
        }
    }

    // Same lazy scheme, building a MessageDao for this interface.
    @Override
    public PelnoVelPushMsgDao getPelnoVelPushMsgDao() {
        if (cachedPelnoVelPushMsgDao != null) {
            return cachedPelnoVelPushMsgDao;
        } else {
            synchronized(this) {
                if(cachedPelnoVelPushMsgDao == null) {
                    cachedPelnoVelPushMsgDao = new MessageDao(this);
                }
                return cachedPelnoVelPushMsgDao;
            }
        }
    }

    // Same lazy scheme, building a TaskBoxTipDaoImpl for this interface.
    @Override
    public TaskBoxTipDao getTaskBoxTipDao() {
        if (cachedTaskBoxTipDao != null) {
            return cachedTaskBoxTipDao;
        } else {
            synchronized(this) {
                if(cachedTaskBoxTipDao == null) {
                    cachedTaskBoxTipDao = new TaskBoxTipDaoImpl(this);
                }
                return cachedTaskBoxTipDao;
            }
        }
    }

    // Same lazy scheme, building a BngDaoImpl for this interface.
    @Override
    public BoxTaskMsgDao getBoxTaskMsgDao() {
        if (cachedBoxTaskMsgDao != null) {
            return cachedBoxTaskMsgDao;
        } else {
            synchronized(this) {
                if(cachedBoxTaskMsgDao == null) {
                    cachedBoxTaskMsgDao = new BngDaoImpl(this);
                }
                return cachedBoxTaskMsgDao;
            }
        }
    }

    // Same lazy scheme, building an AlertDaoImpl for this interface.
    @Override
    public AlertDao getAlertDao() {
        if (cachedAlertDao != null) {
            return cachedAlertDao;
        } else {
            synchronized(this) {
                if(cachedAlertDao == null) {
                    cachedAlertDao = new AlertDaoImpl(this);
                }
                return cachedAlertDao;
            }
        }
    }

    // Same lazy scheme, building a MessageBoxDaoImpl for this interface.
    @Override
    public BoxNotificationDao getBoxNotificationDao() {
        if (cachedBoxNotificationDao != null) {
            return cachedBoxNotificationDao;
        } else {
            synchronized(this) {
                if(cachedBoxNotificationDao == null) {
                    cachedBoxNotificationDao = new MessageBoxDaoImpl(this);
                }
                return cachedBoxNotificationDao;
            }
        }
    }

    // Same lazy scheme, building a MessageDao3 for this interface.
    @Override
    public MsgListShowDao getMsgListShowDao() {
        if (cachedMsgListShowDao != null) {
            return cachedMsgListShowDao;
        } else {
            synchronized(this) {
                if(cachedMsgListShowDao == null) {
                    cachedMsgListShowDao = new MessageDao3(this);
                }
                return cachedMsgListShowDao;
            }
        }
    }

    // No automatic migrations are declared, so every upgrade path must come from migrations added
    // on the builder. Otherwise Room falls back to destructive migration if that was allowed, or
    // it fails.
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty and fixed in size. The spec map argument is not consulted because
        // there is nothing to configure.
        return Arrays.asList();
    }

    // Returns an empty, mutable set, so Room requires no AutoMigrationSpec instances from the
    // builder.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    // Room checks this map at startup. For each DAO interface, every listed converter class must
    // have been supplied through the builder.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each of the eight DAO interfaces maps to an empty list, so none needs a builder-provided
        // type converter. A DAO that later uses one must be listed with its converter here.
        _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CustomServiceMsgDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PelnoVelPushMsgDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TaskBoxTipDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BoxTaskMsgDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AlertDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BoxNotificationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MsgListShowDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
