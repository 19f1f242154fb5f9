/*
 * Robolectric tests that launch GameActivity and drive the billing, SMS and reward entry points.
 * They check both in-memory state and what survives a relaunch. Each test starts with stub
 * resultCode 2, defendRecover off and every SMS record cleared. restart builds a new activity, so
 * the canvas reloads from the database and preferences.
 */
package com.lorritor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	static final boolean T = true, F = false;

	MyGameCanvas me;

	@Before
	public void start() {
		// resultCode 2 is the unpaid case, in which setBilling grants nothing.
		cn.cmgame.billing.api.GameInterface.resultCode = 2;
		GameEngine.defendRecover = false;
		// sms_RMS is static and outlives each activity, so it must be cleared by hand.
		java.util.Arrays.fill(SMS_dianxing.sms_RMS, SMS_dianxing.SMS_NULL);
		restart();
	}

	void restart() {
		// setup runs the full create-to-resume lifecycle, so MyGameCanvas.me now points to the new
		// canvas.
		Robolectric.buildActivity(GameActivity.class).setup();
		me = MyGameCanvas.me;
	}

	@Test
	public void startShowsCanvasWithSaveRead() {
		ViewGroup content = GameActivity.instance.findViewById(android.R.id.content);
		assertSame(me, content.getChildAt(0));
		assertEquals("com.lorritor", GameActivity.instance.getPackageName());
		assertEquals(10, me.discount);
		assertEquals(GameInterface.ST_MENU, me.gameStatus);
		assertEquals(9, me.shopBought[GameInterface.SHOP_BUQIANG].length);
		assertEquals(4, me.shopBought[GameInterface.SHOP_DEFEND].length);
	}

	@Test
	public void setBillingGrantsOnlyWhenPaid() {
		GameBilling.bDownMore = true;
		GameBilling.setBilling(GameBilling.Billing_libao0, false, true);
		assertFalse(GameBilling.bDownMore);
		assertEquals(0, me.ifBought[0]);
		assertEquals(0, me.shouLeiNum);

		// resultCode 1 is the paid case: the libao0 pack sets ifBought[0] and adds three grenades.
		cn.cmgame.billing.api.GameInterface.resultCode = 1;
		GameBilling.setBilling(GameBilling.Billing_libao0, false, true);
		assertEquals(1, me.ifBought[0]);
		assertEquals(3, me.shouLeiNum);
	}

	@Test
	public void isBillingAfterPaying() {
		assertFalse(GameBilling.isBilling(GameBilling.Billing_libao3));
		cn.cmgame.billing.api.GameInterface.resultCode = 1;
		GameBilling.setBilling(GameBilling.Billing_libao3, false, true);
		assertTrue(GameBilling.isBilling(GameBilling.Billing_libao3));
		assertTrue(me.infinateBullet);
	}

	@Test
	public void moreGameHandsCanvasContext() {
		assertSame(GameActivity.instance, MyGameCanvas.context);
		GameBilling.MoreGame();
	}

	@Test
	public void resultCode4GrantsOtherCodesCancel() {
		me.engine.role.alive = false;
		// Any code other than 4 or 1, here 3, cancels, so the role stays dead.
		cn.cmgame.billing.api.GameInterface.resultCode = 3;
		GameBilling.bDownMore = true;
		GameBilling.setBilling(GameBilling.Billing_复活, false, true);
		assertFalse(me.engine.role.alive);
		assertFalse(GameBilling.bDownMore);

		// Code 4 grants like a payment and revives the role.
		cn.cmgame.billing.api.GameInterface.resultCode = 4;
		GameBilling.setBilling(GameBilling.Billing_复活, false, true);
		assertTrue(me.engine.role.alive);
	}

	@Test
	public void gameResultNewPacks() {
		GameResultNew.jiHuo(0);
		GameResultNew.jiHuo(1);
		GameResultNew.jiHuo(2);
		// Packs 0 to 2 together unlock entries 2 to 8 of slot 4 and add 18 grenades.
		assertArrayEquals(new boolean[] { F, F, T, T, T, T, T, T, T }, me.shopBought[4]);
		assertEquals(18, me.shouLeiNum);
		GameResultNew.jiHuo(3);
		assertTrue(me.infinateBullet);
		GameResultNew.jiHuo(4);
		assertTrue(GameEngine.defendRecover);
		GameResultNew.jiHuo(5);
		assertEquals(5, me.engine.role.bishajiNum);
		assertEquals(5000, me.myMoney);
		me.engine.role.life = 0;
		me.engine.role.alive = false;
		GameResultNew.jiHuo(7);
		assertEquals(100, me.engine.role.life);
		assertTrue(me.engine.role.alive);
		assertEquals(9, me.gameStatus);
		// jiHuo(8) unlocks the slot 7 entry chosen by lightEquip, here index 3 of four.
		me.lightEquip = 3;
		GameResultNew.jiHuo(8);
		assertArrayEquals(new boolean[] { F, F, F, T }, me.shopBought[7]);
		GameResultNew.jiHuo(6);
		assertEquals(GameInterface.GAME_PLAY, me.gameStatus);
		// ifBought[6] is still 0 in memory here, while the relaunch below reads it as 1 from
		// preferences.
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 0 }, me.ifBought);

		restart();
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 1 }, me.ifBought);
		assertArrayEquals(new boolean[] { F, F, T, T, T, T, T, T, T }, me.shopBought[4]);
		assertArrayEquals(new boolean[] { F, F, F, T }, me.shopBought[7]);
		assertEquals(18, me.shouLeiNum);
		assertEquals(5000, me.myMoney);
		assertEquals(5, me.engine.role.bishajiNum);
	}

	@Test
	public void pack5CapsBishajiAtRoleCount() {
		// The stored count is 8 and the role count is 2; pack 5 sets both to 2 + 5 = 7 and writes
		// "7", so the role count decides the result.
		me.gemBuy_num[3] = 8;
		me.engine.role.bishajiNum = 2;
		GameResultNew.jiHuo(5);
		assertEquals(7, me.gemBuy_num[3]);
		assertEquals(7, me.engine.role.bishajiNum);
		assertEquals("7", MyGameCanvas.sql.fetchData(1, "bishaji_num"));
	}

	@Test
	public void gameResultPoints() {
		GameResult gr = new GameResult();
		// Index 0 selects the activation record, which is persisted and reloads as 1.
		SMS_dianxing.smsIndex = 0;
		gr.jiHuo(GameResult.Billing_正版激活);
		assertEquals(GameInterface.GAME_PLAY, me.gameStatus);
		me.lightEquip = 6;
		gr.jiHuo(GameResult.Billing_ARX160);
		me.lightEquip = 8;
		gr.jiHuo(GameResult.Billing_XM214);
		me.lightEquip = 2;
		gr.jiHuo(GameResult.Billing_特级防具);
		me.engine.role.alive = false;
		gr.jiHuo(GameResult.Billing_死亡复活);
		assertTrue(me.engine.role.alive);
		assertEquals(9, me.gameStatus);
		me.lightEquip = 0;
		gr.jiHuo(GameResult.Billing_定身);
		me.lightEquip = 1;
		gr.jiHuo(GameResult.Billing_金币);
		me.lightEquip = 2;
		gr.jiHuo(GameResult.Billing_装弹);
		gr.jiHuo(GameResult.Billing_轰炸);
		gr.jiHuo(GameResult.Billing_5折);

		// The in-memory entry is cleared so that the value seen after restart must come from
		// storage.
		SMS_dianxing.sms_RMS[0] = SMS_dianxing.SMS_NULL;
		restart();
		assertEquals(1, SMS_dianxing.sms_RMS[0]);
		assertArrayEquals(new boolean[] { F, F, F, F, F, F, T, F, T }, me.shopBought[4]);
		assertArrayEquals(new boolean[] { F, F, T, F }, me.shopBought[7]);
		// After the relaunch every purchase comes back from storage, including the discount of 5
		// and money of 5000.
		assertArrayEquals(new int[] { 3, 5, 3, 5 }, me.gemBuy_num);
		assertEquals(5000, me.myMoney);
		assertEquals(5, me.discount);
	}

	@Test
	public void sendSMSForEachIndex() {
		me.lightEquip = 5;
		me.engine.role.alive = false;
		// Sends each SMS index from 0 through SMS_大金币礼包 once; lightEquip 5 picks the slot 4 entry
		// that reloads as bought.
		for (int i = 0; i <= SMS_dianxing.SMS_大金币礼包; i++) {
			SMS_dianxing.smsIndex = i;
			SMS_dianxing.sendSMS();
		}
		assertTrue(me.engine.role.alive);
		assertEquals(9, me.gameStatus);

		SMS_dianxing.sms_RMS[0] = SMS_dianxing.SMS_NULL;
		restart();
		assertEquals(SMS_dianxing.SMS_SUCCESS, SMS_dianxing.sms_RMS[0]);
		assertTrue(me.shopBought[4][5]);
		assertEquals(7, me.discount);
		assertEquals(13000, me.myMoney);
	}

	@Test
	public void smsFailureOnlyUndoesActivation() {
		// A failure for index 1 leaves the recorded success and GAME_PLAY alone. A failure for
		// index 0 marks the record SMS_FALSE and returns to the menu.
		SMS_dianxing.sms_RMS[0] = SMS_dianxing.SMS_SUCCESS;
		me.setNextST(GameInterface.GAME_PLAY);
		SMS_dianxing.smsIndex = 1;
		SMS_dianxing.sms_收费点激活失败();
		assertEquals(GameInterface.GAME_PLAY, me.gameStatus);
		SMS_dianxing.smsIndex = 0;
		SMS_dianxing.sms_收费点激活失败();
		assertEquals(SMS_dianxing.SMS_FALSE, SMS_dianxing.sms_RMS[0]);
		assertEquals(GameInterface.ST_MENU, me.gameStatus);
	}
}
