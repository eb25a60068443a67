package com.allevia.compatibility.ui;

/**
 * Layout styles of containers (Form, Panel, GroupBox, ScrollPane); checkValid accepts 0 to 3.
 */
public class LayoutStyle {
	/** Relative layout with dock and anchor. */
	public static final int RELATIVE = 0;
	/** A java.awt.GridLayout. */
	public static final int GRID = 1;
	/** A GridLayout2 (cells sized to their components). */
	public static final int GRID2 = 2;
	/** A MultiFlowLayout. */
	public static final int FLOW = 3;

	/**
	 * Accepts RELATIVE through FLOW; a style added past FLOW must also become the upper bound
	 * here, or it will be rejected.
	 */
	public static void checkValid(int value) {
		if (value < RELATIVE || value > FLOW) {
			throw new IllegalArgumentException("Invalid LayoutStyle value");
		}
	}
}
