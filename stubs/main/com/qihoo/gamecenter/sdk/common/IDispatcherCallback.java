package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the 360 SDK's result callback: data is the result as JSON text.
 */
public interface IDispatcherCallback {
	void onFinished(String data);
}
