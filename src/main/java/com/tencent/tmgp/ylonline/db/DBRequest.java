/*
 * Holds one pending database operation: the entity to write, an optional where clause with its
 * arguments, and an integer mode; tableName starts empty and values stays null unless set
 * elsewhere.
 */
package com.tencent.tmgp.ylonline.db;

import android.content.ContentValues;

import com.tencent.tmgp.ylonline.persistence.BaseEntity;

public class DBRequest
{
  public String tableName = "";
  public BaseEntity target = null;
  public ContentValues values;
  public int mode;
  public String whereClause;
  public String[] whereArgs;
  
  public DBRequest(BaseEntity entity,String whereClause,String[] whereArgs,int mode)
  {
    this.target = entity;
    this.mode = mode;
    this.whereClause = whereClause;
    this.whereArgs = whereArgs;
  }
}
