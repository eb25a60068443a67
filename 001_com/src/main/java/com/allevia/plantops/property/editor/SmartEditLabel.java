/*
 * JLabel that carries a border style and can keep a rounded border in step with a stored radius
 * and color. Radius and color setters update the current border when it is a RoundBorder, and
 * getters prefer that border's values over the stored ones. Setting the style reinstalls the UI
 * delegate, and opaque labels with a positive radius paint clipped to the border's shape.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

import javax.swing.JLabel;

/**
 * This class changes the look and feel for a normal JLabel.
 */
public class SmartEditLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	private int borderStyle = 0;
	private int editRoundBorderSize;
	private Color editRoundBorderColor;

	SmartEditLabel() {
		super();
	}

	SmartEditLabel(String str) {
		super(str);
	}

	public int getBorderStyle() {
		return borderStyle;
	}

	/**
	 * updateUI comes after the assignment, so the UI delegate is reinstalled with the new value
	 * already in place.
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

	/**
	 * The color is stored even when the border is not rounded, so the getter can still return it.
	 */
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
		// A radius of 0 or a non-opaque label skips clipping and paints directly.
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
