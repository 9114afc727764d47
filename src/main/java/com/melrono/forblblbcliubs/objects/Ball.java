/*
 * Animates the roulette ball. rotateBall picks a random wheel slot, spins the sprite through a few
 * whole laps, turns it to that slot's angle and adds a short wobble. Meanwhile onManagedUpdate
 * raises the rotation anchor, so the ball drifts inward during the spin. When the spin ends it
 * reports the number to the Container and, two seconds later, calls moveRightModifier on it.
 */
package com.melrono.forblblbcliubs.objects;

import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Ball extends Sprite {

	private AudioManager mAudioManager;
	/**
	 * Vertical anchor, relative to the sprite's size; starting far below the ball makes rotation
	 * swing it around a wide circle.
	 */
	private float pAnchorCenterY = -11;
	private boolean isMoveInside = false;

	public Ball(float pX, float pY, ITextureRegion ballRegion,
			VertexBufferObjectManager mVertexBufferObjectManager,
			AudioManager mAudioManager) {
		// The deep copy gives this sprite its own region instance instead of sharing the loaded
		// one.
		super(pX, pY, ballRegion.deepCopy(), mVertexBufferObjectManager);
		this.mAudioManager = mAudioManager;
		this.setScale(0.6f);
		this.setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// While the spin runs the anchor rises by 0.375 per second, which shrinks the circle: a
		// 6-second spin takes it from -11 to -8.75.
		if (isMoveInside)
			setAnchorCenterY(pAnchorCenterY += 0.375f * pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void rotateBall(final Container mContainer, Wheel mWheel) {
		// A lap lasts 1 to 2 seconds and there are 3 or 4 laps, so the laps take 3 to 8 seconds in
		// all.
		final float rotationTime = MathUtils.random(1f, 2f);
		final int noOfRounds = MathUtils.random(3, 4);

		final int wheelPosition = MathUtils.random(0, 37);
		final int selectedNumber = mWheel.WHEEL_NUMBER[wheelPosition];
		// Finds the first index that holds selectedNumber, which equals wheelPosition unless the
		// number appears twice.
		float wheelSlot = getWheelPosition(selectedNumber, mWheel);
		// angle of one wheel slot in degrees
		float wheelSlotSize = 9.47f;
		float wheelZeroToPosition = wheelSlotSize * wheelSlot;
		// Time for the final partial lap at lap speed: slot 10 gives 94.7 degrees, and with a
		// 1.5-second lap that is 94.7 × 1.5 / 360 ≈ 0.39 s.
		float timeAtTarget = (wheelZeroToPosition * rotationTime / 360);

		// The laps start from 0, so the landing angle below is counted from slot 0 too
		setRotation(0);

		final IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				isMoveInside = true;
				// Reset so each spin starts from the same radius.
				pAnchorCenterY = -11;
				if (GameManager.isSoundEnable)
					mAudioManager.ballPlaceSound.play();
				setVisible(true);
				Roulette.self.isPaid = false;
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				isMoveInside = false;
				mContainer.setSelectedNumberText(selectedNumber, wheelPosition);
				registerUpdateHandler(new TimerHandler(2f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								mContainer.moveRightModifier();

							}
						}));

			}
		};
		// getRotation() is read while this chain is built, so every angle below is an offset from
		// 0. After the laps the ball turns to the slot, then overshoots by +10, -7, +5 and -5
		// degrees, returning to the slot each time. The landing leg gets 0.1 s extra and the
		// wobble adds 1.1 s.
		registerEntityModifier(new SequenceEntityModifier(listener,

		new LoopEntityModifier(new RotationModifier(rotationTime, 0, 360),
				noOfRounds),
				new SequenceEntityModifier(
						new RotationModifier(0.1f + timeAtTarget,
								getRotation(), getRotation()
										+ wheelZeroToPosition), new RotationModifier(0.075f,
								getRotation() + wheelZeroToPosition,
								getRotation() + wheelZeroToPosition + 10),
						new RotationModifier(0.15f, getRotation()
								+ wheelZeroToPosition + 10, getRotation()
								+ wheelZeroToPosition), new RotationModifier(
								0.075f,
								getRotation() + wheelZeroToPosition,
								getRotation() + wheelZeroToPosition - 7),
						new RotationModifier(0.15f, getRotation()
								+ wheelZeroToPosition - 7, getRotation()
								+ wheelZeroToPosition), new RotationModifier(
								0.125f,
								getRotation() + wheelZeroToPosition,
								getRotation() + wheelZeroToPosition + 5),
						new RotationModifier(0.125f, getRotation()
								+ wheelZeroToPosition + 5, getRotation()
								+ wheelZeroToPosition), new RotationModifier(
								0.2f,
								getRotation() + wheelZeroToPosition,
								getRotation() + wheelZeroToPosition - 5),
						new RotationModifier(0.2f, getRotation()
								+ wheelZeroToPosition - 5, getRotation()
								+ wheelZeroToPosition))));

	}

	/**
	 * Returns 0 when the number is not found, which lands the ball on slot 0.
	 */
	private int getWheelPosition(int selectedNumber, Wheel mWheel) {
		for (int i = 0; i < mWheel.WHEEL_NUMBER.length; i++) {
			if (mWheel.WHEEL_NUMBER[i] == selectedNumber) {
				return i;
			}
		}
		return 0;
	}
}
