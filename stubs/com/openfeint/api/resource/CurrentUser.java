// Stand-in for OpenFeint's CurrentUser: the player signed in on this device.
package com.openfeint.api.resource;

public class CurrentUser extends User {

	public CurrentUser(String name) {
		super(name);
	}
}
