/*
 * Integer constants for the two selection styles, selected and active.
 */
package com.allevia.compatibility.ui;

public class SelectionStyle
{
	public static final int SELECTED = 1;

	public static final int ACTIVE = 2;
}
