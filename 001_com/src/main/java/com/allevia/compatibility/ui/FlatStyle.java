package com.allevia.compatibility.ui;

/**
 * Border styles of the flat controls; checkValid accepts 0 to 3.
 */
public class FlatStyle {
	/** A plain line border. */
	public static final int FLAT = 0;
	/** An etched border. */
	public static final int POPUP = 1;
	/** No border. */
	public static final int STANDARD = 2;
	/** A rounded border (FlatButton only). */
	public static final int ROUND = 3;

	/**
	 * Throws IllegalArgumentException for anything outside FLAT to ROUND, the four constants
	 * above.
	 */
	public static void checkValid(int value) {
		if (value < FLAT || value > ROUND) {
			throw new IllegalArgumentException("Invalid FlatStyle value");
		}
	}
}
