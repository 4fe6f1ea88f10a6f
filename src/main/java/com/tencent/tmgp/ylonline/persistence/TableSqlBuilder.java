/*
 * Derives from an entity class both its create statement and, per object, the values to write.
 * Both use the one field list from fields(), so they see the same columns.
 */
package com.tencent.tmgp.ylonline.persistence;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the stored fields of an entity class to columns: String to text, byte[] to blob, float to
 * real, and int, long and boolean to integer. Other types and @Column fields are not stored.
 */
public class TableSqlBuilder {

	/**
	 * Each @PrimaryKey column is unique on its own, so a row that matches a written entity in any
	 * key is replaced, as MessageFacade.insertToList matches by uniseq or time.
	 */
	public static String build(String table, Class cls) {
		// A class with a @PrimaryKey String name and an int age gives "create table if not exists
		// T(_id integer primary key autoincrement, name text unique, age integer)".
		StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
				.append("(_id integer primary key autoincrement");
		for (Field f : fields(cls)) {
			sql.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
			if (f.isAnnotationPresent(PrimaryKey.class)) {
				sql.append(" unique");
			}
		}
		return sql.append(')').toString();
	}

	static List<Field> fields(Class cls) {
		List<Field> list = new ArrayList<Field>();
		// getFields returns public fields, inherited ones included, in no set order; BaseEntity's
		// private id and status are left out.
		for (Field f : cls.getFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Column.class) && type(f.getType()) != null) {
				list.add(f);
			}
		}
		return list;
	}

	private static String type(Class t) {
		if (t == String.class) {
			return "text";
		} else if (t == byte[].class) {
			return "blob";
		} else if (t == float.class) {
			return "real";
		} else if (t == int.class || t == long.class || t == boolean.class) {
			return "integer";
		}
		// char, double, boxed types and all others return null, which fields() reads as not
		// stored.
		return null;
	}

	/**
	 * The stored fields as they are now, after prewrite().
	 */
	public static ContentValues values(BaseEntity entity) {
		entity.prewrite();
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(entity.getClassForTable())) {
				Object o = f.get(entity);
				String name = f.getName();
				// Float is tested before Number since it is one. int and long both go in as long,
				// and a null String or byte[] field falls to the last branch and puts null.
				if (o instanceof byte[]) {
					values.put(name, (byte[]) o);
				} else if (o instanceof Boolean) {
					values.put(name, (Boolean) o);
				} else if (o instanceof Float) {
					values.put(name, (Float) o);
				} else if (o instanceof Number) {
					values.put(name, ((Number) o).longValue());
				} else {
					values.put(name, (String) o);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
}
