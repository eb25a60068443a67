/*
 * Alignment codes 0 to 2; interface fields are implicitly public, static and final.
 */
package com.allevia.compatibility.ui.grid;

public interface VerticalAlignStyle
{

	public static int TOP = 0;

	public static int CENTER = 1;

	public static int BOTTOM = 2;
}
