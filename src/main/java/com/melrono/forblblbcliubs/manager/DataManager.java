/*
 * Wraps one private preferences file with typed getters and setters. Every getter reads the stored
 * value afresh and falls back to a default when none is saved.
 */
package com.melrono.forblblbcliubs.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings and money, kept in SharedPreferences across starts.
 */
public class DataManager {
	private static final String PREFERENCES = "roulette";
	private static final String SOUND = "sound", TIMER = "timer", TOTAL_AMOUNT = "totalAmount";
	private SharedPreferences mPreferences;

	public DataManager(Context mContext) {
		mPreferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public boolean isSoundEnable() {
		return mPreferences.getBoolean(SOUND, true);
	}

	public void setSoundEnable(boolean isSoundEnable) {
		// commit() writes before it returns; its success flag is ignored.
		mPreferences.edit().putBoolean(SOUND, isSoundEnable).commit();
	}

	public boolean isTimerEnable() {
		// The round timer stays off until the player turns it on.
		return mPreferences.getBoolean(TIMER, false);
	}

	public void setTimerEnable(boolean isTimerEnable) {
		mPreferences.edit().putBoolean(TIMER, isTimerEnable).commit();
	}

	public long getTotalAmount() {
		// A first start begins with 1000
		return mPreferences.getLong(TOTAL_AMOUNT, 1000);
	}

	public void setTotalAmount(long totalAmount) {
		mPreferences.edit().putLong(TOTAL_AMOUNT, totalAmount).commit();
	}
}
