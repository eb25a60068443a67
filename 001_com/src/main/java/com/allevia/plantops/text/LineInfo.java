/*
 * Pairs a display line number with a colour; JTextDiffPanel attaches one to each line's paragraph
 * under the LINE_INFO attribute key.
 */
package com.allevia.plantops.text;

import java.awt.Color;

public class LineInfo {
	protected int number;
	protected Color attribute;

	public LineInfo() {
	}

	public LineInfo(int number, Color attribute) {
		this.number = number;
		this.attribute = attribute;
	}

	public Color getAttribute() {
		return attribute;
	}

	public int getNumber() {
		return number;
	}

	public void setAttribute(Color attribute) {
		this.attribute = attribute;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
