/*
 * Applies the effect of a paid item chosen by index. jiHuo writes the reward into the shared
 * MyGameCanvas.me state and, for most items, persists it through MyGameCanvas.sql row 1 or the
 * shop data. Items that unlock equipment save the entry lightEquip points at, then rebuild that
 * shop page. GameResultNew holds an instance of this class and calls it for revival.
 */
package com.lorritor;

//利用计费成功后进行的状态处理
public class GameResult {

	public static final int Billing_正版激活 = 0;
	public static final int Billing_ARX160 = 1;
	public static final int Billing_XM214 = 2;
	public static final int Billing_特级防具 = 3;
	public static final int Billing_死亡复活 = 4;
	public static final int Billing_定身 = 5;
	public static final int Billing_金币 = 6;
	public static final int Billing_装弹 = 7;
	public static final int Billing_轰炸 = 8;
	public static final int Billing_5折 = 9;
	public static boolean Billing_iszhengban = true;

	static int BillingIndex;

	/**
	 * Valid indices run from 0 to 9; any other value matches no case and changes nothing except
	 * BillingIndex.
	 */
	public void jiHuo(int i) {
		BillingIndex = i;
		switch (BillingIndex) {
		case Billing_正版激活:
			// Marks the current SMS slot as paid and saves it, then rebuilds the shop with the
			// fixed arguments 9 and 4.
			SMS_dianxing.sms_RMS[SMS_dianxing.smsIndex] = 1;
			SMS_dianxing.saveRMS();
			MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);
			MyGameCanvas.me.setNextST(2);
			break;
		case Billing_ARX160:
		case Billing_XM214:
			MyGameCanvas.me.saveShopData("mp5_x", "mp5_y", "shop_buqiang",
					MyGameCanvas.me.strBuqiang[MyGameCanvas.me.lightEquip]);
			MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang",
					MyGameCanvas.me.buqiangLen, GameInterface.SHOP_BUQIANG);
			break;

		case Billing_特级防具:
			MyGameCanvas.me.saveShopData("ment_x", "ment_y", "shop_defend",
					MyGameCanvas.me.strDefend[MyGameCanvas.me.lightEquip]);
			MyGameCanvas.me.initShop("ment_x", "ment_y", "shop_defend",
					MyGameCanvas.me.defendLen, GameInterface.SHOP_DEFEND);
			break;

		case Billing_轰炸:
			// Adds 5 to gem slot 3 and 5000 to money, writing each new total to the database; for
			// example, money of 1200 becomes 6200.
			MyGameCanvas.me.gemBuy_num[3] += 5;
			MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strGem_num[3],
					String.valueOf(MyGameCanvas.me.gemBuy_num[3]));
			MyGameCanvas.me.myMoney += 5000;
			MyGameCanvas.sql.updateData(1, "myMoney",
					String.valueOf(MyGameCanvas.me.myMoney));
			break;

		case Billing_金币:
			// Billing_金币, Billing_装弹 and Billing_定身 add to the gem count of whichever entry
			// lightEquip points at, so lightEquip must be set beforehand. Billing_金币 adds 5 and
			// the other two add 3.
			MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip] += 5;
			MyGameCanvas.sql.updateData(1,
					MyGameCanvas.me.strGem_num[MyGameCanvas.me.lightEquip],
					String.valueOf(MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip]));
			break;
		case Billing_装弹:
			MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip] += 3;
			MyGameCanvas.sql.updateData(1,
					MyGameCanvas.me.strGem_num[MyGameCanvas.me.lightEquip],
					String.valueOf(MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip]));
			break;

		case Billing_死亡复活:
			// Revival restores life to 100 and sets the status to GAME_SUSPEND. Nothing is
			// persisted.
			MyGameCanvas.me.engine.role.life = 100;
			MyGameCanvas.me.engine.role.alive = true;
			MyGameCanvas.me.gameStatus = GameInterface.GAME_SUSPEND;
			break;

		case Billing_定身:
			MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip] += 3;
			MyGameCanvas.sql.updateData(1,
					MyGameCanvas.me.strGem_num[MyGameCanvas.me.lightEquip],
					String.valueOf(MyGameCanvas.me.gemBuy_num[MyGameCanvas.me.lightEquip]));
			break;

		case Billing_5折:
			// Kept both in memory and as the string "5" in the discount column.
			MyGameCanvas.me.discount = 5;
			MyGameCanvas.sql.updateData(1, "discount", "5");
			break;
		}
	}

}
