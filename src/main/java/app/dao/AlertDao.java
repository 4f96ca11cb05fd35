package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.AlertMessage;

import java.util.List;

/**
 * DAO that provides access to the database for {@link AlertMessage} instances.
 */
@Dao
public interface AlertDao {

    /**
     * Insert a message in the database. If the message already exists, replace it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlertMessage... message);

    /**
     * Update a message in the database.
     */
    @Update
    void update(AlertMessage... message);

    /**
     * Delete all messages.
     *
     * @return the number of deleted rows.
     */
    @Query("delete from tb_alert_data")
    int deleteAll();

    /**
     * Delete the given list of messages.
     */
    @Delete
    void deleteList(List<AlertMessage> alertMessages);

    /**
     * Delete the given messages.
     */
    @Delete
    void delete(AlertMessage... product);


    /**
     * The latest message from database by uid, otherAccount, and sub type.
     *
     * @return an observable message.
     */
    @Query("SELECT * FROM tb_alert_data WHERE accountId = (:uid) and otherId = (:otherAccount) and subType = (:subType) order by createTime Desc limit 1")
    LiveData<AlertMessage> observeLatest(String uid, String otherAccount, String subType);


    /**
     * The latest message from database by uid, otherAccount, and sub type.
     *
     * @return the message, or null if none matches.
     */
    @Query("SELECT * FROM tb_alert_data WHERE accountId = (:uid) and otherId = (:otherAccount) and subType = (:subType) order by createTime Desc limit 1")
    AlertMessage findLatest(String uid, String otherAccount, String subType);


    @Query("SELECT COUNT(*) FROM tb_alert_data")
    int count();

    default void save(AlertMessage message) { insert(message); }

    default AlertMessage findRecord(String uid, String otherAccount, String subType) { return findLatest(uid, otherAccount, subType); }
}
