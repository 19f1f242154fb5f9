/*
 * Game view that publishes itself as the static me, opens the save database and loads money,
 * discount, grenade count and the four gem counts from gameData row 1. It then fills shopBought
 * for each shop from its table. saveShopData and giveShouLei write back to the same tables the
 * constructor reads.
 */
package com.lorritor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

public class MyGameCanvas extends View implements GameInterface {

	static MyGameCanvas me;
	static Context context;
	static GameSQL sql;

	String[] strBuqiang = { "mp5", "ump45", "ak47", "m4a1", "aug", "scar",
			"arx160", "g36", "xm214" };
	String[] strDefend = { "轻甲", "中甲", "重甲", "特级防具" };
	String[] strGem_num = { "dingshen_num", "jinbi_num", "zhuangdan_num",
			"bishaji_num" };
	/**
	 * Entry i holds the count stored in column strGem_num[i].
	 */
	int[] gemBuy_num = new int[strGem_num.length];
	int buqiangLen = BUQIANG.length;
	int defendLen = FANGJU.length;
	// 各商店状态下已购买的装备
	boolean[][] shopBought = new boolean[SHOP_DEFEND + 1][];
	int[] ifBought = new int[7];
	int lightEquip;
	boolean infinateBullet;
	int myMoney;
	int discount;
	int shouLeiNum;
	int gameStatus = ST_MENU;
	GameEngine engine = new GameEngine();

	public MyGameCanvas(Context context) {
		super(context);
		// me must be set before GameSQL first opens the database, because its onCreate reads
		// strBuqiang and strDefend through me.
		me = this;
		MyGameCanvas.context = context;
		sql = new GameSQL(context);
		myMoney = Integer.parseInt(sql.fetchData(1, "myMoney"));
		discount = Integer.parseInt(sql.fetchData(1, "discount"));
		shouLeiNum = Integer.parseInt(sql.fetchData(1, "shoulei_num"));
		for (int i = 0; i < strGem_num.length; i++) {
			gemBuy_num[i] = Integer.parseInt(sql.fetchData(1, strGem_num[i]));
		}
		// The last gem column, bishaji_num, also seeds the role's bishaji count.
		engine.role.bishajiNum = gemBuy_num[3];
		initShop("mp5_x", "mp5_y", "shop_buqiang", buqiangLen, SHOP_BUQIANG);
		initShop("ment_x", "ment_y", "shop_defend", defendLen, SHOP_DEFEND);
	}

	public void saveShopData(String xKey, String yKey, String table, String item) {
		sql.getWritableDatabase().execSQL("UPDATE " + table + " SET " + yKey
				+ " = 1 WHERE " + xKey + " = ?", new Object[] { item });
	}

	public void initShop(String xKey, String yKey, String table, int len, int shopState) {
		boolean[] bought = new boolean[len];
		Cursor c = sql.getReadableDatabase().rawQuery(
				"SELECT " + yKey + " FROM " + table + " ORDER BY rowid", null);
		// Rows come back in insertion order, which matches the item arrays; the loop stops at len
		// or at the last row, so any entry without a row stays false.
		for (int i = 0; i < len && c.moveToNext(); i++) {
			bought[i] = c.getInt(0) == 1;
		}
		c.close();
		shopBought[shopState] = bought;
	}

	public void giveShouLei(int n) {
		shouLeiNum += n;
		sql.updateData(1, "shoulei_num", String.valueOf(shouLeiNum));
	}

	public void setNextST(int st) {
		gameStatus = st;
	}
}
