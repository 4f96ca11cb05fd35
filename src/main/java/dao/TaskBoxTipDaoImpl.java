/*
 * Stores, deletes, updates and reads the tips of the task_box_tip table through Room. Writes go
 * through prepared adapter statements inside one transaction per call. Reads bind string arguments
 * into a pooled query and map every row to a TaskBoxTip by column name. The live forms wrap the
 * same read in LiveData, so the query runs when the data is observed rather than when the method
 * is called.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.TaskBoxTipDao;
import com.calvodor.nayo.model.TaskBoxTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Room implementation of {@link TaskBoxTipDao} (table task_box_tip); its statements take parameters. */
public final class TaskBoxTipDaoImpl implements TaskBoxTipDao {
    /**
     * All adapters and queries use this database, so every statement here shares its transactions.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<TaskBoxTip> insertAdapter;
    /**
     * The delete and update adapters both find rows by _id alone.
     */
    private final EntityDeletionOrUpdateAdapter<TaskBoxTip> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<TaskBoxTip> updateAdapter;

    /**
     * The adapters are built once here and reused, so each statement text is prepared from a
     * single fixed string.
     */
    public TaskBoxTipDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<TaskBoxTip>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound _id of 0 into NULL, the same value a null _id binds.
                // OR REPLACE replaces a conflicting row instead of failing the insert.
                return "INSERT OR REPLACE INTO `task_box_tip` (`_id`, `text`, `task_id`, `task`, `button`, `vice_button`, `from_account`, `account`, `other_account`, `to_account`, `is_read`, `option`, `tips`, `icon`, `goto_url`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskBoxTip value) {
                // Placeholders are 1-based and follow the column order of the INSERT text. Moving
                // a column in the SQL means renumbering every bind below.
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
                if (value.getText() == null) stmt.bindNull(2); else stmt.bindString(2, value.getText());
                if (value.getTaskId() == null) stmt.bindNull(3); else stmt.bindString(3, value.getTaskId());
                if (value.getTask() == null) stmt.bindNull(4); else stmt.bindString(4, value.getTask());
                if (value.getButton() == null) stmt.bindNull(5); else stmt.bindString(5, value.getButton());
                if (value.getViceButton() == null) stmt.bindNull(6); else stmt.bindString(6, value.getViceButton());
                if (value.getFromAccount() == null) stmt.bindNull(7); else stmt.bindString(7, value.getFromAccount());
                if (value.getAccount() == null) stmt.bindNull(8); else stmt.bindString(8, value.getAccount());
                if (value.getOtherAccount() == null) stmt.bindNull(9); else stmt.bindString(9, value.getOtherAccount());
                if (value.getToAccount() == null) stmt.bindNull(10); else stmt.bindString(10, value.getToAccount());
                // is_read and option are bound with no null check, so their getters must return
                // plain numbers.
                stmt.bindLong(11, value.getIsRead());
                stmt.bindLong(12, value.getOption());
                if (value.getTips() == null) stmt.bindNull(13); else stmt.bindString(13, value.getTips());
                if (value.getIcon() == null) stmt.bindNull(14); else stmt.bindString(14, value.getIcon());
                if (value.getGotoUrl() == null) stmt.bindNull(15); else stmt.bindString(15, value.getGotoUrl());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TaskBoxTip>(db) {
            @Override
            public String createQuery() {
                // In SQL, `_id = NULL` never matches, so a tip whose _id is null deletes nothing.
                return "DELETE FROM `task_box_tip` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskBoxTip value) {
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskBoxTip>(db) {
            @Override
            public String createQuery() {
                // Sixteen placeholders: the first fifteen set the columns, and the last is the
                // WHERE key. OR ABORT stops the statement if it breaks a constraint.
                return "UPDATE OR ABORT `task_box_tip` SET `_id` = ?, `text` = ?, `task_id` = ?, `task` = ?, `button` = ?, `vice_button` = ?, `from_account` = ?, `account` = ?, `other_account` = ?, `to_account` = ?, `is_read` = ?, `option` = ?, `tips` = ?, `icon` = ?, `goto_url` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskBoxTip value) {
                if (value.get_id() == null) stmt.bindNull(1); else stmt.bindLong(1, value.get_id());
                if (value.getText() == null) stmt.bindNull(2); else stmt.bindString(2, value.getText());
                if (value.getTaskId() == null) stmt.bindNull(3); else stmt.bindString(3, value.getTaskId());
                if (value.getTask() == null) stmt.bindNull(4); else stmt.bindString(4, value.getTask());
                if (value.getButton() == null) stmt.bindNull(5); else stmt.bindString(5, value.getButton());
                if (value.getViceButton() == null) stmt.bindNull(6); else stmt.bindString(6, value.getViceButton());
                if (value.getFromAccount() == null) stmt.bindNull(7); else stmt.bindString(7, value.getFromAccount());
                if (value.getAccount() == null) stmt.bindNull(8); else stmt.bindString(8, value.getAccount());
                if (value.getOtherAccount() == null) stmt.bindNull(9); else stmt.bindString(9, value.getOtherAccount());
                if (value.getToAccount() == null) stmt.bindNull(10); else stmt.bindString(10, value.getToAccount());
                stmt.bindLong(11, value.getIsRead());
                stmt.bindLong(12, value.getOption());
                if (value.getTips() == null) stmt.bindNull(13); else stmt.bindString(13, value.getTips());
                if (value.getIcon() == null) stmt.bindNull(14); else stmt.bindString(14, value.getIcon());
                if (value.getGotoUrl() == null) stmt.bindNull(15); else stmt.bindString(15, value.getGotoUrl());
                // The key is bound a second time, for the WHERE clause. Since the same _id is also
                // written to the first column, the row keeps its key, and a null _id matches no
                // row.
                if (value.get_id() == null) stmt.bindNull(16); else stmt.bindLong(16, value.get_id());
            }
        };
    }

    /**
     * Runs one write as a single transaction, so a call carrying several tips writes all of them
     * or none.
     */
    private void write(Runnable work) {
        // Room's check that this blocking write is not being made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If work throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // changes back before the exception leaves the method.
            work.run();
            db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is closed on every path, whether it is
            // committed or rolled back.
            db.endTransaction();
        }
    }

