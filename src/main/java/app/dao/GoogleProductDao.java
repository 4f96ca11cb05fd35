/*
 * Room data access for google_product rows, with replace-on-conflict inserts, updates and deletes
 * by entity, plus a lookup by productId that returns at most one row or null.
 */
package app.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvodor.nayo.db.entity.NyGoogleProduct;

@Dao
public interface GoogleProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(NyGoogleProduct... products);

    @Update
    void updateProducts(NyGoogleProduct... products);

    @Delete
    void deleteProducts(NyGoogleProduct... products);

    @Nullable
    @Query("SELECT * FROM google_product WHERE productId = (:productId) limit 1")
    NyGoogleProduct findProductById(final String productId);
}
