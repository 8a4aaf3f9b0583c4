/*
 * Turns the invite-count result into a message and always reports status "3", since this handler
 * has no failure branch.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class InviteCountCallback implements IDispatcherCallback {
	
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;

	InviteCountCallback(QihooPlus plus, DoQihooSdkCallback callback) {
		this.qihooPlus = plus;
		this.callback = callback;
	}

	@Override
	public final void onFinished(String data) {
		LogUtil.debug(QihooPlus.TAG, data);
		
		// The parsed count is joined into the text, so a count of 2 yields 成功邀请朋友2个.
		callback.doQihooSdkResult("3", "成功邀请朋友" + QihooPlus.parseInviteCount(qihooPlus, data) + "个");
	}

}
