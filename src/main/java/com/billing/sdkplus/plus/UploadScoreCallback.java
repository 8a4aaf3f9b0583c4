/*
 * Reports the outcome of a score upload. QihooPlus.isUploadScoreSuccess judges the dispatcher
 * result, which leads to status "3" with a success message or "4" with a failure message, each
 * also logged.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class UploadScoreCallback implements
		IDispatcherCallback {

	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;
	
	UploadScoreCallback(QihooPlus plus, DoQihooSdkCallback callback) {
		this.qihooPlus = plus;
		this.callback = callback;
	}

	@Override
	public final void onFinished(String data) {
		LogUtil.debug(QihooPlus.TAG, data);
		
		if (QihooPlus.isUploadScoreSuccess(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "上传分数成功!");
			callback.doQihooSdkResult("3", "上传分数成功!");
		} else {
			LogUtil.debug(QihooPlus.TAG, "上传分数失败!");
			callback.doQihooSdkResult("4", "上传分数失败!");
		}
	}

}
