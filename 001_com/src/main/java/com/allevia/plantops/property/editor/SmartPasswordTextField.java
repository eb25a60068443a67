/*
 * Password field that can keep a rounded border in step with a stored radius and color. Setters
 * write through to the current border when it is a RoundBorder, and getters read from it first,
 * falling back to the stored fields. Changing the border style reinstalls the UI delegate, and
 * opaque fields with a positive radius paint clipped to the border's shape.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

import javax.swing.JPasswordField;

public class SmartPasswordTextField extends JPasswordField {
	private static final long serialVersionUID = 1L;

	private int borderStyle = 0;
	private int editRoundBorderSize;
	private Color editRoundBorderColor;

	public int getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(int borderStyle) {
		this.borderStyle = borderStyle;
		updateUI();
	}

	/**
	 * A gradient or other non-Color paint makes this return the stored color instead.
	 */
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

	public void setEditRoundBorderSize(int editRoundBorderSize) {
		this.editRoundBorderSize = editRoundBorderSize;

		if (getBorder() instanceof RoundBorder) {
			((RoundBorder) getBorder()).setRadius(editRoundBorderSize);
			// Layout is recomputed after the radius changes.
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
		if (doClip()) {
			// The clip is applied to a copy, which is disposed so the caller's Graphics keeps its
			// own clip.
			Graphics2D graphics = (Graphics2D) g.create();
			graphics.clip(getClip());
			super.paintComponent(graphics);
			graphics.dispose();
		} else {
			super.paintComponent(g);
		}
	}

}
