/*
 * Color cell renderer that can keep a rounded border in step with a stored radius and color.
 * Setters store the value and, when the current border is a RoundBorder, push it into that border,
 * and getters read that border first. Painting is clipped to the border's shape when the renderer
 * is opaque and the radius is positive.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.l2fprod.common.swing.renderer.ColorCellRenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

public class SmartEditColorCellRenderer extends ColorCellRenderer {
	private static final long serialVersionUID = 1L;

	private int borderStyle = 0;
	private int editRoundBorderSize;
	private Color editRoundBorderColor;

	SmartEditColorCellRenderer() {
		super();
	}

	public int getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(int borderStyle) {
		this.borderStyle = borderStyle;
	}

	/**
	 * A non-Color paint or a border of another type falls back to the stored color, which is null
	 * until set.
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

	/**
	 * The size is stored even without a RoundBorder, and a RoundBorder installed later keeps its
	 * own radius.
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
		if (doClip()) {
			// The clip goes on a copy so the caller's Graphics stays unclipped, and the copy is
			// disposed afterwards.
			Graphics2D graphics = (Graphics2D) g.create();
			graphics.clip(getClip());
			super.paintComponent(graphics);
			graphics.dispose();
		} else {
			super.paintComponent(g);
		}
	}

}
