/*
 * Each call opens the database through the helper, makes sure the entity's table exists, then
 * works on it. query turns every cursor row into an entity through readEntity, and write picks
 * insert, update or delete by mode. All public database calls lock this session, so one session
 * runs them one at a time.
 */
package com.tencent.tmgp.ylonline.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.tmgp.ylonline.data.MessageFactory;
import com.tencent.tmgp.ylonline.data.MessageRecord;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes entities on one database file. An entity's table is created when it is first
 * written or queried. close() only releases the connection: the next call opens it again.
 */
public class PersistenceSession {
	private final SQLiteOpenHelper helper;

	public PersistenceSession(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/**
	 * Runs the create statement on every call, so a table comes into being on first use; it never
	 * adds columns to a table that already exists.
	 */
	private SQLiteDatabase open(String table, Class cls) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(TableSqlBuilder.build(table, cls));
		return db;
	}

	/**
	 * Reads the cursor's current row. A message becomes the kind of MessageRecord its msgType
	 * names, whatever class is asked for.
	 */
	public BaseEntity readEntity(Class cls, String table, Cursor cursor) {
		try {
			BaseEntity entity = MessageRecord.class.isAssignableFrom(cls)
					? MessageFactory.createRecord(cursor.getInt(cursor.getColumnIndex("msgType")))
					: (BaseEntity) cls.newInstance();
			// Fields come from the built object's own class, so a record made from msgType gets
			// its subclass's columns. A column missing from the cursor leaves the field at its
			// default.
			if (!entity.entityByCursor(cursor)) {
				for (Field f : TableSqlBuilder.fields(entity.getClass())) {
					int i = cursor.getColumnIndex(f.getName());
					Class t = f.getType();
					if (i < 0) {
						continue;
					} else if (t == String.class) {
						f.set(entity, cursor.getString(i));
					} else if (t == byte[].class) {
						f.set(entity, cursor.getBlob(i));
					} else if (t == float.class) {
						f.setFloat(entity, cursor.getFloat(i));
					} else if (t == boolean.class) {
						f.setBoolean(entity, cursor.getInt(i) != 0);
					} else if (t == int.class) {
						f.setInt(entity, cursor.getInt(i));
					} else {
						// Only long can reach this branch, since fields() keeps just the six
						// mapped types.
						f.setLong(entity, cursor.getLong(i));
					}
				}
			}
			// The id is set after the fields and before postRead, so the hook can use it.
			entity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
			entity.postRead();
			return entity;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The entity whose first @PrimaryKey field equals key, or null.
	 */
	public synchronized BaseEntity find(Class cls, String key) {
		// Only the first annotated public field counts; a class without one gives null without
		// touching the database.
		for (Field f : cls.getFields()) {
			if (f.isAnnotationPresent(PrimaryKey.class)) {
				List list = query(cls, false, f.getName() + "=?", new String[]{key}, null, null, null, null);
				return list.isEmpty() ? null : (BaseEntity) list.get(0);
			}
		}
		return null;
	}

	public synchronized List query(Class cls, boolean distinct, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
		BaseEntity blank;
		try {
			// cls needs a public no-argument constructor; the blank instance only supplies the
			// table name and the table class.
			blank = (BaseEntity) cls.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		String table = blank.getTableName();
		Cursor cursor = open(table, blank.getClassForTable()).query(distinct, table, null, selection, args, groupBy, having, orderBy, limit);
		List list = new ArrayList();
		while (cursor.moveToNext()) {
			list.add(readEntity(cls, table, cursor));
		}
		cursor.close();
		return list;
	}

	/**
	 * Creates no table; the caller must close the returned cursor.
	 */
	public synchronized Cursor rawQuery(String sql, String[] args) {
		return helper.getReadableDatabase().rawQuery(sql, args);
	}

	public synchronized boolean hasTable(String table) {
		return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "sqlite_master", "type='table' and name=?", new String[]{table}) > 0;
	}

	public synchronized void executeSql(String sql) {
		helper.getWritableDatabase().execSQL(sql);
	}

	/**
	 * Mode 3 inserts the entity, replacing a row with the same key; 1 and 4 update the rows that
	 * where selects and insert when none matches; 5 deletes them (all rows for a null where).
	 */
	public synchronized void write(BaseEntity entity, String table, ContentValues values, String where, String[] args, int mode) {
		SQLiteDatabase db = open(table, entity.getClassForTable());
		if (mode == 5) {
			db.delete(table, where, args);
		} else if (mode == 3 || db.updateWithOnConflict(table, values, where, args, SQLiteDatabase.CONFLICT_REPLACE) == 0) {
			// A failed insert returns -1 as the id; a replaced row gets a new _id.
			entity.setId(db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE));
		}
		entity.postwrite();
	}

	public synchronized void close() {
		helper.close();
	}
}
