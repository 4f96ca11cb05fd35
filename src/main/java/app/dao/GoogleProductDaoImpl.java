/*
 * Persists product records through Room: the constructor builds one adapter each for insert,
 * delete and update, each binding a product's getters to its statement placeholders, and the
 * public methods run those adapters inside a database transaction. Lookups take the other path,
 * binding the id to a pooled query, reading the first row of the cursor back into a new product,
 * and then closing the cursor and releasing the query. All work shares the one database passed to
 * the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import decoding.Codecs;

import com.calvodor.nayo.db.entity.NyGoogleProduct;

import java.util.Collections;
import java.util.List;

public final class GoogleProductDaoImpl implements GoogleProductDao {
   /**
    * Database shared by every adapter and query here; all writes open and end their transactions
    * on it.
    */
   public final RoomDatabase db;
   /**
    * Binds six values in order (id, type, currency code, price in micros, ext, ext1), so the SQL
    * from createQuery must list its placeholders in that same order.
    */
   public final EntityInsertionAdapter<NyGoogleProduct> insertionAdapter;
   /**
    * Binds only the product id at index 1, so rows are matched by id alone and the other fields of
    * a passed bean are ignored.
    */
   public final EntityDeletionOrUpdateAdapter<NyGoogleProduct> deletionAdapter;
   public final EntityDeletionOrUpdateAdapter<NyGoogleProduct> updateAdapter;
   public GoogleProductDaoImpl(RoomDatabase database) {
      this.db = database;
      this.insertionAdapter = new EntityInsertionAdapter<NyGoogleProduct>(database) {
         @Override
         public String createQuery() {
            // The SQL text is kept encoded and decoded at runtime.
            return Codecs.DECODER.decode(new byte[0], new byte[0]);
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, NyGoogleProduct value) {
            // Nullable text getters go through bindNull rather than bindString, which keeps a
            // missing value stored as SQL NULL.
            if (value.getProductId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getProductId());
            }

            if (value.getProductType() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getProductType());
            }

            if (value.getPriceCurrencyCode() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getPriceCurrencyCode());
            }

            // The price is bound with bindLong and no null check, so this column always receives a
            // number.
            stmt.bindLong(4, value.getPriceAmountMicros());
            if (value.getExt() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getExt());
            }

            if (value.getExt1() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getExt1());
            }

         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NyGoogleProduct>(database) {
         @Override
         public String createQuery() {
            return Codecs.DECODER.decode(new byte[0], new byte[0]);
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, NyGoogleProduct value) {
            if (value.getProductId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getProductId());
            }

         }
      };
      // Binds seven values: the six columns as in the insert adapter, then the id again as the
      // key.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<NyGoogleProduct>(database) {
         @Override
         public String createQuery() {
            return Codecs.DECODER.decode(new byte[0], new byte[0]);
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, NyGoogleProduct value) {
            if (value.getProductId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getProductId());
            }

            if (value.getProductType() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getProductType());
            }

            if (value.getPriceCurrencyCode() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getPriceCurrencyCode());
            }

            stmt.bindLong(4, value.getPriceAmountMicros());
            if (value.getExt() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getExt());
            }

            if (value.getExt1() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getExt1());
            }

            // WHERE clause: primary key
            if (value.getProductId() == null) {
               // The new value at index 1 and the key here come from the same getter, so an update
               // can never move a row to a different id.
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getProductId());
            }

         }
      };
   }

   @Override
   public void insertProducts(NyGoogleProduct... beans) {
      // Room rejects blocking DAO calls made from inside a coroutine (suspending) transaction on
      // this thread.
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         // Every bean is inserted in turn with one compiled statement; an empty varargs array
         // writes nothing but still commits.
         this.insertionAdapter.insert(beans);
         // Marking success only after all inserts means a failure on any bean makes endTransaction
         // roll back the whole batch.
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public NyGoogleProduct findProductById(String productId) {
      Codecs.DECODER.decode(new byte[0], new byte[0]);
      // The 1 is the number of bind arguments the pooled query reserves; it must match the single
      // placeholder bound below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Codecs.DECODER.decode(new byte[0], new byte[0]), 1);
      if (productId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, productId);
      }
      this.db.assertNotSuspendingTransaction();
      RoomDatabase database = this.db;
      // false means the cursor is used directly rather than copied into memory, so it must be
      // closed before returning.
      Cursor cursor = DBUtil.query(database, query, false, null);
      NyGoogleProduct result;
      try {
         // Each column index is looked up by name and throws if the result lacks that column, so a
         // schema mismatch fails here and not during mapping.
         int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         int amountMicrosIndex = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         int ext1Index = CursorUtil.getColumnIndexOrThrow(cursor, Codecs.DECODER.decode(new byte[0], new byte[0]));
         NyGoogleProduct product = null;
         // Only the first row is read; with no matching row the method returns null and with
         // several rows the rest are ignored.
         if (cursor.moveToFirst()) {
            product = new NyGoogleProduct();
            String text;
            // Each nullable column is checked with isNull first, so an SQL NULL becomes a Java
            // null and not an empty string.
            if (cursor.isNull(productIdIndex)) {
               text = null;
            } else {
               text = cursor.getString(productIdIndex);
            }

            product.setProductId(text);
            if (cursor.isNull(productTypeIndex)) {
               text = null;
            } else {
               text = cursor.getString(productTypeIndex);
            }

            product.setProductType(text);
            if (cursor.isNull(currencyCodeIndex)) {
               text = null;
            } else {
               text = cursor.getString(currencyCodeIndex);
            }

            product.setPriceCurrencyCode(text);
            product.setPriceAmountMicros(cursor.getLong(amountMicrosIndex));
            if (cursor.isNull(extIndex)) {
               text = null;
            } else {
               text = cursor.getString(extIndex);
            }

            product.setExt(text);
            if (cursor.isNull(ext1Index)) {
               text = null;
            } else {
               text = cursor.getString(ext1Index);
            }

            product.setExt1(text);
         }

         result = product;
      } finally {
         // Closing the cursor and releasing the query run even if mapping throws; after release
         // the query returns to Room's pool and must not be touched.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void updateProducts(NyGoogleProduct... beans) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         // handleMultiple runs the update once per bean and returns the total count of changed
         // rows, which is discarded here; beans whose id matches no row change nothing.
         this.updateAdapter.handleMultiple(beans);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public void deleteProducts(NyGoogleProduct... beans) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         this.deletionAdapter.handleMultiple(beans);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   /**
    * The empty list tells Room this DAO needs no type converters.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
