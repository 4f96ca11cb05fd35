/*
 * Declares Room access to task_box_tip rows keyed by an account pair, with batch writes,
 * single-item default wrappers and observable reads.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.TaskBoxTip;

import java.util.List;

@Dao
public interface TaskBoxTipDao {

    /**
     * REPLACE overwrites a tip whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTips(TaskBoxTip... tips);

    @Delete
    void deleteTips(TaskBoxTip... tips);

    @Update
    void updateTips(TaskBoxTip... tips);

    /**
     * These defaults wrap one tip in the varargs call so callers need not build an array.
     */
    default void insert(TaskBoxTip tip) { insertTips(tip); }

    default void delete(TaskBoxTip tip) { deleteTips(tip); }

    @Delete
    void deleteTipList(List<TaskBoxTip> tips);

    @Query("SELECT * FROM task_box_tip WHERE account=(:uid) and other_account=(:otherAccount)")
    LiveData<List<TaskBoxTip>> observeTips(String uid, String otherAccount);

    @Query("SELECT * FROM task_box_tip WHERE account=(:uid) and other_account=(:otherAccount)")
    List<TaskBoxTip> findTipsByAccount(String uid, String otherAccount);

    /**
     * limit 1 gives at most one tip; the LiveData holds null when no row matches the pair.
     */
    @Query("SELECT * FROM task_box_tip WHERE account=(:uid) and other_account=(:otherAccount) limit 1")
    LiveData<TaskBoxTip> observeTip(String uid, String otherAccount);
}
