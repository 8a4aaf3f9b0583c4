package com.qihoo.gamecenter.sdk.common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the 360 SDK, a sign-in and social service: it reaches no server and keeps its users
 * in memory. It answers each request through the callback as JSON: an int "code" (0 success, -1
 * cancelled, 1 failure) and on success a "data" object.
 */
public class GameCenter {

	private static String issuedToken;

	private static String userId;

	/** The friends each user has invited. */
	private static final Map<String, JSONArray> friends = new HashMap<>();

	public static void request(Context context, String function, String accessToken, String arg,
			IDispatcherCallback callback) {
		boolean ok = issuedToken != null && issuedToken.equals(accessToken);
		JSONArray invited = ok ? friends.get(userId) : new JSONArray();
		String data = "{}";
		switch (function) {
		case "login":
		case "switchAccount":
			showSignIn(context, callback);
			return;
		case "inviteFriend":
			ok = ok && !TextUtils.isEmpty(arg);
			if (ok) {
				invited.put(arg);
			}
			break;
		case "inviteCount":
			data = "{\"count\":" + invited.length() + "}";
			break;
		case "friendList":
			data = "{\"friends\":" + invited + "}";
			break;
		case "share":
			ok = ok && !TextUtils.isEmpty(arg);
			break;
		case "uploadScore":
			ok = ok && arg != null && arg.matches("-?\\d+");
			break;
		}
		callback.onFinished(ok ? "{\"code\":0,\"data\":" + data + "}" : "{\"code\":1}");
	}

	/** A name field with 登录 and 取消; the name field's id is android.R.id.edit. */
	private static void showSignIn(Context context, IDispatcherCallback callback) {
		EditText name = new EditText(context);
		name.setId(android.R.id.edit);
		new AlertDialog.Builder(context).setTitle("360").setView(name)
				.setPositiveButton("登录", (dialog, which) -> callback.onFinished(signIn(name.getText().toString())))
				.setNegativeButton("取消", (dialog, which) -> callback.onFinished("{\"code\":-1}")).show();
	}

	private static String signIn(String name) {
		if (name.isEmpty()) {
			return "{\"code\":1}";
		}
		userId = Integer.toHexString(name.hashCode());
		issuedToken = UUID.randomUUID().toString();
		friends.putIfAbsent(userId, new JSONArray());
		return "{\"code\":0,\"data\":{\"access_token\":\"" + issuedToken + "\",\"id\":\"" + userId
				+ "\",\"name\":" + JSONObject.quote(name) + "}}";
	}
}
