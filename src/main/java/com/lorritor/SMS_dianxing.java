/*
 * Applies the outcome of the paid item selected by smsIndex to the running game and keeps a
 * per-slot status in sms_RMS. sendSMS appends the clock to smsData, runs the success handler and
 * then writes sms_RMS to the private file "FK", which loadRMS reads back byte by byte in the same
 * order. The success handler changes the shared MyGameCanvas.me state and, for the discount and
 * the coin packs, its database row 1. The failure handler acts only on index 0. Callers must set
 * smsIndex before calling sendSMS or either handler.
 */
package com.lorritor;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class SMS_dianxing {

	// 计费点编号
	public static final int SMS_关卡激活 = 0;
	public static final int SMS_武器购买 = 1;
	public static final int SMS_7折卡 = 2;
	public static final int SMS_死亡复活 = 3;
	public static final int SMS_小金币礼包 = 4;
	public static final int SMS_大金币礼包 = 5;

	/**
	 * Status values kept per slot in sms_RMS; SMS_NULL marks a slot with no recorded result.
	 */
	protected static final byte SMS_SUCCESS = 1;
	protected static final byte SMS_FALSE = 0;
	protected static final byte SMS_NULL = -1;
	public static String sms_Message[] = {
			"SMS_CODE_PLACEHOLDER_0", // 关卡激活
			"SMS_CODE_PLACEHOLDER_1", // 武器购买
			"SMS_CODE_PLACEHOLDER_2", // 7折
			"SMS_CODE_PLACEHOLDER_3", // 死亡复活
			"SMS_CODE_PLACEHOLDER_4", // 小金币礼包
			"SMS_CODE_PLACEHOLDER_5", // 大金币礼包
	};
	static int smsIndex;
	/**
	 * Eleven slots, all starting as SMS_NULL; saveRMS and loadRMS move exactly sms_RMS.length
	 * bytes, so changing the length changes the file layout.
	 */
	public static byte[] sms_RMS = { SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL };
	public static String[] str_smsIntro = {
			"CS反恐精英火爆登场，近百关卡，重温吊桥、仓库、沙漠、ak47、m4a1，现在体验超经典永恒大作。只需支付信息费4元，发送1条短信，4元/条（不含通信费）。",
			"拥有红色魔鬼称号的最强武器加特林，拥有他你将主宰战场。只需支付信息费2元，发送1条短信，2元/条（不含通信费）。",
			"会员身份显霸气，商城物品7折购、只需支付信息费2元，发送1条短信，2元/条（不含通信费）。",
			"以一敌百真英雄，身死志未灭，满状态复活生命，挥洒毁灭之火！只需支付信息费1元，发送1条短信，1元/条（不含通信费）。",
			"花点小钱就能获得3000金币！继续叱咤战场吧。只需支付信息费1元，发送1条短信，1元/条（不含通信费）。",
			"10000金币一口价！让你风云再起。只需支付信息费2元，发送1条短信，2元/条（不含通信费）。" };

	/**
	 * Eight entries, indexed by smsIndex in sendSMS, so smsIndex has to stay below eight here and
	 * below six for the message arrays.
	 */
	static String[] smsData = { "sms", "sms", "sms", "sms", "sms", "sms",
			"sms", "sms", };

	public static void sendSMS() {
		String smsMessage = sms_Message[smsIndex];
		String smsIntro = str_smsIntro[smsIndex];
		// Each call makes the entry longer, for example "sms" becomes "sms" followed by the
		// millisecond digits.
		smsData[smsIndex] += System.currentTimeMillis();
		// The purchase is applied before saving, so the bytes written already include a status set
		// by case 0.
		sms_收费点激活成功();
		saveRMS();
	}

	public static void sms_收费点激活成功() {
		switch (smsIndex) {
		case 0:
			// Only the level unlock records a status byte; the other purchases are stored through
			// the shop data or the database instead.
			sms_RMS[smsIndex] = SMS_SUCCESS;
			break;
		case SMS_武器购买:
			MyGameCanvas.me.saveShopData("mp5_x", "mp5_y", "shop_buqiang",
					MyGameCanvas.me.strBuqiang[MyGameCanvas.me.lightEquip]);
			MyGameCanvas.me.initShop("mp5_x", "mp5_y", "shop_buqiang",
					MyGameCanvas.me.buqiangLen, GameInterface.SHOP_BUQIANG);
			break;
		case SMS_7折卡:
			MyGameCanvas.me.discount = 7;
			MyGameCanvas.sql.updateData(1, "discount", "7");
			break;
		case SMS_死亡复活:
			MyGameCanvas.me.engine.role.life = 100;
			MyGameCanvas.me.engine.role.alive = true;
			// Revival restores full life and sets the game to the suspended state rather than
			// straight back to play.
			MyGameCanvas.me.gameStatus = GameInterface.GAME_SUSPEND;
			break;
		case SMS_小金币礼包:
			MyGameCanvas.me.myMoney += 3000;
			MyGameCanvas.sql.updateData(1, "myMoney",
					String.valueOf(MyGameCanvas.me.myMoney));
			break;
		case SMS_大金币礼包:
			MyGameCanvas.me.myMoney += 10000;
			MyGameCanvas.sql.updateData(1, "myMoney",
					String.valueOf(MyGameCanvas.me.myMoney));
			break;
		}
	}

	public static void sms_收费点激活失败() {
		switch (smsIndex) {
		case 0:
			// A failed unlock is recorded as SMS_FALSE, unlike the initial SMS_NULL, and the
			// screen moves to state 0.
			sms_RMS[smsIndex] = SMS_FALSE;
			MyGameCanvas.me.setNextST(0);
			break;
		}
	}

	public static void saveRMS() {
		FileOutputStream fos = null;
		try {
			// If opening fails, fos stays null; the first writeByte then throws, and the second
			// catch reports it.
			fos = GameActivity.instance.openFileOutput("FK", Context.MODE_PRIVATE);
		} catch (Exception e) {
			System.out.println("FileOutputStream 出错");
		}
		DataOutputStream dos = new DataOutputStream(fos);
		try {
			for (int i = 0; i < sms_RMS.length; i++) {
				dos.writeByte(sms_RMS[i]);
			}
			dos.close();
			fos.close();
		} catch (Exception e) {
			System.out.println("writeInt 出错");
		}
	}

	public static void loadRMS() {
		FileInputStream fis = null;
		try {
			// On a first run with no file, fis stays null, the first readByte throws and sms_RMS
			// keeps its current values; a shorter file stops at EOF with only the leading slots
			// replaced.
			fis = GameActivity.instance.openFileInput("FK");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("FileInputStream 出错");
		}
		DataInputStream dis = new DataInputStream(fis);
		try {
			for (int i = 0; i < sms_RMS.length; i++) {
				sms_RMS[i] = dis.readByte();
			}
			dis.close();
			fis.close();
		} catch (Exception e) {
			System.out.println("readInt 出错");
		}
	}

}
