// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * AndEngine throws unless the path is empty or ends with a slash; this stub accepts any
	 * string.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	/**
	 * Ignores the atlas and the texture position.
	 */
	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return new TiledTextureRegion(bitmap.getWidth() / pTileColumns, bitmap.getHeight() / pTileRows,
					pTileColumns * pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
