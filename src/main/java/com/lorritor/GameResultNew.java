/*
 * Applies the rewards of the newer item set after GameBilling reports a successful payment. Each
 * gift pack changes the shared MyGameCanvas.me state, sets its ifBought flag at the pack's own
 * index, and calls GameActivity.instance.baoCun with that index. Revival is handed to the held
 * GameResult instance. The constants use GameBilling's numbering, which lets GameBilling pass its
 * stored index straight in.
 */
package com.lorritor;

//利用计费成功后进行的状态处理
public class GameResultNew {

	public static final int Billing_libao0 = 0;
	public static final int Billing_libao1 = 1;
	public static final int Billing_libao2 = 2;
	public static final int Billing_libao3 = 3;
	public static final int Billing_libao4 = 4;
	public static final int Billing_libao5 = 5;
	public static final int Billing_复活 = 7;
	public static final int Billing_激活 = 6;
	public static final int Billing_超级防具 = 8;
	public static boolean Billing_iszhengban = true;

	/**
	 * Needed because GameResult.jiHuo is an instance method; one shared instance serves every
	 * call.
	 */
	static GameResult gr = new GameResult();

	static int BillingIndex;

	public static void jiHuo(int i) {
		BillingIndex = i;
		switch (BillingIndex) {
		case Billing_libao0:
			// Pack 0 unlocks gun entries 2 and 3, pack 1 unlocks entries 4 and 5, and pack 2
			// unlocks entries 6 to 8. The shop is rebuilt after each entry is saved.
			for (int i_buqiang = 2; i_buqiang <= 3; i_buqiang++) {
				MyGameCanvas.me.saveShopData("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.strBuqiang[i_buqiang]);
				MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.buqiangLen, GameInterface.SHOP_BUQIANG);
			}

			// Grenade grants grow with the pack: 3, 5 and 10.
			MyGameCanvas.me.giveShouLei(3);
			MyGameCanvas.me.ifBought[0] = 1;
			GameActivity.instance.baoCun(0);
			break;
		case Billing_libao1:
			for (int i_buqiang = 4; i_buqiang <= 5; i_buqiang++) {
				MyGameCanvas.me.saveShopData("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.strBuqiang[i_buqiang]);
				MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.buqiangLen, GameInterface.SHOP_BUQIANG);
			}

			MyGameCanvas.me.giveShouLei(5);
			MyGameCanvas.me.ifBought[1] = 1;
			GameActivity.instance.baoCun(1);
			break;

		case Billing_libao2:
			for (int i_buqiang = 6; i_buqiang <= 8; i_buqiang++) {
				MyGameCanvas.me.saveShopData("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.strBuqiang[i_buqiang]);
				MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang",
						MyGameCanvas.me.buqiangLen, GameInterface.SHOP_BUQIANG);
			}
			MyGameCanvas.me.giveShouLei(10);
			MyGameCanvas.me.ifBought[2] = 1;
			GameActivity.instance.baoCun(2);
			break;

		case Billing_libao3:
			// Packs 3 and 4 set only in-memory flags here: infinite ammo on the canvas and defence
			// recovery on GameEngine. They also set the bought flag and call baoCun.
			MyGameCanvas.me.infinateBullet = true;
			MyGameCanvas.me.ifBought[3] = 1;
			GameActivity.instance.baoCun(3);
			break;

		case Billing_libao4:
			GameEngine.defendRecover = true;
			MyGameCanvas.me.ifBought[4] = 1;
			GameActivity.instance.baoCun(4);
			break;

		case Billing_复活:
			gr.jiHuo(GameResult.Billing_死亡复活);
			break;

		case Billing_超级防具:
			MyGameCanvas.me.saveShopData("ment_x", "ment_y", "shop_defend",
					MyGameCanvas.me.strDefend[MyGameCanvas.me.lightEquip]);
			MyGameCanvas.me.initShop("ment_x", "ment_y", "shop_defend",
					MyGameCanvas.me.defendLen, GameInterface.SHOP_DEFEND);
			break;

		case Billing_libao5:
			// Caps the stored count at the role's current bishajiNum before adding 5, then reloads
			// bishajiNum from the "bishaji_num" column. For example, a stored 8 with bishajiNum 2
			// drops to 2, then rises to 7, and 7 is written back together with money plus 5000.
			if(MyGameCanvas.me.gemBuy_num[3]>MyGameCanvas.me.engine.role.bishajiNum){
				MyGameCanvas.me.gemBuy_num[3]=MyGameCanvas.me.engine.role.bishajiNum;
			}
			MyGameCanvas.me.gemBuy_num[3] += 5;
			MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strGem_num[3],
					String.valueOf(MyGameCanvas.me.gemBuy_num[3]));
			MyGameCanvas.me.myMoney += 5000;
			MyGameCanvas.sql.updateData(1, "myMoney",
					String.valueOf(MyGameCanvas.me.myMoney));
			MyGameCanvas.me.engine.role.bishajiNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1,"bishaji_num"));
			MyGameCanvas.me.ifBought[5] = 1;
			GameActivity.instance.baoCun(5);
			break;

		case Billing_激活:
			System.out.println("111111111111111111111S++");
			// Saves slot 6 and rebuilds the gun shop with 9 and 4, as GameResult's Billing_正版激活
			// does, but leaves the SMS record untouched.
			GameActivity.instance.baoCun(6);
			MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);
			MyGameCanvas.me.setNextST(2);
			break;

		}
	}

}
