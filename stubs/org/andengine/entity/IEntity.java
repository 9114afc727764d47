// Stand-in for AndEngine.
package org.andengine.entity;

/**
 * Declares only four of AndEngine's IEntity methods.
 */
public interface IEntity {
	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
