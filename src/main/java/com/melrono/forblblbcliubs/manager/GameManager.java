/*
 * Static state and price helpers shared by scenes and chips, with no instance needed.
 */
package com.melrono.forblblbcliubs.manager;

/**
 * Game-wide switches and the money rules on chip prices.
 */
public class GameManager {
	public static boolean isSoundEnable;
	public static boolean isTimeEnable;

	public static long getChipsBasePrice(String chipsPrice) {
		return Long.parseLong(chipsPrice);
	}

	public static long getChipsLongPrice(int count, String chipsPrice) {
		// For example, 3 and "25" give 75.
		return count * getChipsBasePrice(chipsPrice);
	}

	public static String getStringAmount(double amount) {
		// The cast drops any fraction: 2.9 shows as "$ 2".
		return "$ " + (long) amount;
	}
}
