// Stand-in for AndEngine GLES1's IModifier, written from the game's callers; no renderer.
package org.anddev.andengine.util.modifier;

/**
 * A change applied to an item over time by successive updates.
 */
public interface IModifier<T> {
	/** Starts the modifier over, so it runs again (and calls its listener again). */
	public void reset();

	public boolean isFinished();

	public boolean isRemoveWhenFinished();

	/** Whether the owner drops the modifier once it has finished (default true). */
	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished);

	/** Advances by up to the given seconds and returns the seconds used. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
