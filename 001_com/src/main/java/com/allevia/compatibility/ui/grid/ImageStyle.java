package com.allevia.compatibility.ui.grid;

/**
 * Stretch codes read by GridPrinter; unknown values print as FILL.
 */
public interface ImageStyle {
   public static final int ORIGINAL = 0; // draw the image at its original size
   public static final int FILL = 1; // fill cell
   public static final int SCALE = 2; // scale image to fit in cell
}
