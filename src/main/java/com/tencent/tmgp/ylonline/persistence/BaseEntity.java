/*
 * Base of every stored row. The session reads getTableName and getClassForTable to pick the table
 * and its columns, and calls the hooks around reads and writes.
 */
package com.tencent.tmgp.ylonline.persistence;

import android.database.Cursor;

/**
 * A row of the app's own small ORM. Every public field of the class given by getClassForTable()
 * that is not marked @Column is a column of the same name; the row id is kept apart in _id.
 */
public abstract class BaseEntity {
	/**
	 * Private, so the column scan skips it; the session sets it from _id.
	 */
	private long id;
	private int status;

	/**
	 * A subclass whose getClassForTable returns another class shares that class's table.
	 */
	public String getTableName() {
		return getClassForTable().getSimpleName();
	}

	public Class getClassForTable() {
		return getClass();
	}

	protected void prewrite() {
	}

	protected void postwrite() {
	}

	protected void postRead() {
	}

	/**
	 * Returns true when the entity has read the row itself; false has every stored field read by
	 * its name.
	 */
	protected boolean entityByCursor(Cursor cursor) {
		return false;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
