/*
 * Queues entity writes from any thread and runs them against the session of the role database now
 * named by DBUtils.dbFileName. Callers add requests through update, which also wakes a waiting
 * drain thread. processQueue empties the queue in order; readers call it before reading, so their
 * reads follow every write queued before. getSession reopens the session when the role's file path
 * changes.
 */
package com.tencent.tmgp.ylonline.db;

import android.content.Context;

import com.tencent.tmgp.ylonline.app.BaseApplication;
import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;
import com.tencent.tmgp.ylonline.persistence.TableSqlBuilder;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Writes entities to the current role's database (DBUtils.dbFileName) through a queue that
 * DBProxyThread drains in the background. A request keeps the table and values the entity had
 * when it was queued. Modes are those of PersistenceSession.write.
 */
public class DataManager {
   /** Where clause of the entity's own row; its id is read when the request runs. */
   private static final String BY_ID = "_id=?";
   private static DataManager instance;
   /**
    * Volatile so that a change made by one thread is seen by the drain thread.
    */
   volatile boolean running = true;
   /**
    * Shared by callers and the drain thread; it is also the monitor used for waking that thread.
    */
   final Queue<DBRequest> queue = new ConcurrentLinkedQueue<DBRequest>();
   private PersistenceSession session;
   private String path;

   private DataManager() {
      // The drain thread starts with the first getInstance call.
      new DBProxyThread(this).start();
   }

   public static synchronized DataManager getInstance() {
      if (instance == null) {
         instance = new DataManager();
      }
      return instance;
   }

   /**
    * The session on the current role's database file; a new one opens when the file changes.
    */
   public synchronized PersistenceSession getSession() {
      Context context = BaseApplication.getAppContext();
      // The path is worked out from DBUtils.dbFileName on every call, so switching role changes
      // the session on the next call.
      String current = context.getDatabasePath(DBUtils.dbFileName + ".db").getPath();
      if (!current.equals(path)) {
         if (session != null) {
            session.close();
         }
         path = current;
         session = new PersistenceSession(new DBSQLiteHelper(context, DBUtils.dbFileName, null, 3));
      }
      return session;
   }

   /**
    * Writes the entity's own row.
    */
   public void update(BaseEntity entity, int mode, boolean b) {
      update(entity, BY_ID, null, mode);
   }

   public void update(BaseEntity entity, String whereClause, String[] whereArgs, int mode) {
      DBRequest request = new DBRequest(entity, whereClause, whereArgs, mode);
      request.tableName = entity.getTableName();
      request.values = TableSqlBuilder.values(entity);
      // The request is added before the notify, so a thread woken by it finds the request waiting.
      queue.add(request);
      // Object.notify needs the queue's monitor held.
      synchronized (queue) {
         queue.notify();
      }
   }

   /**
    * Runs the queued requests in order. Readers call it first, so that they see every write.
    */
   public synchronized void processQueue() {
      DBRequest r;
      while ((r = queue.poll()) != null) {
         try {
            // Compared by reference: only requests made through update(entity, mode, b) get the
            // entity's id, read now. A caller passing its own "_id=?" string keeps its own args.
            String[] args = r.whereClause == BY_ID ? new String[]{String.valueOf(r.target.getId())} : r.whereArgs;
            getSession().write(r.target, r.tableName, r.values, r.whereClause, args, r.mode);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
