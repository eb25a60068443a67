package com.allevia.compatibility.ui;

/**
 * Default position of the form.
 * Values of starting position of a form can be manual, centered
 * in parent or screen, windows default location, windows default bounds.
 *
 *
 * @see Form#getStartPosition
 */
public class FormStartPosition {

    /** Manually set starting position. */
	public static final int MANUAL = 0;
    /** Centered in parent or screen. */
	public static final int CENTER_SCREEN = 1;
    /** Located at Window defaults. */
	public static final int WINDOWS_DEFAULT_LOCATION = 2;
    /** Located and sized at Windows defaults bounds. */
	public static final int WINDOWS_DEFAULT_BOUNDS = 3;
}
