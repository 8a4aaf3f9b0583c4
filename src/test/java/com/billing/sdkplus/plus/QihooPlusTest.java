/*
 * Drives QihooPlus against the in-memory GameCenter stub under Robolectric, answering its sign-in
 * dialog by hand. Every result the callback gets is appended to results as "status msg", and
 * last() reads the newest one. The shared singleton signs in before its requests. signedOut, an
 * instance that never signs in, shows what happens when requests carry a null token.
 */
package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.billing.sdkplus.callback.DoQihooSdkCallback;
import com.qh.tank.HelloCpp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QihooPlusTest {

	private final List<String> results = new ArrayList<>();

	/**
	 * For example, a cancelled sign-in with a null message is recorded as "4 null".
	 */
	private final DoQihooSdkCallback callback = (status, msg) -> results.add(status + " " + msg);

	private final QihooPlus plus = QihooPlus.getInstance();

	/** A QihooPlus that has never signed in. */
	private final QihooPlus signedOut = new QihooPlus();

	private Activity game;

	@Before
	public void startGame() {
		// setup() runs the activity through create, start and resume, so dialogs have a live
		// window to attach to.
		game = Robolectric.buildActivity(HelloCpp.class).setup().get();
	}

	private String last() {
		return results.get(results.size() - 1);
	}

	/** Answers the sign-in dialog with a name and 登录, or with 取消 when the name is null. */
	private String answerSignIn(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (name != null) {
			((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		}
		// The negative button (取消) makes the stub answer code -1. The positive button (登录) signs
		// in with the typed name.
		dialog.getButton(name == null ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks reach their listener through a message on the main looper. Idling
		// runs that message before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return last();
	}

	private String signIn(String name) {
		plus.doLogin(game, callback);
		return answerSignIn(name);
	}

	@Test
	public void signIn() {
		// The stub's user id is the hex of the name's hashCode, so \w+ matches it.
		assertTrue(signIn("tom").matches("3 id=\\w+&name=tom"));
		assertEquals("4 null", signIn(null));
		// An empty name makes the stub answer code 1 with no token, which is reported as a token
		// failure.
		assertEquals("4 获取AccessToken 失败", signIn(""));
	}

	@Test
	public void switchAccount() {
		signIn("ann");
		plus.doSwitchAccount(game, callback);
		assertTrue(answerSignIn("bob").matches("3 id=\\w+&name=bob"));
		plus.doSwitchAccount(game, callback);
		// Cancelling a switch gives a message, unlike cancelling a login, which gives "4 null".
		assertEquals("4 取消登录", answerSignIn(null));
	}

	@Test
	public void inviteFriend() {
		signIn("cat");
		plus.doInviteFriend(game, "dan", callback);
		assertEquals("3 邀请朋友成功!", last());
		// An empty friend name is rejected by the stub even with a valid token.
		plus.doInviteFriend(game, "", callback);
		assertEquals("4 邀请朋友失败!", last());
		signedOut.doInviteFriend(game, "dan", callback);
		assertEquals("4 邀请朋友失败!", last());
	}

	@Test
	public void inviteCount() {
		signIn("eve");
		plus.doInviteFriend(game, "fay", callback);
		plus.doInviteFriend(game, "gil", callback);
		plus.doGetInviteCount(game, callback);
		// Each of the two successful invites added a name to eve's list, so the count is 2.
		assertEquals("3 成功邀请朋友2个", last());
	}

	@Test
	public void friendList() {
		signIn("hal");
		plus.doInviteFriend(game, "ida", callback);
		plus.doGetFriendList(game, callback);
		// The message carries the stub's friends array as JSON, so the invited name appears
		// quoted.
		assertTrue(last().startsWith("3 ") && last().contains("\"ida\""));
		signedOut.doGetFriendList(game, callback);
		assertEquals("4 获取通讯录好友失败!", last());
	}

	@Test
	public void share() {
		signIn("jon");
		plus.doShare(game, "won", callback);
		assertEquals("3 分享成功", last());
		plus.doShare(game, "", callback);
		assertEquals("4 分享失败", last());
	}

	@Test
	public void uploadScore() {
		signIn("kim");
		plus.doUploadScore(game, "120", callback);
		assertEquals("3 上传分数成功!", last());
		// "12a" fails the stub's whole-integer pattern -?\d+, so the upload is refused.
		plus.doUploadScore(game, "12a", callback);
		assertEquals("4 上传分数失败!", last());
	}

	@Test
	public void nullOrMalformedDataIsNeitherSuccessNorCancel() {
		// These callbacks are called directly, with no request. The login and switch failure texts
		// differ by one space. A null invite-count result still reports status 3, with a count of
		// 0.
		new LoginCallback(plus, callback, game).onFinished(null);
		assertEquals("4 获取AccessToken 失败", last());
		new AccountSwitchCallback(plus, callback, game).onFinished("{");
		assertEquals("4 获取 AccessToken 失败", last());
		new InviteCountCallback(plus, callback).onFinished(null);
		assertEquals("3 成功邀请朋友0个", last());
		new UploadScoreCallback(plus, callback).onFinished("oops");
		assertEquals("4 上传分数失败!", last());
	}
}
