package com.allevia.compatibility.ui;

/**
 * Selection modes of a ListBox; checkValid accepts 0 to 3.
 */
public class SelectionMode {
	/** No selection (handled as single selection). */
	public static final int NONE = 0;
	/** One item. */
	public static final int ONE = 1;
	/** One contiguous range of items. */
	public static final int MULTI_SIMPLE = 2;
	/** Any items. */
	public static final int MULTI_EXTENDED = 3;

	/**
	 * NONE passes this check; anything below NONE or above MULTI_EXTENDED throws.
	 */
	public static void checkValid(int value) {
		if (value < NONE || value > MULTI_EXTENDED) {
			throw new IllegalArgumentException("Invalid SelectionMode value");
		}
	}
}
