/*
 * Loads the game's music and sounds while the activity creates its resources, into public fields
 * that other code plays.
 */
package com.melrono.forblblbcliubs.manager;

import com.melrono.forblblbcliubs.roulette.Roulette;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Background music and sound effects, loaded from "mfx/".
 */
public class AudioManager {
	public Music gameBgMusic;
	public Sound ballPlaceSound, buttonClickSound;

	public AudioManager(Roulette roulette) {
		// These base paths are static on each factory, so they also hold for every later load made
		// through the factories.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			gameBgMusic = MusicFactory.createMusicFromAsset(roulette.getMusicManager(), roulette, "gameBgMusic.wav");
			gameBgMusic.setLooping(true);
			ballPlaceSound = SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette, "ballPlace.wav");
			buttonClickSound = SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette,
					"buttonClick.wav");
		} catch (IOException e) {
			// A missing or unreadable file stops resource loading here instead of leaving a field
			// null.
			throw new IllegalStateException(e);
		}
	}
}
