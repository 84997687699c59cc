// Stand-in for OpenFeint's User: a player of the sign-in service, known here by name only.
package com.openfeint.api.resource;

public class User {

	/** The player's display name. */
	public final String name;

	public User(String name) {
		this.name = name;
	}
}
