/*
 * Builds and runs each round of play. The betting grid, score box, chip tray and wheel are all
 * children of this entity, laid out side by side. Cells record the player's choice in
 * selectedCellList, and bought tray chips move onto those cells and are kept in chipsList. spin()
 * slides the whole entity left by one camera width before the ball starts, and moveRightModifier()
 * slides it back. Once per spin, settleBets() then pays every chip on selectedNumber, saves the
 * total, refills the tray and restarts the round timer. isBallRolling is true from spin() until
 * settlement, and while it is true, cell toggling and a second spin are blocked.
 */
package com.melrono.forblblbcliubs.game;

import com.melrono.forblblbcliubs.cell.BaseCell;
import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.objects.Ball;
import com.melrono.forblblbcliubs.objects.Chips;
import com.melrono.forblblbcliubs.objects.ScoreBox;
import com.melrono.forblblbcliubs.objects.Wheel;
import com.melrono.forblblbcliubs.roulette.Roulette;
import com.melrono.forblblbcliubs.scenes.GameScene;
import com.melrono.forblblbcliubs.scenes.WinLoseDialogBox;

import java.util.ArrayList;
import java.util.HashSet;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * The betting table (x 0 to 1024) with the wheel to its right (x 1024 to 2048); a spin slides the
 * view to the wheel and back, then the chips on the table are settled on the number that came up.
 */
public class Container extends Entity {
	// Tray chip prices, in the order of gameChipsRegionList
	private static final String[] CHIPS_PRICE = { "1", "5", "10", "25", "100" };
	// Number grid: lower left corner and cell size
	private static final float GRID_LEFT = 128, GRID_BOTTOM = 320, CELL_WIDTH = 64, CELL_HEIGHT = 80;
	private static final float ROUND_TIME = 30;

	/**
	 * Lit cells in tap order; BaseCell adds and removes itself here, and settleBets() empties the
	 * list.
	 */
	public ArrayList<BaseCell> selectedCellList = new ArrayList<BaseCell>();
	/**
	 * The player's credits and the sum staked this round, both shown by ScoreBox; totalAmount
	 * starts from the saved value.
	 */
	public long totalAmount, betAmount;
	public String chipsPrice;
	public ScoreBox mScoreBox;

	private TextureManager mTextureManager;
	private DataManager mDataManager;
	private GameScene mGameScene;
	private Roulette mRoulette;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Chips bought this round that stand on the table; settleBets() pays each one and then clears
	 * the list.
	 */
	private ArrayList<Chips> chipsList = new ArrayList<Chips>();
	/**
	 * Holds one unbought chip per price, with the index matching CHIPS_PRICE; refillTray() puts a
	 * fresh chip in any slot whose chip was bought or dropped.
	 */
	private Chips[] trayChips = new Chips[CHIPS_PRICE.length];
	private Chips currentChips;
	private Wheel mWheel;
	private Ball mBall;
	private Text selectedNumberText;
	private int selectedNumber;
	private boolean isButtonDown, isBallRolling;
	private TimerHandler roundTimer;

	public Container(TextureManager mTextureManager, AudioManager mAudioManager, DataManager mDataManager,
			GameScene mGameScene, Roulette mRoulette) {
		this.mTextureManager = mTextureManager;
		this.mDataManager = mDataManager;
		this.mGameScene = mGameScene;
		this.mRoulette = mRoulette;
		this.mVertexBufferObjectManager = mRoulette.getVertexBufferObjectManager();
		// Read before addTable(), because ScoreBox's constructor shows totalAmount at once.
		totalAmount = mDataManager.getTotalAmount();

		addTable();
		addWheel(mAudioManager);
		for (int i = 0; i < CHIPS_PRICE.length; i++)
			trayChips[i] = addTrayChips(i);
		refillTray();
	}

