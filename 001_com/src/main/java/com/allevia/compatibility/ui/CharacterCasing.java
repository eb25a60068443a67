/*
 * Integer constants for text casing; checkValid rejects any other value with an
 * IllegalArgumentException.
 */
package com.allevia.compatibility.ui;

public class CharacterCasing {
	public static final int NORMAL = 0;
	public static final int UPPER = 1;
	public static final int LOWER = 2;

	public static void checkValid(int value) {
		if (value != NORMAL && value != UPPER && value != LOWER) {
			throw new IllegalArgumentException("Invalid CharacterCasing value");
		}
	}
}
