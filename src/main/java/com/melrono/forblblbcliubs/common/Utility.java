/*
 * Static loaders that turn asset images into texture regions and build fonts for the scenes. Each
 * texture gets an atlas of its own, sized by the caller, with the image placed at the atlas
 * origin. The public texture loaders differ only in their texture options, or in cutting the image
 * into tiles. Every method takes the engine's texture manager from the activity it is given.
 */
package com.melrono.forblblbcliubs.common;

import android.graphics.Typeface;

import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Loads texture regions and fonts; paths are relative to the region factory's asset base path.
 */
public class Utility {

	public static ITextureRegion loadTexture(int width, int height, String path, Roulette roulette) {
		return loadTexture(width, height, path, TextureOptions.BILINEAR, roulette);
	}

	/**
	 * The image is cut into columns × rows tiles of equal size; 2 by 1 on a 200 wide image gives
	 * two tiles 100 wide.
	 */
	public static ITiledTextureRegion loadTiledTexture(int width, int height, int columns, int rows, String path,
			Roulette roulette) {
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(roulette.getTextureManager(), width, height,
				TextureOptions.BILINEAR);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas, roulette, path, 0, 0, columns,
				rows);
	}

	public static ITextureRegion loadReapitingTexture(int width, int height, String path, Roulette roulette) {
		// Repeating, so the region may cover more than its own size
		return loadTexture(width, height, path, TextureOptions.REPEATING_BILINEAR, roulette);
	}

	private static ITextureRegion loadTexture(int width, int height, String path, TextureOptions options,
			Roulette roulette) {
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(roulette.getTextureManager(), width, height, options);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, roulette, path, 0, 0);
	}

	/**
	 * Anti-aliased glyphs of one size and one colour are drawn into a 256 by 256 font texture.
	 */
	public static Font loadFont(int size, int color, Roulette roulette) {
		// The system's default typeface; the game ships no font file
		return FontFactory.create(roulette.getFontManager(), roulette.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), size, true, color);
	}
}
