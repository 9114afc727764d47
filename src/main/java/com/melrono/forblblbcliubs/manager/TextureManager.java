/*
 * Loads and holds the image regions and fonts for the roulette game, grouped by screen: game table
 * and wheel, menu, splash and dialogs. The constructor only stores the Roulette reference and
 * creates the two empty chip lists. Nothing is loaded until one of the four load methods runs, and
 * each fills only its own public fields, which stay null until then. Every load method first sets
 * the factory's asset folder, then passes Utility a path relative to it, a width, a height and the
 * Roulette. Other classes read the public fields directly once the matching load method has run.
 */
package com.melrono.forblblbcliubs.manager;

import com.melrono.forblblbcliubs.common.Utility;
import com.melrono.forblblbcliubs.roulette.Roulette;

import java.util.ArrayList;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.color.Color;

public class TextureManager {
	/**
	 * Passed to every Utility load call; set once in the constructor.
	 */
	private Roulette roulette;
	public ITextureRegion tableBgRegion, tableNumberRegion, wheelBgRegion,
			ballRegion, popUpRegion, selectedNumberDialogRegion,
			chipsNextBtnRegion, wheelContainerRegion, wheelRegion,
			taskBarRegion;
	/**
	 * Five tiled chip regions filled by loadGameTexture in order from chips_1 to chips_5, so index
	 * 0 is chips_1; a second call appends five more instead of replacing them.
	 */
	public ArrayList<ITiledTextureRegion> chipsTileRegionList;
	/**
	 * Single-image chips gameChips1 to gameChips5, filled in the same loop and order as
	 * chipsTileRegionList.
	 */
	public ArrayList<ITextureRegion> gameChipsRegionList;
	public ITiledTextureRegion playBtnTileRegion, rateBtnTileRegion,
			settingBtnTileRegion, coinBtnTileRegion, leaderboardBtnTileRegion,
			replayBtnTileRegion;
	public Font selectNumberFont, chipsAmountFont;

	public ITextureRegion selectedRegion, scoreBoxRegion;
	public ITextureRegion dollarRegion, boxRegion, creditsRegion, betLblRegion,
			paidRegion;

	// Menu texture
	public ITextureRegion playGameBtnRegion, textBoxLblRegion;

	// Menu Splash Screen
	public ITextureRegion menuBgRegion;

	// Home (dialog) Texture Region
	public ITextureRegion backBtnRegion, timerLabelRegion, soundLabelRegion,
			dialogBg, betLimitExceedLabelRegion, okBtnRegion,
			cancelButtonRegion, winLblRegion, lossLblRegion,
			digitDisplayBoxRegion, insufficientBalanceLblRegion,
			betConfirmationLblRegion, yourBetRegion, semiTransparentBgRegion;
	public ITiledTextureRegion soundBtnTileRegion;

	public TextureManager(Roulette roulette) {
		this.roulette = roulette;
		chipsTileRegionList = new ArrayList<ITiledTextureRegion>();
		gameChipsRegionList = new ArrayList<ITextureRegion>();
	}

