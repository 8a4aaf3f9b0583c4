package com.qh.tank;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native library cocos2dcpp: takes HelloCpp's native payfinish, logs it and
 * keeps what it received.
 */
@Implements(HelloCpp.class)
public class ShadowHelloCpp extends ShadowActivity {

	public static final List<Integer> payfinished = new ArrayList<>();

	@Implementation
	protected static void payfinish(int payid) {
		Log.i("cocos2dcpp", "payfinish " + payid);
		payfinished.add(payid);
	}
}
