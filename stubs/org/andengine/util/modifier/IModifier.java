// Stand-in for AndEngine.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/**
	 * Runs the modifier on, and returns how many of the given seconds it used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
