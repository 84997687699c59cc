// Stand-in for AndEngine GLES1's FontManager, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/**
 * Records the fonts handed to it; nothing is uploaded.
 */
public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!this.mFontsManaged.contains(pFont)) {
			this.mFontsManaged.add(pFont);
		}
	}
}
