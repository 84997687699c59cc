// Stand-in for AndEngine GLES1's MathUtils, written from the game's callers; no renderer.
package org.anddev.andengine.util;

public final class MathUtils {
	private MathUtils() {
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}
}