	public void loadGameTexture() {
		// Set at the start of each load method because the factory's asset folder is a static,
		// shared setting that the menu and dialog loaders also change.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

		tableBgRegion = Utility.loadTexture(1024, 1024, "bg/tableBg.png",
				roulette);
		tableNumberRegion = Utility.loadTexture(1024, 512,
				"bg/tableNumbers.png", roulette);
		wheelBgRegion = Utility.loadTexture(1024, 1024, "bg/wheelBg.png",
				roulette);

		// Each of these button images is split into two columns by one row of tiles.
		playBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,
				"button/playBtn.png", roulette);
		rateBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,
				"button/rateBtn.png", roulette);
		settingBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,
				"button/settingBtn.png", roulette);
		coinBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,
				"button/coinBtn.png", roulette);
		leaderboardBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,
				"button/leaderboardBtn.png", roulette);

		// Three columns instead of two, in a 256-wide area.
		replayBtnTileRegion = Utility.loadTiledTexture(256, 64, 3, 1,
				"button/replayBtn.png", roulette);

		ballRegion = Utility.loadTexture(32, 32, "object/ball.png", roulette);
		popUpRegion = Utility.loadTexture(64, 64, "object/popup.png", roulette);
		selectedNumberDialogRegion = Utility.loadTexture(128, 512,
				"bar/selectedNumberDialog.png", roulette);
		chipsNextBtnRegion = Utility.loadTexture(64, 64,
				"button/chipsNextBtn.png", roulette);

		wheelContainerRegion = Utility.loadTexture(1024, 1024,
				"wheel/wheelContainer.png", roulette);
		wheelRegion = Utility
				.loadTexture(512, 512, "wheel/wheel.png", roulette);

		taskBarRegion = Utility.loadTexture(1024, 128, "bar/taskBar.png",
				roulette);

		// Five chip values: i runs from 1 to 5 and builds chips/chips_1.png to chips/chips_5.png
		// and chips/gameChips1.png to chips/gameChips5.png; the second name has no underscore.
		for (int i = 1; i <= 5; i++) {
			String chipsPath = "chips/chips_" + i + ".png";
			chipsTileRegionList.add(Utility.loadTiledTexture(256, 64, 3, 1,
					chipsPath, roulette));

			String gameChipsPath = "chips/gameChips" + i + ".png";
			gameChipsRegionList.add(Utility.loadTexture(64, 64, gameChipsPath,
					roulette));
		}

		selectedRegion = Utility.loadTexture(64, 64, "object/selected.png",
				roulette);
		scoreBoxRegion = Utility.loadTexture(256, 128, "object/scorebox.png",
				roulette);
		dollarRegion = Utility.loadTexture(32, 32, "labels/$.png", roulette);
		boxRegion = Utility.loadTexture(128, 64, "labels/box.png", roulette);
		creditsRegion = Utility.loadTexture(128, 32, "labels/credits.png",
				roulette);
		betLblRegion = Utility.loadTexture(128, 32, "labels/bet.png", roulette);
		paidRegion = Utility.loadTexture(64, 32, "labels/paid.png", roulette);

		// Colors are passed as packed ABGR ints: white at size 22 for the selected number, black
		// at size 16 for chip amounts.
		selectNumberFont = Utility.loadFont(22, Color.WHITE.getABGRPackedInt(),
				roulette);
		chipsAmountFont = Utility.loadFont(16, Color.BLACK.getABGRPackedInt(),
				roulette);

	}

	/**
	 * Uses the menu/ folder, as the splash loader does, so the two can run in either order.
	 */
	public void loadMenuTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		playGameBtnRegion = Utility.loadTexture(512, 128,
				"button/playGameBtn.png", roulette);
		textBoxLblRegion = Utility.loadTexture(512, 256,
				"label/textBoxLbl.png", roulette);
	}

	public void loadSplashTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/menubg.png",
				roulette);
	}

	/**
	 * The subfolders under dialog/ are buttons/ and labels/, unlike button/ and label/ in the game
	 * and menu groups.
	 */
	public void loadDialogTextures() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("dialog/");
		backBtnRegion = Utility.loadTexture(64, 64, "buttons/backbtn.png",
				roulette);
		timerLabelRegion = Utility.loadTexture(256, 64,
				"labels/timerlbl.png", roulette);
		soundLabelRegion = Utility.loadTexture(256, 64,
				"labels/soundlbl.png", roulette);
		soundBtnTileRegion = Utility.loadTiledTexture(256, 64, 2, 1,
				"buttons/soundbtn.png", roulette);
		dialogBg = Utility.loadTexture(1024, 256, "bg/dialogBg.png", roulette);
		betLimitExceedLabelRegion = Utility.loadTexture(512, 64,
				"labels/betlimitexceedslbl.png", roulette);
		okBtnRegion = Utility.loadTexture(256, 64, "buttons/okbtn.png",
				roulette);
		cancelButtonRegion = Utility.loadTexture(256, 64,
				"buttons/cancelbtn.png", roulette);
		winLblRegion = Utility.loadTexture(512, 128, "labels/winlbl.png",
				roulette);
		lossLblRegion = Utility.loadTexture(512, 128, "labels/losslbl.png",
				roulette);
		digitDisplayBoxRegion = Utility.loadTexture(512, 64,
				"labels/digitDisplayBox.png", roulette);
		insufficientBalanceLblRegion = Utility.loadTexture(1024, 64,
				"labels/insufficientbalancelbl.png", roulette);
		betConfirmationLblRegion = Utility.loadTexture(512, 64,
				"labels/betconfirmationlbl.png", roulette);
		yourBetRegion = Utility.loadTexture(512, 64, "labels/yourbetlbl.png",
				roulette);

		// The only region here built through Utility.loadReapitingTexture instead of loadTexture.
		semiTransparentBgRegion = Utility.loadReapitingTexture(64, 64,
				"bg/semitransparentBg.png", roulette);
	}
}
