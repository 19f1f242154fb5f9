/*
 * Wraps the game's in-app billing SDK. initBilling sets up the SDK, setBilling records a purchase
 * index and starts a payment for that index's code, isBilling asks the SDK whether a code is
 * activated, and MoreGame opens the SDK's more-games view. Payment results come back through the
 * shared billingCallback. The callback uses the index stored by setBilling, not the code string it
 * is given, to pick the reward in GameResultNew.jiHuo. The static BillingIndex is the only link
 * between a request and its result, so setBilling must run before each callback.
 */
package com.lorritor;

import android.app.Activity;

public class GameBilling {

	/**
	 * Indices 0 to 8 are used both as positions in Billing and as the case values
	 * GameResultNew.jiHuo switches on, so each one must stay within the array's bounds.
	 */
	public static final int Billing_libao0 = 0;
	public static final int Billing_libao1 = 1;
	public static final int Billing_libao2 = 2;
	public static final int Billing_libao3 = 3;
	public static final int Billing_libao4 = 4;
	public static final int Billing_libao5 = 5;
	public static final int Billing_复活 = 7;
	public static final int Billing_激活 = 6;
	public static final int Billing_超级防具 = 8;

	static int BillingIndex = 0;
	static boolean bDownMore = false;

	public static void initBilling(Activity a) {
		cn.cmgame.billing.api.GameInterface.initializeApp(a);
	}

	/**
	 * Maps an index to its payment code by position: index 7 (Billing_复活) sends "008". Any index
	 * outside 0 to 8 throws ArrayIndexOutOfBoundsException in setBilling or isBilling.
	 */
	public static final String[] Billing = { "001", "002", "003", "004", "005",
			"006", "007", "008", "009" };

	public static void setBilling(int i, boolean isRepeated, boolean useSMS) {
		// Stored before the request is sent so the callback knows which reward to grant.
		BillingIndex = i;
		cn.cmgame.billing.api.GameInterface.doBilling(GameActivity.instance,
				useSMS, isRepeated, Billing[BillingIndex], null,
				billingCallback);
	}

	public static boolean isBilling(int i) {
		return cn.cmgame.billing.api.GameInterface.getActivateFlag(Billing[i]);
	}

	public static void MoreGame() {
		cn.cmgame.billing.api.GameInterface
				.viewMoreGames(MyGameCanvas.context);
	}

	static cn.cmgame.billing.api.GameInterface.IPayCallback billingCallback = new cn.cmgame.billing.api.GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {
			String result = null;
			// Result codes 1 and 4 count as success and 2 counts as failure; any other code is
			// handled as a user cancel. Codes 1 and 4 differ only in their log text.
			switch (resultCode) {
			case 1:
				onBillingSuccess(billingIndex);
				result = "购买道具;[ " + billingIndex + " ]成功";
				break;
			case 2:
				onBillingFail(billingIndex);

				result = "购买道具;[ " + billingIndex + " ]失败";
				break;

			case 4:
				onBillingSuccess(billingIndex);
				result = "订购道具;[ " + billingIndex + " ]成功";
				break;
			default:
				onUserOperCancel(billingIndex);
				result = "购买道具;[ " + billingIndex + " ]取消";
				break;
			}
			System.out.println("resultCode: " + resultCode);
			System.out.println("result: " + result);
			System.out.println("billingIndex: " + billingIndex);
		}

		public void onUserOperCancel(String billingIndex) {
			switch (BillingIndex) {
			default:
				bDownMore = false;
			}
		}

		public void onBillingFail(String billingIndex) {
			switch (BillingIndex) {
			default:
				bDownMore = false;
			}
		}

		public void onBillingSuccess(String billingIndex) {
			// Switches on the stored BillingIndex and passes the same value on. An index with no
			// case grants nothing but still clears bDownMore.
			switch (BillingIndex) {
			case Billing_激活:
				GameResultNew.jiHuo(Billing_激活);
				break;
			case Billing_复活:
				GameResultNew.jiHuo(Billing_复活);
				break;
			case Billing_超级防具:
				GameResultNew.jiHuo(Billing_超级防具);
				break;
			case Billing_libao0:
				GameResultNew.jiHuo(Billing_libao0);
				break;
			case Billing_libao1:
				GameResultNew.jiHuo(Billing_libao1);
				break;
			case Billing_libao2:
				GameResultNew.jiHuo(Billing_libao2);
				break;
			case Billing_libao3:
				GameResultNew.jiHuo(Billing_libao3);
				break;
			case Billing_libao4:
				GameResultNew.jiHuo(Billing_libao4);
				break;
			case Billing_libao5:
				GameResultNew.jiHuo(Billing_libao5);
				break;

			}
			bDownMore = false;
		}
	};
}
