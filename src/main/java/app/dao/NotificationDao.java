/*
 * Declares Room access to the NOTIFICATION_BEAN table: batch insert, update and delete, and reads
 * by user and read flag, each offered as a plain list or as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.NotificationRecord;

import java.util.List;

@Dao
public interface NotificationDao {
    /**
     * REPLACE makes a record whose key already exists overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotifications(NotificationRecord...notifications);

    @Delete
    void deleteNotifications(NotificationRecord...notifications);

    @Update
    void updateNotifications(NotificationRecord...notifications);

    @Delete
    void deleteNotificationList(List<NotificationRecord> tips);

    /**
     * Room re-runs this query and emits a new list whenever the table changes, newest TIME first.
     */
    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT=(:uid) ORDER BY TIME DESC")
    LiveData<List<NotificationRecord>> observeByUser(String uid);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT=(:uid) ORDER BY TIME DESC")
    List<NotificationRecord> findByUserOrderByTime(String uid);

    /**
     * The read flag is an int column compared directly, and this query matches rows of every user.
     */
    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ=(:isRead)")
    List<NotificationRecord> findByReadState(int isRead);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ=(:isRead) and USER_ACCOUNT=(:uid)")
    List<NotificationRecord> findByReadStateAndUser(int isRead,String uid);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ=(:isRead)")
    LiveData<List<NotificationRecord>> observeByReadState(int isRead);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ=(:isRead) and USER_ACCOUNT=(:uid)")
    LiveData<List<NotificationRecord>> observeByReadStateAndUser(int isRead, String uid);

}
