package com.allevia.compatibility.ui.grid;

/**
 * Integer constants for the border style of a grid element, from NONE (-1) to INSET (2).
 */
public class BorderEffect
{
	static public final int NONE = -1;
	static public final int RAISED = 0;
	static public final int NORMAL = 1;
	static public final int INSET	= 2;

	/**
	 * validates the border effect to make sure value is expected.
	 * @return	the boolean to represent if the effect match the value defined in this class
	 */
	static public boolean valid (int val)
	{
		// Accepts exactly the four constants above, so any new effect must keep the values
		// contiguous between NONE and INSET.
		boolean	boolResult = ((val >= NONE && val <= INSET));

		return boolResult;
	}
}
