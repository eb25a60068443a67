package com.allevia.compatibility.ui;

/**
 * Named mouse cursors for controls and style sheets.
 */
public class Cursor {
	/** The normal arrow cursor. */
	public static final java.awt.Cursor DEFAULT = java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR);
	/** The busy cursor. */
	public static final java.awt.Cursor WAIT = java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR);
	/** Over a horizontal split line: drags up and down. */
	public static final java.awt.Cursor HSPLIT = java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.N_RESIZE_CURSOR);
	/** Over a vertical split line (such as a column edge): drags left and right. */
	public static final java.awt.Cursor VSPLIT = java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.E_RESIZE_CURSOR);

	/**
	 * Holds only constants, so the private constructor keeps instances from being made; each field
	 * is a shared predefined AWT cursor.
	 */
	private Cursor() {
	}
}
