/*
 * Defines anchor edges as bit flags and their allowed combinations, and rejects any value that is
 * not one of those combinations.
 */
package com.allevia.plantops.swing;

/**
  * This class contains the valid values for the "anchor" parameter.
  */
public class ControlAnchor {
	/**
	 * Each edge has its own bit, so OR-ing edges gives a distinct value for each combination; for
	 * example TOPLEFT is 1|4 = 5 and ALL is 15.
	 */
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;

	public static final int ALL = ( TOP | BOTTOM | LEFT | RIGHT );
	public static final int BOTTOMLEFT = ( BOTTOM | LEFT );
	public static final int BOTTOMLEFTRIGHT = ( BOTTOM | LEFT | RIGHT );
	public static final int BOTTOMRIGHT = ( BOTTOM | RIGHT );
	public static final int LEFTRIGHT = ( LEFT | RIGHT );
	public static final int NONE = 0;
	public static final int TOPBOTTOM = ( TOP | BOTTOM );
	public static final int TOPBOTTOMLEFT = ( TOP | BOTTOM | LEFT );
	public static final int TOPBOTTOMRIGHT = ( TOP | BOTTOM | RIGHT );
	public static final int TOPLEFT = ( TOP | LEFT );
	public static final int TOPLEFTRIGHT = ( TOP | LEFT | RIGHT );
	public static final int TOPRIGHT = ( TOP | RIGHT );

	/**
	  * Checks whether the given value is valid; throws an
	  * IllegalArgumentException if it is not.
	  */
	public static void checkValid( int anchorValue ) {
		// Of the values 0 to 15, only the four single edges 1, 2, 4 and 8 are missing from this
		// list and so throw; any value outside 0 to 15 also throws.
		switch ( anchorValue ) {
		case ControlAnchor.ALL:
		case ControlAnchor.BOTTOMLEFT:
		case ControlAnchor.BOTTOMLEFTRIGHT:
		case ControlAnchor.BOTTOMRIGHT:
		case ControlAnchor.LEFTRIGHT:
		case ControlAnchor.NONE:
		case ControlAnchor.TOPBOTTOM:
		case ControlAnchor.TOPBOTTOMLEFT:
		case ControlAnchor.TOPBOTTOMRIGHT:
		case ControlAnchor.TOPLEFT:
		case ControlAnchor.TOPLEFTRIGHT:
		case ControlAnchor.TOPRIGHT:
			break; // all OK

		default:
			throw new IllegalArgumentException( "Invalid ControlAnchor value" );
		}
	}
}
