package com.qh.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.billing.sdkplus.util.LogUtil;
import com.talletec.lib.egame.combination.BillingService;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	private ActivityController<HelloCpp> controller;

	@Before
	public void start() {
		// Cleared so that the assertion in the start-up test proves the activity itself switches
		// debug logging on.
		LogUtil.isDebug = false;
		// With paid false, the billing stub answers 1 (unpaid) unless a test sets it.
		BillingService.paid = false;
		BillingService.events.clear();
		StatService.events.clear();
		StatService.resumes = 0;
		ShadowHelloCpp.payfinished.clear();
		// setup() runs create, start and resume, which is why a session is already open and one
		// resume has been counted.
		controller = Robolectric.buildActivity(HelloCpp.class).setup();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pay(int id) {
		HelloCpp.topay(id);
		// Lets anything topay posts to the main looper run before the test checks the results.
		idle();
	}

	private static boolean billingLogged(String msg) {
		// Matches the exact text the billing stub logs under its own tag.
		return ShadowLog.getLogsForTag("BillingService").stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void startSetsAnalyticsBillingAndGlView() {
		assertEquals("3kw:com.qh.tank", StatService.channel);
		assertEquals(1, StatService.on);
		assertEquals(10, StatService.delay);
		assertTrue(LogUtil.isDebug);
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void paidPaymentUnlocks() {
		BillingService.paid = true;
		// Id 5 is expected to bill pay code 898, record one stat event and report 1994 to the
		// native side.
		pay(5);
		assertTrue(billingLogged("pay 898: paid"));
		assertEquals(List.of("pay5/buy3kw/1"), StatService.events);
		assertEquals(List.of(1994), ShadowHelloCpp.payfinished);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidPaymentFailsAndIdsAbove90DoNothing() {
		pay(5);
		assertTrue(billingLogged("pay 898: unpaid"));
		// The same id 5 reports 2194 when unpaid, in place of 1994.
		assertEquals(List.of(2194), ShadowHelloCpp.payfinished);
		assertEquals("支付失败 ", ShadowToast.getTextOfLatestToast());
		// Id 91 is expected to do nothing: no native report, no stat event and no dialog.
		pay(91);
		assertEquals(List.of(2194), ShadowHelloCpp.payfinished);
		assertTrue(StatService.events.isEmpty());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void id90OpensMoreGames() {
		// Id 90 is expected to open the more-games dialog instead of paying.
		pay(90);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("更多游戏", shadowOf(dialog).getTitle());
	}

	@Test
	public void wrappersRecordTheirEventCodes() {
		HelloCpp.shopitem(0);
		HelloCpp.gameshopitem(1);
		HelloCpp.xiaohaoitem(2);
		HelloCpp.zhupaoup(3);
		HelloCpp.zhuangjiaup(4);
		HelloCpp.lvdaiup(5);
		HelloCpp.xinpian(6);
		HelloCpp.ingame(7);
		HelloCpp.fuhuo(8);
		HelloCpp.guankatongguolv(9);
		HelloCpp.guoguanxingshu(10);
		HelloCpp.xiaofeiguanka(11);
		HelloCpp.libaotongji(12);
		List<String> expected = new ArrayList<>();
		// Wrapper n should record event id 1047+n with value n, in call order. For example,
		// gameshopitem(1) gives "1048=1".
		for (int id = 0; id <= 12; id++) {
			expected.add((1047 + id) + "=" + id);
		}
		assertEquals(expected, BillingService.events);
	}

	@Test
	public void backAsksBeforeExit() {
		HelloCpp game = controller.get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is expected to return false and show the exit dialog. 取消 leaves the game
		// running and billing unreleased, while 确定 finishes the activity and releases billing.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.isFinishing());
		assertFalse(BillingService.released);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
		assertTrue(BillingService.released);
	}

	@Test
	public void resumeAndPauseBracketTheSession() {
		assertTrue(BillingService.inSession);
		assertEquals(1, StatService.resumes);
		// Pausing should end the billing session that resume started.
		controller.pause();
		assertFalse(BillingService.inSession);
	}
}
