/*
 * Each setter keeps only its latest value; onResume counts calls, while onPause only logs.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service: it sends nothing, and logs and keeps what it is given.
 */
public class StatService {

	private static final String TAG = "StatService";

	public static String channel;

	public static int on;

	public static int delay;

	public static int resumes;

	/** Each event as id/label/count. */
	public static final List<String> events = new ArrayList<>();

	public static void setAppChannel(Context context, String appChannel, boolean save) {
		channel = appChannel;
		Log.i(TAG, "channel " + appChannel);
	}

	public static void setOn(Context context, int flags) {
		on = flags;
		Log.i(TAG, "on " + flags);
	}

	public static void setLogSenderDelayed(int seconds) {
		delay = seconds;
		Log.i(TAG, "send delay " + seconds + " s");
	}

	public static void onResume(Context context) {
		resumes++;
		Log.i(TAG, "resume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}

	public static void onEvent(Context context, String id, String label, int count) {
		events.add(id + "/" + label + "/" + count);
		Log.i(TAG, "event " + id + "/" + label + "/" + count);
	}
}
