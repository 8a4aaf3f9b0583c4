/*
 * Wraps the 360 GameCenter requests for the game and keeps the access token from the last sign-in.
 * Every request sends that token and a callback object built from this instance and the game's
 * callback. The static helpers below turn the JSON result text into a code, a user, a token or a
 * count. onAccessTokenReady is the only one that writes state, storing the token that later
 * requests send. Until a sign-in stores a token, every request sends null.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.billing.sdkplus.entity.UserInfo;
import com.qihoo.gamecenter.sdk.common.GameCenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's 360 part. The 360 SDK answers in JSON: an int "code" (0 success, -1 cancelled by the
 * user, any other a failure) and on success a "data" object.
 */
public class QihooPlus {

	static final String TAG = "QihooPlus";

	/**
	 * Null until onAccessTokenReady stores one. It belongs to this instance, so a separately
	 * constructed QihooPlus keeps its own token.
	 */
	private String accessToken;

	/**
	 * Created eagerly. The constructor is still reachable in this package, so other instances can
	 * exist beside this one.
	 */
	private static final QihooPlus instance = new QihooPlus();

	public static QihooPlus getInstance() {
		return instance;
	}

	public void doLogin(Activity activity, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "login", accessToken, null, new LoginCallback(this, callback, activity));
	}

	public void doSwitchAccount(Activity activity, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "switchAccount", accessToken, null,
				new AccountSwitchCallback(this, callback, activity));
	}

	public void doGetFriendList(Activity activity, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "friendList", accessToken, null, new FriendListCallback(this, callback));
	}

	public void doGetInviteCount(Activity activity, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "inviteCount", accessToken, null, new InviteCountCallback(this, callback));
	}

	public void doInviteFriend(Activity activity, String friendName, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "inviteFriend", accessToken, friendName, new InviteFriendCallback(this, callback));
	}

	public void doShare(Activity activity, String text, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "share", accessToken, text, new ShareCallback(this, callback));
	}

	public void doUploadScore(Activity activity, String score, DoQihooSdkCallback callback) {
		GameCenter.request(activity, "uploadScore", accessToken, score, new UploadScoreCallback(this, callback));
	}

	private static JSONObject parse(String data) {
		try {
			// Null text and malformed text such as "{" both come back as null instead of throwing.
			return data == null ? null : new JSONObject(data);
		} catch (JSONException e) {
			return null;
		}
	}

	/** The result's code; null or malformed data counts as a failure. */
	private static int code(String data) {
		JSONObject result = parse(data);
		// A missing or non-numeric "code" also falls back to 1. For example, "{}" and null both
		// give 1, so neither counts as success nor as cancel.
		return result == null ? 1 : result.optInt("code", 1);
	}

	/** The data object of a successful result, else null. */
	private static JSONObject data(String data) {
		JSONObject result = parse(data);
		// Gives null when the code is not 0, or when "data" is missing or is not an object.
		return result != null && result.optInt("code", 1) == 0 ? result.optJSONObject("data") : null;
	}

	static boolean isCancelLogin(QihooPlus plus, String data) {
		// Only an explicit -1 counts as a cancel. Null or broken data gives 1, which is a plain
		// failure.
		return code(data) == -1;
	}

	static UserInfo parseUserInfo(QihooPlus plus, String data) {
		JSONObject user = data(data);
		// A missing id or name becomes an empty string, not null.
		return user == null ? null : new UserInfo(user.optString("id"), user.optString("name"));
	}

	static String parseAccessToken(QihooPlus plus, String data) {
		JSONObject user = data(data);
		// Defaults to null when the key is missing. For example, {"code":0,"data":{"id":"a"}}
		// gives null.
		return user == null ? null : user.optString("access_token", null);
	}

	static void onAccessTokenReady(QihooPlus plus, Context context, String accessToken, UserInfo info,
			DoQihooSdkCallback callback) {
		// The user info must be non-null, because its getters build the message. The success
		// message has the form "id=<id>&name=<name>".
		plus.accessToken = accessToken;
		callback.doQihooSdkResult("3", "id=" + info.getId() + "&name=" + info.getName());
	}

	static boolean isGetFriendsSuccess(QihooPlus plus, String data) {
		return code(data) == 0;
	}

	static int parseInviteCount(QihooPlus plus, String data) {
		JSONObject count = data(data);
		// Gives 0 both on failure and when "count" is absent, so a failed request looks like zero
		// invites.
		return count == null ? 0 : count.optInt("count");
	}

	static boolean isInviteSuccess(QihooPlus plus, String data) {
		return code(data) == 0;
	}

	static boolean isShareSuccess(QihooPlus plus, String data) {
		return code(data) == 0;
	}

	static boolean isUploadScoreSuccess(QihooPlus plus, String data) {
		return code(data) == 0;
	}
}
