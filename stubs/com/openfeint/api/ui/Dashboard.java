// Stand-in for OpenFeint's Dashboard (the sign-in service's own screens): nothing is shown,
// each open() is only counted so a test can see that a leaderboard button reached it.
package com.openfeint.api.ui;

public class Dashboard {

	/** How many times open() has been called in this process (read and reset by tests). */
	public static volatile int openCount;

	/** Opens the dashboard: here it only counts the call. */
	public static synchronized void open() {
		openCount++;
	}
}
