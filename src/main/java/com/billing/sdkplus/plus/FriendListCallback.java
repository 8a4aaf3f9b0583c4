/*
 * Reports the outcome of a contact-friend query. On success the raw result string itself is sent
 * to the callback with status "3"; otherwise status "4" is sent with a fixed failure message.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class FriendListCallback implements IDispatcherCallback {
	
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;
	
	FriendListCallback(QihooPlus plus, DoQihooSdkCallback callback) {
		this.qihooPlus = plus;
		this.callback = callback;
	}

	@Override
	public final void onFinished(String data) {
		LogUtil.debug(QihooPlus.TAG, data);

		// QihooPlus decides success from the same string that was just logged.
		if (QihooPlus.isGetFriendsSuccess(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "获取通讯录好友成功!");
			callback.doQihooSdkResult("3", data);
		} else {
			LogUtil.debug(QihooPlus.TAG, "获取通讯录好友失败!");
			callback.doQihooSdkResult("4", "获取通讯录好友失败!");
		}
	}

}
