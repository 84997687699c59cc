// Stand-in for Flurry's analytics agent: nothing is sent; sessions and logged events are only
// recorded in memory so a test can read them.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

	/** Sessions started and not yet ended (one per activity between onStart and onStop). */
	public static volatile int openSessions;
	/** The key given to the last onStartSession, or null before any. */
	public static volatile String apiKey;
	/** Every event logged in this process, in order (read and cleared by tests). */
	public static final List<String> events = new ArrayList<String>();

	private FlurryAgent() {
	}

	/** Starts a session for context under apiKey. */
	public static synchronized void onStartSession(Context context, String apiKey) {
		FlurryAgent.apiKey = apiKey;
		openSessions++;
	}

	/** Ends the session context started; an end without a start is ignored. */
	public static synchronized void onEndSession(Context context) {
		if (openSessions > 0) {
			openSessions--;
		}
	}

	/** Records the event eventId. */
	public static void logEvent(String eventId) {
		synchronized (events) {
			events.add(eventId);
		}
	}
}
