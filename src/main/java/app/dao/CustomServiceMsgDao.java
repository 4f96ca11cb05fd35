/*
 * Room data access for custom_service_msg rows: writes take entities as varargs, and reads come in
 * two forms. The LiveData form emits a fresh list whenever the table changes, and the plain List
 * form is fetched once on the calling thread. Filters combine the read flag, passed as an int,
 * with the user account and the time.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.CustomServiceMsg;

import java.util.List;

@Dao
public interface CustomServiceMsgDao {

    /**
     * Insert messages in database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(CustomServiceMsg... messages);

    /**
     * Update messages
     */
    @Update
    void updateMessages(CustomServiceMsg... messages);

    /**
     * delete message
     */
    @Delete
    void deleteMessages(CustomServiceMsg... messages);

    /**
     * Newest first; observers receive a new list after any write to custom_service_msg.
     */
    @Query("SELECT * FROM custom_service_msg WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    LiveData<List<CustomServiceMsg>> observeMessagesForUser(String uid);

    @Query("SELECT * FROM custom_service_msg WHERE IS_MARK_READ = (:isRead) and USER_ACCOUNT = (:uid)")
    LiveData<List<CustomServiceMsg>> observeMessagesByReadStateForUser(int isRead, String uid);

    /**
     * Not limited to one user, so unread counts across all accounts come from here.
     */
    @Query("SELECT * FROM custom_service_msg WHERE IS_MARK_READ = (:isRead)")
    LiveData<List<CustomServiceMsg>> observeMessagesByReadState(int isRead);

    /**
     * Same filter as observeMessagesByReadState but run synchronously, so Room rejects it on the
     * main thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM custom_service_msg WHERE IS_MARK_READ = (:isRead)")
    List<CustomServiceMsg> getMessagesByReadState(int isRead);

    @Query("SELECT * FROM custom_service_msg WHERE IS_MARK_READ = (:isRead) and USER_ACCOUNT = (:uid)")
    List<CustomServiceMsg> getMessagesByReadStateForUser(int isRead, String uid);

    /**
     * Keeps only rows strictly newer than time and returns at most size of them, newest first;
     * e.g. time 1000 and size 20 gives the 20 highest TIME values above 1000.
     */
    @Query("SELECT * FROM custom_service_msg WHERE IS_MARK_READ = (:isRead) and USER_ACCOUNT = (:uid) and TIME > (:time) ORDER BY TIME DESC LIMIT (:size) ")
    List<CustomServiceMsg> getMessagesForUserAfter(int isRead, String uid , long time, int size);

    @Query("SELECT * FROM custom_service_msg WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    List<CustomServiceMsg> getMessagesForUser(String uid);

    /**
     * Removes every row of the account whatever its read state.
     */
    @Query("DELETE FROM custom_service_msg WHERE USER_ACCOUNT = (:uid)")
    void deleteMessagesForUser(String uid);
}
