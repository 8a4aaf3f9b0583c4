/*
 * Writes debug log lines only while isDebug is on. A null message is logged as "null".
 */
package com.billing.sdkplus.util;

import android.util.Log;

public final class LogUtil {

	/** Switched by BillingPlus.init. */
	public static boolean isDebug;

	public static void debug(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
