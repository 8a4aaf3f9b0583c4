/*
 * Puts the static BillingService calls behind one shared instance that the game calls through its
 * lifecycle. init sets the debug log switch and starts the service, and onResume and onPause open
 * and close its session. doPay charges synchronously and hands the service's int result to the
 * callback as a string. exit ends the session before it releases the service.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.util.LogUtil;
import com.talletec.lib.egame.combination.BillingService;

/**
 * The game's entry to billing and to the billing service's statistics.
 */
public class BillingPlus {

	private static final BillingPlus instance = new BillingPlus();

	public static BillingPlus getInstance() {
		return instance;
	}

	public void init(Activity activity, boolean debug) {
		// Set before the service starts, so the debug line in doPay follows the game's choice.
		LogUtil.isDebug = debug;
		BillingService.init(activity);
	}

	/** Answers status "0" when the pay code is charged, the billing service's code otherwise. */
	public void doPay(Activity activity, String payCode, DoPayCallback callback) {
		int status = BillingService.pay(activity, payCode);
		LogUtil.debug("BillingPlus", "pay " + payCode + " status " + status);
		// Price is always null here. A service result of 1 reaches the callback as "1", which
		// DoPayCallback treats as not paid.
		callback.doPayResult(String.valueOf(status), null, payCode);
	}

	public void onResume(Activity activity) {
		BillingService.startSession(activity);
	}

	public void onPause(Activity activity) {
		BillingService.endSession(activity);
	}

	public void staticsExtrasEvents(Activity activity, String eventId, String value) {
		BillingService.onEvent(activity, eventId, value);
	}

	public void exit(Activity activity) {
		// The session is closed first, so release comes after the last session call.
		BillingService.endSession(activity);
		BillingService.release(activity);
	}
}
