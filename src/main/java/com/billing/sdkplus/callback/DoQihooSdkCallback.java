package com.billing.sdkplus.callback;

/**
 * Answers a 360 SDK call: "3" on success, "4" on failure.
 */
public interface DoQihooSdkCallback {
	void doQihooSdkResult(String status, String msg);
}
