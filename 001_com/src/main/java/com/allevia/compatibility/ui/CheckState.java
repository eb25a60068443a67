/*
 * Integer constants for a check state; checkValid accepts only these two values.
 */
package com.allevia.compatibility.ui;

public class CheckState {
	public static final int UNCHECKED = 0;
	public static final int CHECKED = 1;

	protected static void checkValid(
		int checkState)
		{
			if (checkState != UNCHECKED && checkState != CHECKED) {
				throw new IllegalArgumentException("Invalid CheckState value");
			}
		}
}
