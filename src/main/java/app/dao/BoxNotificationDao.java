/*
 * Room data-access interface for per-account box notifications, newest first, optionally filtered
 * by BOX_TYPE. Paging starts with getNotifications, then loadPage continues from a last _id, and
 * the LiveData queries re-emit whenever the table changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.model.BoxNotification;

import annotations.Keep;

import java.util.List;

@Dao
public interface BoxNotificationDao {

    /**
     * An incoming row whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Keep BoxNotification ... messages);

    @Delete
    void delete(@Keep BoxNotification ... messages);

    @Query("DELETE FROM box_notification WHERE USER_ACCOUNT = (:uid)")
    void deleteByAccount(@Keep String uid);

    @Query("SELECT * FROM box_notification WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    @Keep
    List<BoxNotification> getAllNotifications(@Keep String uid);

    /**
     * A null or empty boxType disables the type filter, so one query serves the all-types view;
     * _id breaks ties between rows with equal TIME.
     */
    @Query("SELECT * FROM box_notification WHERE USER_ACCOUNT = (:uid) AND ((:boxType) IS NULL OR (:boxType) = '' OR BOX_TYPE = (:boxType)) ORDER BY TIME DESC,_id DESC LIMIT (:pageSize) ")
    @Keep
    List<BoxNotification> getNotifications(@Keep String uid, @Keep String boxType, int pageSize);

    @Query("SELECT * FROM box_notification WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    @Keep
    LiveData<List<BoxNotification>> getNotificationsLive(@Keep String uid);

    /**
     * 加载一批
     */
    @Query("SELECT * FROM box_notification WHERE USER_ACCOUNT = (:uid) AND ((:boxType) IS NULL OR (:boxType) = '' OR BOX_TYPE = (:boxType)) AND _id < (:lastId) ORDER BY TIME DESC,_id DESC LIMIT (:pageSize) ")
    @Keep
    List<BoxNotification> loadPage(@Keep String uid, @Keep String boxType, long lastId, int pageSize);

    /**
     * Counts rows with IS_MARK_READ = 0 under the same optional type filter; for example a null
     * boxType counts unread rows of every type for the account.
     */
    @Query("SELECT COUNT(*) FROM box_notification WHERE IS_MARK_READ = 0 AND USER_ACCOUNT = (:uid) AND ((:boxType) IS NULL OR (:boxType) = '' OR BOX_TYPE = (:boxType))")
    @Keep
    LiveData<Integer> countUnread(@Keep String uid, @Keep String boxType);

    @Update
    void update(@Keep BoxNotification ... messages);
}
