// Stand-in for China Mobile's game billing SDK, which no registry serves: it bills nothing and answers
// unpaid (code 2) unless a test sets resultCode. Only the members that GameBilling calls are here.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	/** The code that doBilling answers; only a test's own call sets another. */
	public static int resultCode = 2;

	static HashSet<String> activated = new HashSet<String>();

	public static void initializeApp(Activity a) {
	}

	public static void doBilling(Context context, boolean useSms,
			boolean isRepeated, String billingIndex, String cpParam,
			IPayCallback callback) {
		if (resultCode == 1 || resultCode == 4)
			activated.add(billingIndex);
		callback.onResult(resultCode, billingIndex, null);
	}

	public static boolean getActivateFlag(String billingIndex) {
		return activated.contains(billingIndex);
	}

	public static void viewMoreGames(Context context) {
	}
}
