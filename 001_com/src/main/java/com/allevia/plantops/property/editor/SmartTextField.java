/*
 * Text field that keeps a border style plus a radius and color for a rounded border. When the
 * border is a RoundBorder, setters push values into it and getters read them back from it;
 * otherwise the stored fields answer. Setting the style reinstalls the UI delegate, and opaque
 * fields with a positive radius paint clipped to the border's shape.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

import javax.swing.JTextField;

public class SmartTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	private int borderStyle = 0;
	private int editRoundBorderSize;
	private Color editRoundBorderColor;

	public int getBorderStyle() {
		return borderStyle;
	}

	/**
	 * Calling updateUI reinstalls the look-and-feel delegate after the new style is stored.
	 */
	public void setBorderStyle(int borderStyle) {
		this.borderStyle = borderStyle;
		updateUI();
	}

	public Color getEditRoundBorderColor() {
		if (getBorder() instanceof RoundBorder) {
			RoundBorder border = (RoundBorder) getBorder();
			Paint p = border.getPaint();
			if (p instanceof Color) {
				return (Color) p;
			}
		}

		return editRoundBorderColor;
	}

	public void setEditRoundBorderColor(Color editRoundBorderColor) {
		this.editRoundBorderColor = editRoundBorderColor;

		if (getBorder() instanceof RoundBorder) {
			RoundBorder border = (RoundBorder) getBorder();
			border.setPaint(editRoundBorderColor);
		}
	}

	public int getEditRoundBorderSize() {
		if (getBorder() instanceof RoundBorder) {
			return ((RoundBorder) getBorder()).getRadius();
		}
		return editRoundBorderSize;
	}

	/**
	 * A RoundBorder installed after this call keeps its own radius, because the stored value is
	 * not copied into it.
	 */
	public void setEditRoundBorderSize(int editRoundBorderSize) {
		this.editRoundBorderSize = editRoundBorderSize;

		if (getBorder() instanceof RoundBorder) {
			((RoundBorder) getBorder()).setRadius(editRoundBorderSize);
			revalidate();
		}
	}

	// Clip painting only for an opaque component with a rounded border.
	private boolean doClip() {
		return isOpaque() && getBorder() instanceof RoundBorder && ((RoundBorder) getBorder()).getRadius() > 0;
	}

	private Shape getClip() {
		return ((RoundBorder) getBorder()).getClip(this);
	}

	protected void paintComponent(Graphics g) {
		// Working on a copy keeps the clip from outlasting this method on the caller's Graphics.
		if (doClip()) {
			Graphics2D graphics = (Graphics2D) g.create();
			graphics.clip(getClip());
			super.paintComponent(graphics);
			graphics.dispose();
		} else {
			super.paintComponent(g);
		}
	}

}
