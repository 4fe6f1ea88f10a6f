/*
 * Serves one user's SQLite database at a time, its file named by the MD5 of the user key, and the
 * queries the app runs on it. Faction, family and message-search reads open the helper's database
 * directly, while role, friend and read-marking work goes through the PersistenceSession from
 * DataManager. switchUser swaps the helper when the key changes, and deleteDatabase flushes
 * DataManager's queue and closes its session before removing the file. dbFileName and entityCache
 * are static, so they are shared by every instance.
 */
package com.tencent.tmgp.ylonline.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tencent.tmassistantbase.util.MD5;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.persistence.EntityCache;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;
import com.tencent.tmgp.ylonline.persistence.TableSqlBuilder;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DBUtils {
   private SQLiteDatabase database;
   private DBSQLiteHelper helper;
   /**
    * Set by switchUser, so it names the file of whichever instance switched user last.
    */
   public static String dbFileName;
   public static String userTable = "user";
   /**
    * Compared in switchUser; because it starts empty, constructing with an empty key creates no
    * helper.
    */
   private String currentKey = "";
   public static EntityCache entityCache = new EntityCache();
   private static String tag = "DBUtils";

   public DBUtils(String key) {
      this.switchUser(key);
   }

   public SQLiteDatabase getDatabase() {
      return database;
   }

   /**
    * Reads every row of the faction table into a new card, each row replacing the last, so the
    * last row wins; a missing or empty table yields a blank card rather than null.
    */
   public FactionCard getFactionCard() {
      String sql = String.format("select * from %s", "faction");
      FactionCard card = null;
      database = helper.getReadableDatabase();
      if (!tableExists(database, "faction")) {
         card = new FactionCard();
      } else {
         Cursor cursor = database.rawQuery(sql, null);
         card = new FactionCard();
         if (cursor != null && cursor.moveToFirst()) {
            do {
               // readEntity maps the current cursor row into a new FactionCard; the loop discards
               // all but the last.
               card = (FactionCard) DataManager.getInstance().getSession().readEntity(FactionCard.class, "faction", cursor);
            } while (cursor.moveToNext());
         }

         if (cursor != null) {
            cursor.close();
         }
      }

      return card;
   }

   /**
    * Same scheme as getFactionCard for the family table: last row wins, blank card when the table
    * is missing or empty.
    */
   public FamilyCard getFamilyCard() {
      String sql = String.format("select * from %s", "family");
      FamilyCard card = null;
      database = helper.getReadableDatabase();
      if (!tableExists(database, "family")) {
         card = new FamilyCard();
      } else {
         Cursor cursor = database.rawQuery(sql, null);
         card = new FamilyCard();
         if (cursor != null && cursor.moveToFirst()) {
            do {
               card = (FamilyCard) DataManager.getInstance().getSession().readEntity(FamilyCard.class, "family", cursor);
            } while (cursor.moveToNext());
         }

         if (cursor != null) {
            cursor.close();
         }
      }

      return card;
   }

   public RoleCard getRoleCard() {
      // Found by the current user key, so after switchUser it is the new user's role; a blank card
      // is returned when none is stored.
      RoleCard card = (RoleCard) DataManager.getInstance().getSession().find(RoleCard.class, this.currentKey);
      if (card == null) {
         card = new RoleCard();
      }

      return card;
   }

   public DBSQLiteHelper getHelper() {
      return helper;
   }

   /**
    * Returns an empty list, never null, if getting the session or querying throws; the shared
    * session is closed after the query.
    */
   public List getFriendList() {
      List list = new ArrayList();

      try {
         PersistenceSession s = DataManager.getInstance().getSession();
         list = s.query(FriendCard.class, false, null, null, null, null, null, null);

         try {
            s.close();
         } catch (Exception e) {
         }
      } catch (Exception e) {
      }

      return list;
   }

   /**
    * Returns null if anything throws, including a null name, which fails at contains.
    */
   public List findFriendsByName(String name) {
      List list = null;

      try {
         if (name.contains("'")) {
            // For example "o'k" is searched as o"k, so stored names with an apostrophe won't
            // match.
            name = name.replace("'", "\"");
         }

         PersistenceSession s = DataManager.getInstance().getSession();
         // The name is wrapped in % for a substring match; any % or _ it contains still act as
         // wildcards.
         list = s.query(FriendCard.class, false, "roleName like ?", new String[]{"%" + name + "%"}, null, null, null, null);

         try {
            s.close();
         } catch (Exception e) {
         }
      } catch (Exception e) {
      }

      return list;
   }

   /**
    * Searches one conversation table, chosen by roleid and typ, across content and both role
    * names. It returns matches oldest first, or null when nothing matches.
    */
   public List searchMessages(String search, String roleid, int typ, int count, long time) {
      if (search.contains("'")) {
         search = search.replace("'", "\"");
      }

      List list = null;
      String tablename = MessageRecord.getTableName(roleid, typ);
      String sql = String.format("select * from %s where content like ? or srcrolename like ? or destrolename like ? order by time desc", tablename);
      String pattern = "%" + search + "%";
      database = helper.getReadableDatabase();
      // Running the statement built from MessageRecord before the query means the table exists
      // before it is searched.
      String tableSql = TableSqlBuilder.build(tablename, MessageRecord.class);
      database.execSQL(tableSql);
      Cursor cursor = database.rawQuery(sql, new String[]{pattern, pattern, pattern});
      if (cursor != null && cursor.moveToFirst()) {
         list = new LinkedList();
         PersistenceSession session = DataManager.getInstance().getSession();

         do {
            ChatMessage msg = (ChatMessage) session.readEntity(ChatMessage.class, tablename, cursor);
            boolean found = false;
            // A search for "i" only matches an "i" that is not part of an "<i/img" tag
            if (search.equals("i")) {
               Logger.debug(tag + "merlin", Log.INFO, "content:" + msg.content);

               int from;
               int index;
               // Walks each 'i' in the content; an 'i' found as the second character of "<i/img"
               // makes the scan jump past that tag. For "<i/img>hi" the 'i' at 1 is a tag, the
               // scan resumes at 6, and the 'i' at 8 matches.
               for (from = 0; !found; from = index) {
                  index = msg.content.indexOf('i', from);
                  Logger.debug(tag + "merlin", Log.INFO, "curr :" + index);
                  if (index > 0) {
                     // Fewer than six characters from index-1 to the end means no tag can start
                     // there, so the 'i' counts; this check also keeps the substring below in
                     // range.
                     if (msg.content.length() - index + 1 < "<i/img".length()) {
                        found = true;
                        Logger.debug(tag + "merlin", Log.INFO, "true ");
                        break;
                     }

                     Logger.debug(tag + "merlin", Log.INFO, "img length ok ");
                     String sub = msg.content.substring(index - 1, index - 1 + "<i/img".length());
                     Logger.debug(tag + "merlin", Log.INFO, "sub:" + sub);
                     if (!sub.equals("<i/img")) {
                        found = true;
                        Logger.debug(tag + "merlin", Log.INFO, "true ");
                        ++index;
                     } else {
                        // index-1 is the tag start, so this resumes the search just after the six
                        // tag characters.
                        index = index + "<i/img".length() - 1;
                     }
                  } else if (index == 0) {
                     found = true;
                     Logger.debug(tag + "merlin", Log.INFO, "true ");
                  }

                  // indexOf gave -1 (no more 'i'), or the next start is past the end, so the
                  // message is not a match unless found was already set.
                  if (index < 0 || index >= msg.content.length()) {
                     break;
                  }
               }

               if (found) {
                  // A received message with no head picture borrows the sender's gender and face
                  // id from the friend list when that friend is known.
                  if (msg.srcheadpic == 0 && !msg.isSend()) {
                     FriendCard friend = DataCenter.getInstance().getFriend(msg.srcroleid);
                     if (friend != null) {
                        msg.srcgender = friend.gender;
                        msg.srcheadpic = friend.faceid;
                     }
                  }

                  list.add(msg);
               }
            } else {
               if (msg.srcheadpic == 0 && !msg.isSend()) {
                  FriendCard friend = DataCenter.getInstance().getFriend(msg.srcroleid);
                  if (friend != null) {
                     msg.srcgender = friend.gender;
                     msg.srcheadpic = friend.faceid;
                  }
               }

               list.add(msg);
            }
         } while (cursor.moveToNext());

         session.close();
         // Only the "i" filter can leave the list empty after rows were read; empty is reported as
         // null, like no rows.
         if (list.size() == 0) {
            list = null;
         }
      }

      if (cursor != null) {
         cursor.close();
      }

      if (list != null) {
         // The query sorts newest first, so reversing hands callers the matches oldest first.
         Collections.reverse(list);
      }

      return list;
   }

   public void deleteDatabase(Context context, String userkey) {
      // The file name follows the switchUser naming: the MD5 of the user key. A missing file is
      // only logged. Queued writes land and the session closes first, so none writes it again.
      DataManager.getInstance().processQueue();
      DataManager.getInstance().getSession().close();
      String path = context.getDatabasePath(MD5.toMD5(userkey) + ".db").toString();
      File file = new File(path);
      if (file.exists()) {
         file.delete();
      } else {
         Log.i("chase", "文件已经不存在了");
      }

   }

   public void saveRoleCard(RoleCard card) {
      // Delegates the write to DataManager instead of the helper's database; the mode and flag are
      // interpreted there.
      DataManager.getInstance().update(card, 3, false);
   }

   /**
    * Does nothing when the key is unchanged; otherwise closes the old helper and opens a helper at
    * version 3 for the file named by the new key's MD5.
    */
   public void switchUser(String userkey) {
      if (!this.currentKey.equals(userkey)) {
         this.currentKey = userkey;
         dbFileName = MD5.toMD5(userkey);
         if (this.helper != null) {
            // Closed before the new helper is created so the previous user's database is released
            // first.
            this.helper.close();
            this.helper = null;
         }

         this.helper = new DBSQLiteHelper(BaseApplicationImpl.getAppContext(), dbFileName, null, 3);
      }

   }

   public void markMessagesRead(String roleid, int typ) {
      PersistenceSession s = DataManager.getInstance().getSession();
      String tablename = MessageRecord.getTableName(roleid, typ);
      // The session's check skips users who never had this conversation, so the update cannot fail
      // on a missing table.
      if (s.hasTable(tablename)) {
         String sql = String.format("update %s set isread=1 where isread=0", tablename);
         s.executeSql(sql);
      }

   }

   /**
    * Looks the name up in sqlite_master after trimming, so " faction " finds faction; a null name
    * or any query error gives false.
    */
   public boolean tableExists(SQLiteDatabase db, String tableName) {
      boolean result = false;
      if (tableName != null) {
         Cursor cursor = null;

         int number;
         try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            // count(*) always returns exactly one row, so this reads the count; the name is
            // present when it is above zero.
            if (cursor.moveToNext()) {
               number = cursor.getInt(0);
               if (number > 0) {
                  result = true;
               }
            }
         } catch (Exception e) {
         } finally {
            if (cursor != null) {
               cursor.close();
            }

         }
      }

      return result;
   }
}
