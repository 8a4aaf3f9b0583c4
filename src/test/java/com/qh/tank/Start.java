package com.qh.tank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game with Robolectric as the Android host, its log on stdout. Not a test: the README's
 * start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(HelloCpp.class).create().start().resume();
	}
}
