package com.talletec.lib.egame.combination;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing service behind BillingPlus: it charges nothing and answers unpaid
 * unless a test sets {@link #paid}. It logs and keeps the session and the events it is given.
 */
public class BillingService {

	private static final String TAG = "BillingService";

	public static boolean paid;

	public static boolean inSession;

	public static boolean released;

	/** Each event as id=value. */
	public static final List<String> events = new ArrayList<>();

	public static void init(Context context) {
		released = false;
		Log.i(TAG, "init " + context.getPackageName());
	}

	/** 0 when paid, 1 when not. */
	public static int pay(Context context, String payCode) {
		Log.i(TAG, "pay " + payCode + (paid ? ": paid" : ": unpaid"));
		return paid ? 0 : 1;
	}

	public static void startSession(Context context) {
		inSession = true;
		Log.i(TAG, "session start");
	}

	public static void endSession(Context context) {
		inSession = false;
		Log.i(TAG, "session end");
	}

	public static void onEvent(Context context, String id, String value) {
		events.add(id + "=" + value);
		Log.i(TAG, "event " + id + "=" + value);
	}

	public static void release(Context context) {
		released = true;
		Log.i(TAG, "release");
	}
}
