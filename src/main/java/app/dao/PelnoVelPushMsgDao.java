/*
 * Room data-access interface for push messages stored per receiving account (USER_ACCOUNT) and
 * sender (FROM_ACCOUNT), read oldest first, either once or as LiveData that updates on table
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

import com.calvodor.nayo.model.PelnoVelPushMessage;

import java.util.List;

@Dao
public interface PelnoVelPushMsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PelnoVelPushMessage ... messages);

    @Update
    void update(PelnoVelPushMessage ... messages);

    @Delete
    void delete(PelnoVelPushMessage ... messages);

    @Delete
    void deleteList(List<PelnoVelPushMessage> messages);

    /**
     * Both default methods only forward to the annotated delete and update, which locate the row
     * by primary key, so the message passed in must carry that key.
     */
    default void delWithId(PelnoVelPushMessage message) { delete(message); }

    default void updateWithId(PelnoVelPushMessage message) { update(message); }

    @Query("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = (:uid) and FROM_ACCOUNT = (:otherAccount) ORDER BY TIME ASC")
    List<PelnoVelPushMessage> getMessages(String uid, String otherAccount);

    @Query("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = (:uid) and FROM_ACCOUNT = (:otherAccount) ORDER BY TIME ASC")
    LiveData<List<PelnoVelPushMessage>> getMessagesLive(String uid, String otherAccount);

    /**
     * Emits null while no message exists for this account pair.
     */
    @Query("SELECT * FROM blind_box_push_msg WHERE USER_ACCOUNT = (:uid) and FROM_ACCOUNT = (:otherAccount) ORDER BY TIME ASC limit 1")
    LiveData<PelnoVelPushMessage> getEarliestMessage(String uid, String otherAccount);

}
