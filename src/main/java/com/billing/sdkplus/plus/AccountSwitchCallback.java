/*
 * Handles the Qihoo dispatcher result of an account switch. A cancel reports status "4". Otherwise
 * the user info and access token are parsed from the result string, and a non-empty token is
 * passed with the stored context to QihooPlus.onAccessTokenReady, which then drives the callback.
 */
package com.billing.sdkplus.plus;

import android.content.Context;
import android.text.TextUtils;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.util.LogUtil;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class AccountSwitchCallback implements IDispatcherCallback {
	
	private QihooPlus qihooPlus;
	
	private DoQihooSdkCallback callback;
	
	private Context context;

	AccountSwitchCallback(QihooPlus plus, DoQihooSdkCallback callback, Context context) {
		this.qihooPlus = plus;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onFinished(String data) {
		// Checked before parsing, so a cancelled switch never reaches the token step.
		if (QihooPlus.isCancelLogin(qihooPlus, data)) {
			LogUtil.debug(QihooPlus.TAG, "取消登录");
			callback.doQihooSdkResult("4", "取消登录");
			return;
		}

		LogUtil.debug(QihooPlus.TAG, "mAccountSwitchCallback, data is " + data);

		UserInfo info = QihooPlus.parseUserInfo(qihooPlus, data);
		String accessToken = QihooPlus.parseAccessToken(qihooPlus, data);
		// TextUtils.isEmpty treats null and "" alike, so both end in the failure report.
		if (!TextUtils.isEmpty(accessToken)) {
			QihooPlus.onAccessTokenReady(qihooPlus, context, accessToken, info, callback);
		} else {
			LogUtil.debug(QihooPlus.TAG, "get access_token failed!");
			callback.doQihooSdkResult("4", "获取 AccessToken 失败" );
		}
	}

}
