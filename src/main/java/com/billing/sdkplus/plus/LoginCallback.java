/*
 * Handles the Qihoo login result the same way as the account-switch handler. A cancel reports "4";
 * otherwise the user info and token are parsed, and a non-empty token goes to
 * QihooPlus.onAccessTokenReady with the stored context.
 */
package com.billing.sdkplus.plus;

import android.content.Context;
import android.text.TextUtils;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class LoginCallback implements
		IDispatcherCallback {
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;
	
	private Context context;

	LoginCallback(QihooPlus plus, DoQihooSdkCallback callback, Context context) {
		this.qihooPlus = plus;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onFinished(String data) {
		// Unlike the account-switch path, a cancel here sends a null message with status "4", so
		// the callback must accept null.
		if (QihooPlus.isCancelLogin(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "退出登录");
			callback.doQihooSdkResult("4", null);
			return;
		}

		LogUtil.debug(QihooPlus.TAG, "mLoginCallback, data is " + data);

		UserInfo info = QihooPlus.parseUserInfo(qihooPlus, data);
		String accessToken = QihooPlus.parseAccessToken(qihooPlus, data);
		if (!TextUtils.isEmpty(accessToken)) {
			LogUtil.debug(QihooPlus.TAG, "成功获取access_token!");
			// On success this method sends nothing itself; onAccessTokenReady does the reporting.
			QihooPlus.onAccessTokenReady(qihooPlus, context, accessToken, info, callback);
		} else {
			LogUtil.debug(QihooPlus.TAG, "get access_token failed!");
			callback.doQihooSdkResult("4", "获取AccessToken 失败");
		}
	}

}
