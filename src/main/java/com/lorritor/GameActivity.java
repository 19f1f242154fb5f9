/*
 * Builds the game canvas and shows it, then copies each purchase flag saved in the "baoCun"
 * preferences into the canvas's ifBought array before billing and SMS state load; baoCun writes a
 * flag under the same "ifBought"+i key.
 */
package com.lorritor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class GameActivity extends Activity {

	static GameActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The canvas constructor sets MyGameCanvas.me, so the canvas must exist before the loop
		// reads through it.
		setContentView(new MyGameCanvas(this));
		SharedPreferences rms = getSharedPreferences("baoCun", MODE_PRIVATE);
		for (int i = 0; i < MyGameCanvas.me.ifBought.length; i++) {
			// A missing key reads as 0, meaning not bought.
			MyGameCanvas.me.ifBought[i] = rms.getInt("ifBought" + i, 0);
		}
		GameBilling.initBilling(this);
		SMS_dianxing.loadRMS();
	}

	// 记录购买 i，重启后仍在
	public void baoCun(int i) {
		getSharedPreferences("baoCun", MODE_PRIVATE).edit()
				.putInt("ifBought" + i, 1).commit();
	}
}
