// Stand-in for AndEngine.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * A node of the scene graph. Its position is where its anchor point stands, measured from the lower
 * left corner of its parent; an update runs its handlers, then its modifiers, then its children.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private float mRotation;
	private float mScaleX = 1, mScaleY = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setAnchorCenterX(float pAnchorCenterX) {
		mAnchorCenterX = pAnchorCenterX;
	}

	public void setAnchorCenterY(float pAnchorCenterY) {
		mAnchorCenterY = pAnchorCenterY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
		// nothing is drawn
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		// An entity that already has a parent is moved here, where AndEngine throws instead.
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null)
			return false;
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/**
	 * The scene position of a point given from this entity's lower left corner.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		// Ignores rotation and scale at every level, which AndEngine's transformation applies.
		float x = mX - mWidth * mAnchorCenterX + pX;
		float y = mY - mHeight * mAnchorCenterY + pY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		// Copies are walked, so callbacks may change the lists
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
			updateHandler.onUpdate(pSecondsElapsed);
		for (IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished())
				mEntityModifiers.remove(entityModifier);
		}
		for (Entity child : new ArrayList<Entity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