	private void addTable() {
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, mTextureManager.tableBgRegion.deepCopy(), mVertexBufferObjectManager));
		// The printed table under the cells, from the 0 column to the column bets
		attachChild(new Sprite(512, 380, 896, 360, mTextureManager.tableNumberRegion.deepCopy(),
				mVertexBufferObjectManager));
		attachChild(new Sprite(512, 64, mTextureManager.taskBarRegion.deepCopy(), mVertexBufferObjectManager));
		mScoreBox = new ScoreBox(140, 64, mTextureManager, this, mVertexBufferObjectManager);
		attachChild(mScoreBox);

		// 1 to 36 in 12 columns of 3, counted from the bottom row up
		for (int number = 1; number <= 36; number++)
			addCell(GRID_LEFT + CELL_WIDTH * ((number - 1) / 3 + 0.5f),
					GRID_BOTTOM + CELL_HEIGHT * ((number - 1) % 3 + 0.5f), CELL_WIDTH, CELL_HEIGHT, number);
		// 0 above 00 (37), left of the grid
		addCell(GRID_LEFT - CELL_WIDTH * 0.5f, GRID_BOTTOM + CELL_HEIGHT * 2.25f, CELL_WIDTH, CELL_HEIGHT * 1.5f, 0);
		addCell(GRID_LEFT - CELL_WIDTH * 0.5f, GRID_BOTTOM + CELL_HEIGHT * 0.75f, CELL_WIDTH, CELL_HEIGHT * 1.5f, 37);

		// A column bet right of each row, the dozens and the even money bets below the grid
		for (int row = 0; row < 3; row++)
			addCell(GRID_LEFT + CELL_WIDTH * 12.5f, GRID_BOTTOM + CELL_HEIGHT * (row + 0.5f), CELL_WIDTH,
					CELL_HEIGHT, getNumbers(row + 1, 36, 3));
		// Dozen d covers 12d+1 to 12d+12 in a cell four columns wide; for d = 1 that is 13 to 24,
		// centred at x = 128 + 64 × 6 = 512.
		for (int dozen = 0; dozen < 3; dozen++)
			addCell(GRID_LEFT + CELL_WIDTH * (4 * dozen + 2), GRID_BOTTOM - 30, CELL_WIDTH * 4, 60,
					getNumbers(12 * dozen + 1, 12 * dozen + 12, 1));
		// The six even-money cells from left to right: 1 to 18, evens, red, black, odds, 19 to 36,
		// each two columns wide.
		int[][] evenMoneyNumbers = { getNumbers(1, 18, 1), getNumbers(2, 36, 2), getWheelNumbers(Color.RED),
				getWheelNumbers(Color.BLACK), getNumbers(1, 35, 2), getNumbers(19, 36, 1) };
		for (int i = 0; i < evenMoneyNumbers.length; i++)
			addCell(GRID_LEFT + CELL_WIDTH * (2 * i + 1), GRID_BOTTOM - 90, CELL_WIDTH * 2, 60, evenMoneyNumbers[i]);
	}

	/**
	 * Attaches a hidden cell and registers it so the scene passes it taps. Number 17 from the grid
	 * loop sits in column 16 / 3 = 5 and row 16 % 3 = 1, centred at (128 + 64 × 5.5, 320 + 80 ×
	 * 1.5) = (480, 440).
	 */
	private void addCell(float pX, float pY, float pWidth, float pHeight, int... numbers) {
		BaseCell mBaseCell = new BaseCell(pX, pY, pWidth, pHeight, mTextureManager, this, mVertexBufferObjectManager,
				numbers);
		attachChild(mBaseCell);
		mGameScene.registerTouchArea(mBaseCell);
	}

	/**
	 * Numbers from first to last in steps of step, with last included when reached; (1, 36, 3)
	 * gives 12 values: 1, 4, … 34.
	 */
	private int[] getNumbers(int first, int last, int step) {
		int[] numbers = new int[(last - first) / step + 1];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = first + i * step;
		return numbers;
	}

	// The 18 numbers that the wheel shows in the given colour
	private int[] getWheelNumbers(Color color) {
		// Walks all 38 slots; slots 0 and 19 are green and the other 36 split 18 per colour, so
		// the array fills exactly. For red, slots 2, 4 and 6 give 9, 30 and 7 first.
		int[] numbers = new int[18];
		int count = 0;
		for (int i = 0; i < Wheel.WHEEL_NUMBER.length; i++)
			if (getNumberColor(i) == color)
				numbers[count++] = Wheel.WHEEL_NUMBER[i];
		return numbers;
	}

	// 0 and 00 are green, the other pockets alternate red and black
	private Color getNumberColor(int wheelPosition) {
		// Works on the slot index, not on the number: slot 2 holds 9, so setSelectedNumberText(9,
		// 2) shows red.
		if (wheelPosition == 0 || wheelPosition == 19)
			return Color.GREEN;
		return wheelPosition % 2 == 0 ? Color.RED : Color.BLACK;
	}

	private void addWheel(AudioManager mAudioManager) {
		// The wheel half is centred at x = 1536, out of view until spin() slides it in.
		float centerX = Constants.CAMERA_WIDTH * 1.5f, centerY = Constants.CAMERA_HEIGHT * 0.5f;
		attachChild(new Sprite(centerX, centerY, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.wheelBgRegion.deepCopy(), mVertexBufferObjectManager));
		attachChild(new Sprite(centerX, centerY, 580, 580, mTextureManager.wheelContainerRegion.deepCopy(),
				mVertexBufferObjectManager));
		mWheel = new Wheel(centerX, centerY, mTextureManager.wheelRegion, mVertexBufferObjectManager);
		attachChild(mWheel);
		mBall = new Ball(centerX, centerY, mTextureManager.ballRegion, mVertexBufferObjectManager, mAudioManager);
		attachChild(mBall);

		// Result bar left of the wheel
		Sprite selectedNumberBar = new Sprite(Constants.CAMERA_WIDTH + 100, centerY,
				mTextureManager.selectedNumberDialogRegion.deepCopy(), mVertexBufferObjectManager);
		selectedNumberText = new Text(selectedNumberBar.getWidth() * 0.5f, selectedNumberBar.getHeight() * 0.5f,
				mTextureManager.selectNumberFont, "", 2, mVertexBufferObjectManager);
		selectedNumberBar.attachChild(selectedNumberText);
		attachChild(selectedNumberBar);
	}

	/**
	 * Tray slot index sits at x = 330 + 80 × index, so the 100 chip (index 4) is at x 650.
	 */
	private Chips addTrayChips(int index) {
		Chips mChips = new Chips(330 + 80 * index, 64, mTextureManager.gameChipsRegionList.get(index), mTextureManager,
				mVertexBufferObjectManager, mRoulette, this, mGameScene);
		mChips.setChipsPrice(CHIPS_PRICE[index]);
		attachChild(mChips);
		mGameScene.registerTouchArea(mChips);
		return mChips;
	}

	public ArrayList<Chips> getChipsList() {
		return chipsList;
	}

	public boolean isBallRolling() {
		return isBallRolling;
	}

	public boolean isButtonDown() {
		return isButtonDown;
	}

	public void setButtonDown(boolean isButtonDown) {
		this.isButtonDown = isButtonDown;
	}

	/**
	 * Remembers the last chip touched; setChipsAmountHeader() labels this chip, so this call has
	 * to come first.
	 */
	public void setCurrentChips(Chips mChips) {
		currentChips = mChips;
		chipsPrice = mChips.getChipsPrice();
	}

	public void resetChipsOnTotalAmount() {
		refillTray();
		// A chip on the table shows its new amount; a moving one again when it lands
		setChipsAmountHeader();
	}

	/**
	 * Checks every tray slot, and a chip whose amount is above zero has been bought. With cells 17
	 * at (480, 440) and 18 at (480, 520) lit, the chip keeps that selection for settlement and
	 * moves in 0.3 s to their mean (480, 480); a fresh chip of the same price then takes its slot.
	 * With 50 credits left, the 100 chip shows at half alpha and the 25 chip at full alpha.
	 */
	private void refillTray() {
		for (int i = 0; i < trayChips.length; i++) {
			Chips mChips = trayChips[i];
			if (mChips.getChipsAmount() > 0) {
				// A paid chip leaves the tray for the middle of the selected cells
				float x = 0, y = 0;
				for (BaseCell mBaseCell : selectedCellList) {
					x += mBaseCell.getX();
					y += mBaseCell.getY();
				}
				mChips.setSelectedCellList(selectedCellList);
				chipsList.add(mChips);
				mChips.moveAnimation(x / selectedCellList.size(), y / selectedCellList.size(), 0.3f);
				trayChips[i] = addTrayChips(i);
			} else if (!mChips.hasParent()) {
				// Dropped by a dialog path
				trayChips[i] = addTrayChips(i);
			}
			// Chips that the total can't pay are dimmed
			trayChips[i].setAlpha(trayChips[i].getBasePrice() > totalAmount ? 0.5f : 1);
		}
	}

	/**
	 * Reuses the label once it exists and sets it to the chip's amount; the label holds at most 10
	 * characters.
	 */
	public void setChipsAmountHeader() {
		// The amount label is the chip's only child
		if (currentChips.getChildCount() == 0)
			currentChips.attachChild(new Text(currentChips.getWidth() * 0.5f, currentChips.getHeight() * 0.5f,
					mTextureManager.chipsAmountFont, "", 10, mVertexBufferObjectManager));
		((Text) currentChips.getChildByIndex(0)).setText(String.valueOf(currentChips.getChipsAmount()));
	}

	public void showInsufficeintBalanceDialog() {
		showDialog(mTextureManager.insufficientBalanceLblRegion);
	}

	public void showBetLimitExeedsDialog() {
		showDialog(mTextureManager.betLimitExceedLabelRegion);
	}

	/**
	 * Opens a child scene over the game: the game stays drawn but stops updating and taking
	 * touches until a release on OK clears the child scene.
	 */
	private void showDialog(ITextureRegion labelRegion) {
		Scene mDialog = new Scene();
		mDialog.setBackgroundEnabled(false);
		mDialog.attachChild(new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(), mVertexBufferObjectManager));
		mDialog.attachChild(new Sprite(512f, 340f, labelRegion.deepCopy(), mVertexBufferObjectManager));
		Sprite okSprite = new Sprite(512f, 240f, mTextureManager.okBtnRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					mGameScene.clearChildScene();
				return true;
			}
		};
		mDialog.attachChild(okSprite);
		mDialog.registerTouchArea(okSprite);
		mGameScene.setChildScene(mDialog, false, true, true);
	}

	public void spin() {
		if (isBallRolling)
			return;
		// Set before the 0.5 s slide, so a Spin tap or a timer firing during the move returns
		// early.
		isBallRolling = true;
		// Slides the wheel into view, then the ball spins
		registerEntityModifier(new MoveModifier(0.5f, getX(), getY(), getX() - Constants.CAMERA_WIDTH, getY(),
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						mBall.rotateBall(Container.this, mWheel);
					}
				}));
	}

	/**
	 * number is the value shown (37 as "00"), wheelPosition is the slot that picks the colour, and
	 * selectedNumber is what settleBets() pays on.
	 */
	public void setSelectedNumberText(int number, int wheelPosition) {
		selectedNumber = number;
		selectedNumberText.setText(number == 37 ? "00" : String.valueOf(number));
		selectedNumberText.setColor(getNumberColor(wheelPosition));
	}

	public void moveRightModifier() {
		registerEntityModifier(new MoveModifier(0.5f, getX(), getY(), 0, getY(),
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// Settles once a spin
						if (!Roulette.self.isPaid) {
							Roulette.self.isPaid = true;
							settleBets();
						}
					}
				}));
	}

	/**
	 * Adds up every chip's return, shows a popup on each winning chip, and raises totalAmount
	 * before the dialog compares returns with betAmount. Take 1 on red, 1 on black and 1 on the
	 * 0/00 split, a stake of 3: a red 9 returns 2, a loss of 1, while 00 returns 18, a win of 15.
	 */
	private void settleBets() {
		long returns = 0;
		for (Chips mChips : chipsList) {
			long chipsReturn = getChipsReturn(mChips);
			if (chipsReturn > 0)
				mChips.showPopup(GameManager.getStringAmount(chipsReturn));
			returns += chipsReturn;
			mChips.scaleDownAnimaton();
		}
		totalAmount += returns;

		// The dialog reads the round's chips, so it is filled before the list is cleared
		WinLoseDialogBox mWinLoseDialogBox = new WinLoseDialogBox(mTextureManager, this, mGameScene, mRoulette);
		if (returns - betAmount > 0)
			mWinLoseDialogBox.setWinText(returns - betAmount);
		else
			mWinLoseDialogBox.setLossText(betAmount - returns);

		// Resets the table: the stake goes to zero, cells are hidden and deselected, labels are
		// redrawn and the total is saved.
		chipsList.clear();
		betAmount = 0;
		for (BaseCell mBaseCell : selectedCellList)
			mBaseCell.setVisible(false);
		selectedCellList.clear();
		mScoreBox.setTotalAmount();
		mScoreBox.setBetAmountText();
		mDataManager.setTotalAmount(totalAmount);
		// Runs after the total is updated, so the tray's dimming follows the new balance.
		refillTray();
		// Cleared only now, so cell taps stay blocked until the table is reset.
		isBallRolling = false;
		enableTimer();
		mGameScene.setChildScene(mWinLoseDialogBox, false, true, true);
	}

	// 36 for a number, split over the distinct numbers that the chip covers
	private long getChipsReturn(Chips mChips) {
		// Uses a set, so a number covered by two of the chip's cells counts once. The return
		// includes the stake: 1 on a single number gives 36, on a 12-number column 3, on red's 18
		// numbers 2; integer division makes 5 numbers give 7.
		HashSet<Integer> numbers = new HashSet<Integer>();
		for (BaseCell mBaseCell : mChips.getSelectedCellList())
			for (int number : mBaseCell.getNumbers())
				numbers.add(number);
		return numbers.contains(selectedNumber) ? mChips.getChipsAmount() * (36 / numbers.size()) : 0;
	}

	/**
	 * Drops the running timer first, so each call restarts the 30 s countdown and no two timers
	 * run at once. A new timer is built on every call, but it is registered only while
	 * GameManager.isTimeEnable is on.
	 */
	public void enableTimer() {
		unregisterUpdateHandler(roundTimer);
		roundTimer = new TimerHandler(ROUND_TIME, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				spin();
			}
		});
		if (GameManager.isTimeEnable)
			registerUpdateHandler(roundTimer);
	}
}
