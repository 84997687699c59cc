// Stand-in for AndEngine GLES1's SmartList (the entity child list), written from the game's callers; no renderer.
package org.anddev.andengine.util;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	public SmartList(final int pCapacity) {
		super(pCapacity);
	}
}
