/*
 * Robolectric tests that play the whole game through its scenes. Each test launches the activity,
 * moves the main looper's clock forward so timers and modifiers run, and sends down and up touches
 * at scene coordinates. Helpers find cells by a prefix of their numbers, unbought tray chips by
 * price, and texts by walking the entity tree. Values saved earlier in a test are seen by a
 * relaunch within that test.
 */
package com.melrono.forblblbcliubs.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrono.forblblbcliubs.cell.BaseCell;
import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.objects.Ball;
import com.melrono.forblblbcliubs.objects.Chips;
import com.melrono.forblblbcliubs.objects.Wheel;
import com.melrono.forblblbcliubs.scenes.SettingDialog;
import com.melrono.forblblbcliubs.scenes.WinLoseDialogBox;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game as a player would: launches Roulette, moves time on and touches the scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
	private Roulette roulette;

	@Test
	public void startShowsSplashThenMenu() {
		launch();
		// 0 is the splash and 1 the menu; 2.1 s of looper time is enough for the menu to appear.
		assertEquals(0, scene().getUserData());
		idle(2100);
		assertEquals(1, scene().getUserData());
		assertNotNull(roulette.mTextureManager.playBtnTileRegion);
		assertNotNull(roulette.mTextureManager.okBtnRegion);
	}

	@Test
	public void menuShowsTotalPlaysMusicAndOpensGame() {
		launch();
		idle(2100);
		assertTrue(texts(scene()).containsAll(Arrays.asList("TOTAL MONEY", "$ 1000")));
		assertTrue(roulette.mAudioManager.gameBgMusic.isPlaying());
		// A tap at this point opens the game scene, id 3.
		tap(768, 90);
		assertEquals(3, scene().getUserData());
	}

	@Test
	public void betMovesChipPriceFromTotalToTheSelectedCell() {
		Container container = startGame();
		BaseCell cell = cell(container, 17);
		// The first tap lights the cell, the second clears it, and the third lights it again for
		// the bet.
		tap(cell);
		assertTrue(cell.isVisible());
		tap(cell);
		assertFalse(cell.isVisible());
		tap(cell);

		Chips chips = trayChips(container, "5");
		tap(chips);
		// The 1000 start less the 5 chip; the chip lands on its single cell's own centre.
		assertEquals(995, container.totalAmount);
		assertEquals(5, container.betAmount);
		assertTrue(texts(container.mScoreBox).containsAll(Arrays.asList("$ 995", "$ 5")));
		assertEquals(cell.getX(), chips.getX(), 0.01f);
		assertEquals(cell.getY(), chips.getY(), 0.01f);
		assertEquals(Arrays.asList("5"), texts(chips));
		assertNotNull(trayChips(container, "5"));

		// The placed chip takes one more price
		tap(chips);
		// The same chip takes the price again: 5 + 5 = 10 on it and 995 − 5 = 990 left.
		assertEquals(10, chips.getChipsAmount());
		assertEquals(990, container.totalAmount);
		assertEquals(Arrays.asList("10"), texts(chips));
	}

	@Test
	public void chipsErrorPaths() {
		// Saved before launch, so the game starts with 550.
		new DataManager(RuntimeEnvironment.getApplication()).setTotalAmount(550);
		Container container = startGame();

		// No cell selected: nothing is paid
		tap(trayChips(container, "5"));
		assertEquals(550, container.totalAmount);
		assertTrue(container.getChipsList().isEmpty());

		tap(cell(container, 1));
		// Five 100 chips on cell 1: 500 staked, 550 − 500 = 50 left.
		for (int i = 0; i < 5; i++)
			tap(trayChips(container, "100"));
		assertEquals(500, container.betAmount);
		assertEquals(50, container.totalAmount);

		// Balance below the price: the dimmed chip opens the insufficient balance dialog
		assertEquals(0.5f, trayChips(container, "100").getAlpha(), 0);
		assertEquals(1f, trayChips(container, "25").getAlpha(), 0);
		tap(trayChips(container, "100"));
		assertNotNull(scene().getChildScene());
		// The dialog's OK button sits at (512, 240).
		tap(512, 240);
		assertNull(scene().getChildScene());
		assertEquals(50, container.totalAmount);

		// Over 500 on the table: the bet limit dialog, and the chip is dropped
		Chips chips = trayChips(container, "25");
		tap(chips);
		assertNotNull(scene().getChildScene());
		assertEquals(500, container.betAmount);
		assertEquals(50, container.totalAmount);
		tap(512, 240);
		assertNull(scene().getChildScene());
		// The chip is detached, so the next refillTray() puts a fresh one in its slot.
		assertFalse(chips.hasParent());
	}

	@Test
	public void spinSettlesEachChipOnTheNumberThatCameUp() {
		Container container = startGame();
		// Red, black, and a split of 0 and 00: each number wins on exactly one of them
		BaseCell red = cell(container, 9, 30, 7), black = cell(container, 28, 26, 11);
		// Each colour is lit, bought and then unlit, so the next purchase covers only its own
		// cells.
		tap(red);
		tap(trayChips(container, "1"));
		tap(red);
		tap(black);
		tap(trayChips(container, "1"));
		tap(black);
		tap(cell(container, 0));
		tap(cell(container, 37));
		tap(trayChips(container, "1"));
		// (880, 64) is the Spin button.
		tap(880, 64);
		assertTrue(container.isBallRolling());
		// 14 s covers the slide out, the ball's run, and the slide back with settlement.
		idle(14000);

		String number = resultText(container).getText().toString();
		boolean green = "0".equals(number) || "00".equals(number);
		// 18 back on the split of 2 numbers, else 2 on the colour
		long total = 997 + (green ? 18 : 2);
		// settleBets() also saves the total to preferences.
		assertEquals(total, container.totalAmount);
		assertEquals(total, new DataManager(roulette).getTotalAmount());
		assertTrue(texts(container).contains(green ? "$ 18" : "$ 2"));
		assertTrue(scene().getChildScene() instanceof WinLoseDialogBox);
		// Net of the 3 staked: 18 − 3 = 15 won, or 3 − 2 = 1 lost.
		assertTrue(texts(scene().getChildScene()).contains(green ? "$ 15" : "$ 1"));
		assertEquals(0, container.betAmount);
		assertTrue(container.selectedCellList.isEmpty());
		tap(512, 150);
		assertNull(scene().getChildScene());
		assertFalse(container.isBallRolling());
		assertNotNull(trayChips(container, "1"));
		assertBallOnResult(container);

		// The next spin lands from slot 0 again, not from where the ball stopped
		tap(880, 64);
		idle(14000);
		assertBallOnResult(container);
	}

	@Test
	public void resultColours() {
		Container container = startGame();
		// Slot 19 holds 00, slot 2 is even and so red, slot 1 is odd and so black.
		container.setSelectedNumberText(37, 19);
		assertEquals("00", resultText(container).getText());
		assertColour(Color.GREEN, resultText(container));
		container.setSelectedNumberText(9, 2);
		assertColour(Color.RED, resultText(container));
		container.setSelectedNumberText(28, 1);
		assertColour(Color.BLACK, resultText(container));
	}

	@Test
	public void settingsToggleSoundAndTimerAndSurviveRestart() {
		Container container = startGame();
		tap(960, 64);
		Scene dialog = scene().getChildScene();
		assertTrue(dialog instanceof SettingDialog);
		// These two taps turn sound off and the timer on, as the tile and music checks below show.
		tap(594, 352);
		tap(594, 252);
		assertFalse(roulette.mAudioManager.gameBgMusic.isPlaying());
		assertEquals(1, tile(dialog, "Sound"));
		assertEquals(0, tile(dialog, "Timer"));
		tap(62, 300);
		assertNull(scene().getChildScene());
		// Back restarts the round timer, now on
		idle(30500);
		assertTrue(container.isBallRolling());

		// A fresh activity reads the same preferences.
		launch();
		idle(2100);
		assertFalse(roulette.mAudioManager.gameBgMusic.isPlaying());
		DataManager dataManager = new DataManager(roulette);
		assertFalse(dataManager.isSoundEnable());
		assertTrue(dataManager.isTimerEnable());
	}

	@Test
	public void roundTimerSpinsOnlyWhenOn() {
		Container container = startGame();
		// The timer is off by default, so 31 s brings no spin.
		idle(31000);
		assertFalse(container.isBallRolling());

		new DataManager(RuntimeEnvironment.getApplication()).setTimerEnable(true);
		container = startGame();
		// Just short of the 30 s round; 1.5 s more passes it.
		idle(29000);
		assertFalse(container.isBallRolling());
		idle(1500);
		assertTrue(container.isBallRolling());
	}

	private void launch() {
		// setup() takes the activity through create, start and resume, so the first scene is
		// built.
		roulette = Robolectric.buildActivity(Roulette.class).setup().get();
	}

	private Container startGame() {
		launch();
		idle(2100);
		tap(768, 90);
		// The container is the game scene's first child.
		return (Container) scene().getChildByIndex(0);
	}

	private void idle(long millis) {
		// Runs every looper task that falls due within the next millis of shadow time, moving the
		// clock forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private Scene scene() {
		return roulette.getEngine().getScene();
	}

	private void tap(float x, float y) {
		// Down and then up at the same point, as every tap handler needs; a cell toggles only
		// after its own down.
		scene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
		scene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
		// A paid chip has landed on the table by then
		idle(400);
	}

	private void tap(Entity entity) {
		// Near the lower left corner, off a chip that stands on the middle of a cell
		float[] point = entity.convertLocalCoordinatesToSceneCoordinates(5, 5);
		tap(point[0], point[1]);
	}

	private BaseCell cell(Container container, int... numbers) {
		for (int i = 0; i < container.getChildCount(); i++)
			if (container.getChildByIndex(i) instanceof BaseCell) {
				BaseCell cell = (BaseCell) container.getChildByIndex(i);
				// Matches when the cell's numbers start with the given ones, and the first match
				// in child order wins. So cell(container, 1) finds the single 1 cell, which is
				// added before the column, dozen, low and odds cells that also begin with 1.
				if (cell.getNumbers().length >= numbers.length
						&& Arrays.equals(numbers, Arrays.copyOf(cell.getNumbers(), numbers.length)))
					return cell;
			}
		return null;
	}

	private Chips trayChips(Container container, String price) {
		Chips found = null;
		for (int i = 0; i < container.getChildCount(); i++)
			if (container.getChildByIndex(i) instanceof Chips) {
				Chips chips = (Chips) container.getChildByIndex(i);
				// An unbought chip has amount 0; the last match in child order is taken.
				if (price.equals(chips.getChipsPrice()) && chips.getChipsAmount() == 0)
					found = chips;
			}
		return found;
	}

	private Text resultText(Container container) {
		// The first non-empty text not starting with "$" is the result number; it is attached
		// before any chip label, which would also pass this check.
		for (Text text : allTexts(container))
			if (text.getText().length() > 0 && !text.getText().toString().startsWith("$"))
				return text;
		return null;
	}

	private void assertBallOnResult(Container container) {
		String number = resultText(container).getText().toString();
		int slot = 0;
		// Finds the slot of the shown number; 9.47 degrees is about 360 / 38, one slot, and the
		// ball's rotation is compared modulo 360.
		while (Wheel.WHEEL_NUMBER[slot] != ("00".equals(number) ? 37 : Integer.parseInt(number)))
			slot++;
		for (int i = 0; i < container.getChildCount(); i++)
			if (container.getChildByIndex(i) instanceof Ball)
				assertEquals(slot * 9.47f, container.getChildByIndex(i).getRotation() % 360, 0.01f);
	}

	private void assertColour(Color colour, Text text) {
		assertEquals(colour.getRed(), text.getRed(), 0);
		assertEquals(colour.getGreen(), text.getGreen(), 0);
		assertEquals(colour.getBlue(), text.getBlue(), 0);
	}

	private int tile(Scene dialog, String userData) {
		for (int i = 0; i < dialog.getChildCount(); i++)
			if (userData.equals(dialog.getChildByIndex(i).getUserData()))
				return ((AnimatedSprite) dialog.getChildByIndex(i)).getCurrentTileIndex();
		return -1;
	}

	private List<String> texts(Entity root) {
		List<String> texts = new ArrayList<String>();
		for (Text text : allTexts(root))
			texts.add(text.getText().toString());
		return texts;
	}

	private List<Text> allTexts(Entity root) {
		// Walks the tree depth-first, parent before children, in child order.
		List<Text> texts = new ArrayList<Text>();
		if (root instanceof Text)
			texts.add((Text) root);
		for (int i = 0; i < root.getChildCount(); i++)
			texts.addAll(allTexts(root.getChildByIndex(i)));
		return texts;
	}
}
