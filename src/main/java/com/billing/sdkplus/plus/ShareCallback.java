/*
 * Maps the dispatcher result of a share action to status "3" or "4" with a fixed message, using
 * QihooPlus.isShareSuccess on the raw string. The string itself is only written to the debug log.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class ShareCallback implements IDispatcherCallback {
	
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;
	
	ShareCallback(QihooPlus plus, DoQihooSdkCallback callback) {
		this.qihooPlus = plus;
		this.callback = callback;
	}

	@Override
	public final void onFinished(String data) {
		LogUtil.debug(QihooPlus.TAG, data);
		
		if (QihooPlus.isShareSuccess(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "分享成功");
			callback.doQihooSdkResult("3", "分享成功");
		} else {
			LogUtil.debug(QihooPlus.TAG, "分享失败");
			callback.doQihooSdkResult("4", "分享失败");
		}
	}

}
