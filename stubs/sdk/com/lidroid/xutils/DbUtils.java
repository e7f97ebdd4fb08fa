/*
 * Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, not served by any registry here):
 * opens the app's SQLite database.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {
	private final SQLiteDatabase database;
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		// Only stored in this stub. xUtils wraps its writes in a transaction when this is set.
		this.allowTransaction = allowTransaction;
		return this;
	}
}
