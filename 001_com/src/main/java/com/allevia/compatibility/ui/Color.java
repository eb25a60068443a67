package com.allevia.compatibility.ui;

/**
 * A colour value for controls with the common named colours; being a java.awt.Color it can be
 * passed straight to Swing.
 */
public class Color extends java.awt.Color {
	private static final long serialVersionUID = 1L;

	/**
	 * These constants hide the java.awt.Color fields of the same names, with the same RGB values,
	 * but are typed as this subclass.
	 */
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color LIGHT_GRAY = new Color(192, 192, 192);
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color DARK_GRAY = new Color(64, 64, 64);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(255, 0, 0);
	public static final Color PINK = new Color(255, 175, 175);
	public static final Color ORANGE = new Color(255, 200, 0);
	public static final Color YELLOW = new Color(255, 255, 0);
	public static final Color GREEN = new Color(0, 255, 0);
	public static final Color MAGENTA = new Color(255, 0, 255);
	public static final Color CYAN = new Color(0, 255, 255);
	public static final Color BLUE = new Color(0, 0, 255);
	/** Fully transparent, for controls that show their parent through. */
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	public Color(int red, int green, int blue) {
		super(red, green, blue);
	}

	public Color(int red, int green, int blue, int alpha) {
		super(red, green, blue, alpha);
	}

	/** A colour from a 0xRRGGBB value. */
	public Color(int rgb) {
		// Alpha is always 255; bits above the low 24 are ignored.
		super(rgb);
	}
}
