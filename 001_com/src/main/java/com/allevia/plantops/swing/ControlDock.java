package com.allevia.plantops.swing;

/**
  * This class contains the valid values for the "dock" parameter: the edge of the parent a
  * control sticks to, or FILL for the space left over.
  */
public class ControlDock {
	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int FILL = 5;

	/**
	  * Checks whether the given value is valid; throws an
	  * IllegalArgumentException if it is not.
	  */
	public static void checkValid( int dockValue ) {
		// The check relies on the constants forming one range from NONE to FILL. A new value has
		// to extend that range.
		if ( dockValue < NONE || dockValue > FILL ) {
			throw new IllegalArgumentException( "Invalid ControlDock value" );
		}
	}
}
