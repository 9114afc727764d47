package com.melrono.forblblbcliubs.common;

/**
 * Camera size shared by every scene; dialogs are centred on it.
 */
public class Constants {
	/**
	 * Container places the wheel one camera width right of the table.
	 */
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;
}
