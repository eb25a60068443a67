package com.allevia.compatibility.ui;

/**
 * Scroll bars shown by a multi-line Edit; checkValid accepts 0 to 4.
 */
public class ScrollBars {
	/** No scroll bars. */
	public static final int NONE = 0;
	/** Horizontal scroll bar only. */
	public static final int HORIZONTAL = 1;
	/** Vertical scroll bar only. */
	public static final int VERTICAL = 2;
	/** Both scroll bars. */
	public static final int BOTH = 3;
	/** Scroll bars as needed. */
	public static final int AUTO = 4;

	/**
	 * Accepts NONE through AUTO; a value added past AUTO must also become the upper bound here.
	 */
	public static void checkValid(int value) {
		if (value < NONE || value > AUTO) {
			throw new IllegalArgumentException("Invalid ScrollBars value");
		}
	}
}
