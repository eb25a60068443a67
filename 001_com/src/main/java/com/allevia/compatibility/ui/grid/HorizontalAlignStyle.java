/*
 * Integer codes for a column's horizontal alignment, read when placing cell images.
 */
package com.allevia.compatibility.ui.grid;

public interface HorizontalAlignStyle {
   public static final int LEFT = 0;
   public static final int CENTER = 1;
   public static final int RIGHT = 2;
}
