package com.melrono.forblblbcliubs.scenes;

import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.entity.scene.Scene;

/**
 * Scene with the texture manager and the activity that every game scene needs.
 */
public class BaseScene extends Scene {
	protected TextureManager mTextureManager;
	protected Roulette roulette;

	/**
	 * Subclasses reach both through these protected fields.
	 */
	public BaseScene(TextureManager mTextureManager, Roulette roulette) {
		this.mTextureManager = mTextureManager;
		this.roulette = roulette;
	}
}
