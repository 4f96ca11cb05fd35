/*
 * Room data-access interface for task messages between one account (account_id) and another
 * (to_account), read as an oldest-first thread, either once or as LiveData that updates on table
 * changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.BoxTaskMessage;

import java.util.List;

@Dao
public interface BoxTaskMsgDao {

    /**
     * REPLACE makes saving a message whose primary key already exists overwrite it, so repeated
     * saves do not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoxTaskMessage ... messages);

    @Update
    void update(BoxTaskMessage ... messages);

    @Delete
    void delete(BoxTaskMessage ... messages);

    /**
     * Same removal as delete, for callers already holding a List; rows are matched by primary key.
     */
    @Delete
    void deleteList(List<BoxTaskMessage> messages);

    @Query("SELECT * FROM box_task_msg WHERE account_id = (:uid) and to_account = (:otherAccount) ORDER BY time ASC")
    List<BoxTaskMessage> getMessages(String uid, String otherAccount);

    @Query("SELECT * FROM box_task_msg WHERE account_id = (:uid) and to_account = (:otherAccount) ORDER BY time ASC")
    LiveData<List<BoxTaskMessage>> getMessagesLive(String uid, String otherAccount);

    /**
     * Both single-row LiveData queries emit null while the pair has no rows; earliest sorts
     * ascending, latest descending, each cut to one row.
     */
    @Query("SELECT * FROM box_task_msg WHERE account_id = (:uid) and to_account = (:otherAccount) ORDER BY time ASC limit 1")
    LiveData<BoxTaskMessage> getEarliestMessage(String uid, String otherAccount);

    @Query("SELECT * FROM box_task_msg WHERE account_id = (:uid) and to_account = (:otherAccount) ORDER BY time DESC limit 1")
    LiveData<BoxTaskMessage> getLatestMessage(String uid, String otherAccount);
}
