/*
 * Opens the database file named for a role (given name plus ".db") and builds its table from
 * AccountsDBUtils.createTableSql the first time the file is created. Upgrades change nothing, so a
 * file keeps the schema it was created with.
 */
package com.tencent.tmgp.ylonline.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tencent.tmgp.ylonline.utils.Logger;

import static com.tencent.tmgp.ylonline.db.AccountsDBUtils.createTableSql;
import static com.tencent.tmgp.ylonline.db.AccountsDBUtils.tag;

/**
 * Only onCreate builds the table. onUpgrade is empty, so raising dbVersion changes no existing
 * schema.
 */
public class DBSQLiteHelper extends SQLiteOpenHelper {

   public DBSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
      // The file on disk is the given name plus ".db".
      super(context, name + ".db", factory, version);
   }

   /**
    * SQLiteOpenHelper calls this only when the file has no schema yet, that is, on the first open.
    */
   @Override
   public void onCreate(SQLiteDatabase db) {
      try {
         // Logged before running, so the statement appears in the log even when it fails.
         Logger.info(tag, Log.INFO, "create table:" + createTableSql);
         db.execSQL(createTableSql);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }
}