    /**
     * Columns are found by name, and getColumnIndexOrThrow throws if one is missing, so every
     * query passed here must return all fifteen columns; SELECT * does. Each index is looked up
     * twice per column.
     */
    private static TaskBoxTip read(Cursor cursor) {
        TaskBoxTip item = new TaskBoxTip();
        // A NULL in a nullable column becomes a null field instead of a default value.
        item.set_id(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "_id")) ? null : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id")));
        item.setText(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "text")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")));
        item.setTaskId(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "task_id")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "task_id")));
        item.setTask(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "task")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "task")));
        item.setButton(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "button")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "button")));
        item.setViceButton(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "vice_button")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vice_button")));
        item.setFromAccount(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "from_account")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "from_account")));
        item.setAccount(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "account")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "account")));
        item.setOtherAccount(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "other_account")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "other_account")));
        item.setToAccount(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "to_account")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "to_account")));
        // is_read and option are read with getInt and no NULL check, matching how they are bound
        // on write.
        item.setIsRead(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_read")));
        item.setOption(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "option")));
        item.setTips(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "tips")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tips")));
        item.setIcon(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "icon")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon")));
        item.setGotoUrl(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "goto_url")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "goto_url")));
        return item;
    }

    /**
     * Binds each argument in order to ?1, ?2 and so on. For example, ("a", "b") binds "a" to
     * account and "b" to other_account.
     */
    private List<TaskBoxTip> queryList(String sql, String... args) {
        // Takes a pooled query sized for the argument count, and the finally block hands it back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null argument binds NULL, and `account = NULL` never matches, so that call returns
            // an empty list.
            if (args[i] == null) query.bindNull(i + 1); else query.bindString(i + 1, args[i]);
        }
        // Passes no cancellation signal, so the query runs until it finishes.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The list is pre-sized to the row count. It is empty, never null, when no row
            // matches.
            List<TaskBoxTip> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * The callable captures sql and args, and the LiveData runs queryList when it needs a value,
     * not when this method is called.
     */
    private LiveData<List<TaskBoxTip>> liveList(String sql, String... args) {
        // The second argument, false, means the computation does not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{}, false, () -> queryList(sql, args));
    }

    /**
     * Same as liveList, but it publishes only the first row, or null when nothing matches.
     */
    private LiveData<TaskBoxTip> liveFirst(String sql, String... args) {
        return db.getInvalidationTracker().createLiveData(new String[]{}, false, () -> {
            List<TaskBoxTip> list = queryList(sql, args);
            // An empty result yields null, so observers must handle a null tip.
            return list.isEmpty() ? null : list.get(0);
        });
    }

    /**
     * All tips passed in one call are inserted inside one transaction.
     */
    @Override
    public void insertTips(TaskBoxTip... tips) {
        write(() -> insertAdapter.insert(tips));
    }

    @Override
    public void deleteTips(TaskBoxTip... tips) {
        write(() -> deleteAdapter.handleMultiple(tips));
    }

    @Override
    public void updateTips(TaskBoxTip... tips) {
        write(() -> updateAdapter.handleMultiple(tips));
    }

    /**
     * The List form of deleteTips: each tip is deleted by its _id, and all in one transaction.
     */
    @Override
    public void deleteTipList(List<TaskBoxTip> tips) {
        write(() -> deleteAdapter.handleMultiple(tips));
    }

    /**
     * Runs the same SQL as findTipsByAccount but returns LiveData. Both arguments are matched
     * exactly, and a null one matches no row.
     */
    @Override
    public LiveData<List<TaskBoxTip>> observeTips(String uid, String otherAccount) {
        return liveList("SELECT * FROM task_box_tip WHERE account = ? and other_account = ?", uid, otherAccount);
    }

    /**
     * Runs on the calling thread and returns the list right away.
     */
    @Override
    public List<TaskBoxTip> findTipsByAccount(String uid, String otherAccount) {
        return queryList("SELECT * FROM task_box_tip WHERE account = ? and other_account = ?", uid, otherAccount);
    }

    /**
     * Without ORDER BY, when several rows match, which one limit 1 returns is not defined.
     */
    @Override
    public LiveData<TaskBoxTip> observeTip(String uid, String otherAccount) {
        return liveFirst("SELECT * FROM task_box_tip WHERE account = ? and other_account = ? limit 1", uid, otherAccount);
    }
}
