package com.allevia.compatibility.ui;

/**
 * Border styles of controls; checkValid accepts 0 to 4.
 *
 * @see com.allevia.compatibility.ui.FormBorderStyle
 */
public class BorderStyle {
	/** No border. */
	public static final int NONE = 0;
	/** A single line border. */
	public static final int FIXED_SINGLE = 1;
	/** A lowered 3D border. */
	public static final int FIXED_3D = 2;
	/** A raised 3D border. */
	public static final int RAISED_3D = 3;
	/** A rounded border using the control's round border size and color. */
	public static final int ROUND = 4;

	public static void checkValid(int value) {
		// This range test relies on the constants being consecutive from NONE to ROUND, so a new
		// style must move this upper bound.
		if (value < NONE || value > ROUND) {
			throw new IllegalArgumentException("Invalid BorderStyle value");
		}
	}
}
