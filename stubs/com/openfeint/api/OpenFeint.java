// Stand-in for OpenFeint's OpenFeint entry point: one local player is always signed in,
// no server is contacted.
package com.openfeint.api;

import com.openfeint.api.resource.CurrentUser;

public class OpenFeint {

	private static final CurrentUser sCurrentUser = new CurrentUser("local player");

	/** The signed-in player: always the one local player. */
	public static CurrentUser getCurrentUser() {
		return sCurrentUser;
	}
}
