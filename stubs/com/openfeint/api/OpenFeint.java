// Stand-in for OpenFeint's OpenFeint entry point: initialising it signs the one local player in;
// no server is contacted.
package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.CurrentUser;

public class OpenFeint {

	private static CurrentUser sCurrentUser;

	/** Starts the service for the game described by the settings: the local player signs in. */
	public static void initialize(Context context, OpenFeintSettings settings) {
		sCurrentUser = new CurrentUser("local player");
	}

	/** The signed-in player, or null before initialize. */
	public static CurrentUser getCurrentUser() {
		return sCurrentUser;
	}
}
