/*
 * Keeps one row of login data per openid in an "accounts" table, in a database file named by the
 * MD5 digest of a fixed string, so the same file is used whatever user is signed in. getAccount
 * creates the table if needed and reads a row into an AccountCard; if reading fails it drops and
 * recreates the table empty. saveAccount stamps the login time, then updates the row for the
 * card's openid or inserts a new one. Both methods open the database through the helper made in
 * the constructor and store the handle in the shared database field.
 */
package com.tencent.tmgp.ylonline.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tencent.tmassistantbase.util.MD5;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.MessageFactory;
import com.tencent.tmgp.ylonline.utils.Logger;

public class AccountsDBUtils {
   static String tag = "AccountsDBUtils";
   /**
    * Version handed to the helper for this file; it is separate from the version 3 that DBUtils
    * gives its per-user files.
    */
   private static int dbVersion = 1;
   private String dbName;
   private Context context;
   public static String tableName = "accounts";
   private DBSQLiteHelper helper;
   /**
    * Has no "if exists", but it only runs in getAccount after the create statement has run, so the
    * table is there to drop.
    */
   private static String dropTableSql = "drop table " + tableName;
   private SQLiteDatabase database;
   static String createTableSql;
   private static String createTableSqlSimple;

   static {
      // openid is the primary key, so the table holds at most one row per openid, which is why
      // getAccount reads only the first row and saveAccount chooses between update and insert.
      StringBuffer sql = new StringBuffer();
      sql.append("create table if not exists ").append(tableName).append("(")
            .append("openid").append(" text primary key, ")
            .append("qq").append(" text, ")
            .append("roleid").append(" text, ")
            .append("roleidL").append(" integer,")
            .append("region").append(" text,")
            .append("server").append(" text,")
            .append("serverUrl").append(" text,")
            .append("nickname").append(" text,")
            .append("logintime").append(" integer,")
            .append("headurl").append(" text")
            .append(")");

      createTableSql = sql.toString();
      // Used right after the drop, where the table is known to be gone, so the existence check is
      // not needed; the pattern has no regex metacharacters, so it is matched literally.
      createTableSqlSimple = createTableSql.replaceFirst("if not exists ","");
   }

   public AccountsDBUtils() {
      dbName = MD5.toMD5("YLonline");
      context = BaseApplicationImpl.getAppContext();
      helper = new DBSQLiteHelper(context, dbName, null, dbVersion);
   }

   /**
    * Never returns null: with no matching row, or after a failed read, the card has only openid
    * set and every other field at the AccountCard default.
    */
   public AccountCard getAccount(String openid) {
      database = helper.getReadableDatabase();
      // Creating the table first means a fresh database gives an empty result instead of a "no
      // such table" error that would send control to the recovery branch.
      database.execSQL(createTableSql);
      String sql = String.format("select * from %s where %s=?", tableName, "openid");
      AccountCard card = new AccountCard();
      Cursor cursor = null;

      try {
         // A null openid becomes the text "null" through String.valueOf, so it looks for a row
         // whose key is literally "null".
         cursor = database.rawQuery(sql, new String[]{String.valueOf(openid)});
         if (cursor != null && cursor.moveToFirst()) {
            int openidIndex = cursor.getColumnIndex("openid");
            int qqIndex = cursor.getColumnIndex("qq");
            int headUrlIndex = cursor.getColumnIndex("headurl");
            int nickIndex = cursor.getColumnIndex("nickname");
            int regionIndex = cursor.getColumnIndex("region");
            int serverIndex = cursor.getColumnIndex("server");
            int serverUrlIndex = cursor.getColumnIndex("serverUrl");
            int roleidIndex = cursor.getColumnIndex("roleid");
            int roleidLIndex = cursor.getColumnIndex("roleidL");
            int logintimeIndex = cursor.getColumnIndex("logintime");
            card.openid = cursor.getString(openidIndex);
            card.qq = cursor.getString(qqIndex);
            card.headPicUrl = cursor.getString(headUrlIndex);
            card.qqNickName = cursor.getString(nickIndex);
            card.region = cursor.getString(regionIndex);
            card.server = cursor.getString(serverIndex);
            card.serverUrl = cursor.getString(serverUrlIndex);
            card.roleid = cursor.getString(roleidIndex);
            card.roleidL = cursor.getLong(roleidLIndex);
            card.logintime = cursor.getLong(logintimeIndex);
         } else {
            card.openid = openid;
         }
      } catch (Exception ex) {
         // The table could not be read: recreate it empty
         card.openid = openid;
         // Recovery discards every saved account, not only the one asked for.
         database.execSQL(dropTableSql);
         database.execSQL(createTableSqlSimple);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
      Logger.info("spooner", Log.INFO, "AccountsDBUtils getAccount" + card.toString());
      return card;
   }

   /**
    * Overwrites the caller's card.logintime with the current timestamp before saving, so the
    * caller sees the new value too.
    */
   public void saveAccount(AccountCard card) {
      database = helper.getWritableDatabase();
      String sql = String.format("select * from %s where %s=?", tableName, "openid");
      // The lookup runs before the transaction starts and only decides which branch follows.
      Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(card.openid)});
      database.beginTransaction();

      try {
         ContentValues values = new ContentValues();
         card.logintime = MessageFactory.currentTimestamp();
         values.put("openid", card.openid);
         values.put("qq", card.qq);
         values.put("roleid", card.roleid);
         values.put("roleidL", card.roleidL);
         values.put("region", card.region);
         values.put("server", card.server);
         values.put("serverUrl", card.serverUrl);
         values.put("logintime", card.logintime);
         values.put("nickname", card.qqNickName);
         values.put("headurl", card.headPicUrl);
         // For example, the first save of openid "abc" finds no row and inserts, logging the new
         // row id; a second save finds one row and updates it, logging 1.
         if (cursor != null && cursor.getCount() > 0) {
            int result = database.update(tableName, values, "openid=?", new String[]{card.openid});
            Logger.info("spooner", Log.INFO, tag + " update result=" + result);
            Logger.info("spooner", Log.INFO, card.toString());
         } else {
            long result = database.insert(tableName, null, values);
            Logger.info("spooner", Log.INFO, tag + " insert result=" + result);
            Logger.info("spooner", Log.INFO, card.toString());
         }

         // Reached only if no exception was thrown; otherwise endTransaction rolls back the write.
         database.setTransactionSuccessful();
      } finally {
         if (cursor != null) {
            cursor.close();
         }

         database.endTransaction();
      }

   }
}
