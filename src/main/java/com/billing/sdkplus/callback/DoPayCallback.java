package com.billing.sdkplus.callback;

/**
 * Answers a payment: payStatus "0" when paid, any other code when not.
 */
public interface DoPayCallback {
	void doPayResult(String payStatus, String price, String payCode);
}
