/*
 * Reads the chat SDK's per-user SQLite file directly and counts the rows in its revoke_message
 * table that match a message uuid, which tells whether that message was revoked. The file path is
 * built from the app data directory, the app key and the current account. Any failure while
 * opening or querying leaves the count at zero, so the method then returns false.
 */
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.NIMClient;

import java.io.File;

/** 数据库帮助类，用于查询消息是否已被撤回。 */
public class ChatDatabaseHelper {
  private static final String DATABASE_NAME = "msg.db";

  public boolean isMessageRevoke(Context context, String uuid) {
    Cursor cursor = null;
    SQLiteDatabase sqLiteDatabase = null;
    int count = 0;

    try {
      String appKey = NIMClient.getAppKey();
      String account = NIMClient.getCurrentAccount();
      File dataDir = ContextCompat.getDataDir(context);
      String path =
          dataDir != null
              ? dataDir.getPath()
              : "/data/data/" + context.getPackageName();
      String dbPath = path + "/" + appKey + "/" + account + "/" + DATABASE_NAME;

      // Flag 0 opens the file read-write without creating it, so a missing file throws here and
      // the result is false.
      sqLiteDatabase = SQLiteDatabase.openDatabase(dbPath, null, 0);
      String sql = "SELECT COUNT(*) FROM revoke_message WHERE uuid = ?";

      cursor = sqLiteDatabase.rawQuery(sql, new String[] {uuid});
      if (cursor != null && cursor.moveToFirst()) {
        count = cursor.getInt(0);
      }
    } catch (Exception e) {
      // 查询失败时视为未撤回
    } finally {
      try {
        // The cursor is closed before the database it reads from, and errors while closing are
        // swallowed so they cannot mask the result.
        if (cursor != null) {
          cursor.close();
        }
        if (sqLiteDatabase != null) {
          sqLiteDatabase.close();
        }
      } catch (Exception e) {
        // 关闭失败时忽略
      }
    }
    return count > 0;
  }
}
