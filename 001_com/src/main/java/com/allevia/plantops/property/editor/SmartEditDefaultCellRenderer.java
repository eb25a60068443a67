/*
 * Default cell renderer that keeps a rounded border in step with a stored radius and color. When
 * the current border is a RoundBorder, setters push values into it and getters read them back from
 * it; otherwise only the stored fields are used. Opaque instances with a positive radius paint
 * through a clip of the border's shape.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.l2fprod.common.swing.renderer.DefaultCellRenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

public class SmartEditDefaultCellRenderer extends DefaultCellRenderer {
	private static final long serialVersionUID = 1L;

	private int borderStyle = 0;
	private int editRoundBorderSize;
	private Color editRoundBorderColor;

	SmartEditDefaultCellRenderer() {
		super();
	}

	public int getBorderStyle() {
		return borderStyle;
	}

	/**
	 * The style is only stored here, and no UI update follows.
	 */
	public void setBorderStyle(int borderStyle) {
		this.borderStyle = borderStyle;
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

	/**
	 * For example, a RoundBorder with radius 8 reports 8 even if a different size was stored
	 * earlier.
	 */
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
			// Layout is recomputed because the border's radius changed.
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
			// Clipping a copy leaves the caller's Graphics unclipped, and the copy is disposed
			// after painting.
			Graphics2D graphics = (Graphics2D) g.create();
			graphics.clip(getClip());
			super.paintComponent(graphics);
			graphics.dispose();
		} else {
			super.paintComponent(g);
		}
	}

}
