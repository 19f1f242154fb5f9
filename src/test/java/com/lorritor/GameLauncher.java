/*
 * Runs GameActivity through create, start and resume under Robolectric and prints the view it
 * shows, followed by the loaded save state. That state covers status, money, discount, grenades,
 * gem counts, purchase flags, both shop tables and the SMS record. The test asserts nothing and
 * only prints.
 */
package com.lorritor;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// 在 Robolectric 下启动游戏：mvn -B test -Dtest=GameLauncher
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() {
		GameActivity a = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
		MyGameCanvas me = MyGameCanvas.me;
		System.out.println(a.getPackageName() + " shows " + ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
		System.out.println("gameStatus " + me.gameStatus + ", myMoney " + me.myMoney + ", discount " + me.discount
				+ ", shouLei " + me.shouLeiNum + ", gemBuy_num " + Arrays.toString(me.gemBuy_num));
		System.out.println("ifBought " + Arrays.toString(me.ifBought) + ", shop_buqiang "
				+ Arrays.toString(me.shopBought[GameInterface.SHOP_BUQIANG]) + ", shop_defend "
				+ Arrays.toString(me.shopBought[GameInterface.SHOP_DEFEND]) + ", sms_RMS " + Arrays.toString(SMS_dianxing.sms_RMS));
	}
}
