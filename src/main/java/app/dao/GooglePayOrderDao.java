/*
 * Room data-access interface for stored Google Play purchase orders, looked up and removed by
 * orderId and pruned by age.
 */
package app.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.db.entity.NyGooglePayOrder;

@Dao
public interface GooglePayOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NyGooglePayOrder ... orders);

    @Update
    void update(NyGooglePayOrder ... orders);

    @Delete
    void delete(NyGooglePayOrder ... orders);

    /**
     * Returns null when no row has this orderId.
     */
    @Nullable
    @Query("SELECT * FROM google_pay_order WHERE orderId = (:orderId) limit 1")
    NyGooglePayOrder findByOrderId(String orderId);

    @Query("DELETE FROM google_pay_order WHERE orderId = (:orderId)")
    void deleteByOrderId(String orderId);

    /**
     * Deletes rows whose createTime is strictly below time, so time must use the same unit as
     * createTime.
     */
    @Query("DELETE FROM google_pay_order WHERE createTime < (:time)")
    void deleteOlderThan(long time);
}
