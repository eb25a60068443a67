package com.allevia.compatibility.ui;

/**
 * Border type of the form.
 * Values of the type of the form can be dialog, normal,
 * sizable, toolwindow.
 *
 * @see com.allevia.compatibility.ui.GroupBoxBorderStyle
 */
public class FormBorderStyle extends BorderStyle{
	/**
	 * Dialog border style with frame. Not user-resizeable.
	 */
	public static final int FIXED_DIALOG = 3;
	/**
	 * Border style with frame. User-resizeable.
	 */
	public static final int SIZABLE = 4;
	/**
	 * Tool window border style with frame. Not user-resizeable.
	 */
	public static final int FIXED_TOOLWINDOW = 5;
	/**
	 * Tool window border style with frame. User-resizeable.
	 */
	public static final int SIZABLE_TOOLWINDOW = 6;
	
	
}
