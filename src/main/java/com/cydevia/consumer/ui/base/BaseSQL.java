/*
 * Opens the app's SQLite database file at schema version 1 and creates its user, file, video and
 * dynamic tables in onCreate. onCreate runs only when the file does not exist yet, so edits to
 * these statements reach existing installs only through a higher version and onUpgrade.
 */
package com.cydevia.consumer.ui.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQL extends SQLiteOpenHelper {
	private static final String dbName = "qmgx_data.db";
	private static final int version = 1;

	/* 用户表 */
	private static final String create_userTable = "create table table_user("
			+ "_id Integer primary key autoincrement," + "account text,"
			+ "nickname text," + "token text," + "avatar text)";

	/* 文件表 */
	private static final String create_magTable = "create table table_mag("
			+ "_id Integer primary key autoincrement," + "magId text,"
			+ "resourceId text," + "img text," + "magName text,"
			+ "magDate text," + "createTime text,"
			+ "state int default 0)";

	private static final String create_video = "create table table_video("
			+ "_id Integer primary key autoincrement," + "resourceId text,"
			+ "updateTime text," + "url text,"
			+ "state int default 0)";

	/**
	 * This table has no _id column, so it cannot back a CursorAdapter, which requires one.
	 */
	private static final String create_dynamic = "create table table_dynamic("
			+ "topicName text" + ")";

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The order of these four statements does not matter, because no table references another.
		db.execSQL(create_userTable);
		db.execSQL(create_magTable);
		db.execSQL(create_video);
		db.execSQL(create_dynamic);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public BaseSQL(Context context) {
		// A null cursor factory makes queries use the default cursor.
		super(context, dbName, null, version);
	}

}
