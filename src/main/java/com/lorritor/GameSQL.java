/*
 * Keeps the save in SQLite: row 1 of gameData holds money, discount and item counts, and each shop
 * table holds one row per item with a name column and a 0/1 bought column. onCreate builds and
 * seeds these when the database file is first created, and it reads item names through
 * MyGameCanvas.me. For that reason the canvas must be assigned before the first query.
 */
package com.lorritor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//存档：gameData 的第 1 行，及每件装备一行的商店表
public class GameSQL extends SQLiteOpenHelper {

	public GameSQL(Context context) {
		super(context, "game.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE gameData (_id INTEGER PRIMARY KEY, myMoney DEFAULT 0, discount DEFAULT 10, shoulei_num DEFAULT 0,"
				+ " dingshen_num DEFAULT 0, jinbi_num DEFAULT 0, zhuangdan_num DEFAULT 0, bishaji_num DEFAULT 0)");
		// Seeds row 1 so that later fetchData(1, ...) and updateData(1, ...) calls find a row
		// holding the column defaults, for example discount 10.
		db.execSQL("INSERT INTO gameData (_id) VALUES (?)", new Object[] { 1 });
		createShop(db, "shop_buqiang", "mp5_x", "mp5_y", MyGameCanvas.me.strBuqiang);
		createShop(db, "shop_defend", "ment_x", "ment_y", MyGameCanvas.me.strDefend);
	}

	void createShop(SQLiteDatabase db, String table, String xKey, String yKey, String[] items) {
		db.execSQL("CREATE TABLE " + table + " (" + xKey + " TEXT, " + yKey + " INTEGER DEFAULT 0)");
		for (String item : items) {
			db.execSQL("INSERT INTO " + table + " (" + xKey + ") VALUES (?)", new Object[] { item });
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void updateData(int row, String column, String value) {
		getWritableDatabase().execSQL("UPDATE gameData SET " + column + " = ? WHERE _id = ?",
				new Object[] { value, row });
	}

	/**
	 * Returns the value as a string, which callers turn into a number with Integer.parseInt.
	 */
	public String fetchData(int row, String column) {
		Cursor c = getReadableDatabase().rawQuery("SELECT " + column + " FROM gameData WHERE _id = ?",
				new String[] { String.valueOf(row) });
		try {
			c.moveToFirst();
			return c.getString(0);
		} finally {
			c.close();
		}
	}
}
