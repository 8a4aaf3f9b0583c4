/*
 * Reports whether a friend invitation succeeded, as judged by QihooPlus.isInviteSuccess on the
 * dispatcher result. It sends status "3" with a success message or status "4" with a failure
 * message, and the raw data is only logged.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class InviteFriendCallback implements IDispatcherCallback {
	
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;

	InviteFriendCallback(QihooPlus plus, DoQihooSdkCallback callback) {
		this.qihooPlus = plus;
		this.callback = callback;
	}

	@Override
	public final void onFinished(String data) {
		LogUtil.debug(QihooPlus.TAG, data);
		
		if (QihooPlus.isInviteSuccess(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "邀请朋友成功!");
			callback.doQihooSdkResult("3", "邀请朋友成功!");
		} else {
			LogUtil.debug(QihooPlus.TAG, "邀请朋友失败!");
			callback.doQihooSdkResult("4", "邀请朋友失败!");
		}
	}

}
