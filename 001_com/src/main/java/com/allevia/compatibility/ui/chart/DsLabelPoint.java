/*
 * Draws a data point as a text label centred on its mapped position. `display` sets the point's
 * font only for the drawing, measures the text, draws it and adds a hit box for the text area,
 * then puts the old font back. The polygon, square and plus marker styles all call `display`.
 */
package com.allevia.compatibility.ui.chart;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * A point drawn as a text label centred on its position.
 */
public class DsLabelPoint
	extends DsXYPoint
{
	protected String label;
	protected Font font;

	public DsLabelPoint(double x, double y, String label, Font font)
	{
		super(x, y);
		this.label = label;
		this.font = font;
	}

	public void display(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		// A null label draws nothing and adds no hit region.
		if (label == null)
			return;
		Font old = g.getFont();
		if (font != null)
			g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int w = fm.stringWidth(label);
		int xc = graph.mapX(x) - w / 2;
		// Dropping the baseline by half the ascent centres the text vertically; with ascent 10 the
		// baseline sits 5 px below the point.
		int yc = graph.mapY(y) + fm.getAscent() / 2;
		g.drawString(label, xc, yc);
		// The hit box starts one ascent above the baseline and spans the full font height.
		addHit(hits, xc, yc - fm.getAscent(), w, fm.getHeight(), seriesIndex, pointIndex);
		// Restoring the font keeps this label's font from carrying over to whatever is drawn next.
		g.setFont(old);
	}

	// Every marker style shows the label text.
	public void displayPoly(Graphics2D g, DsChart graph, java.awt.geom.Point2D.Double[] poly, Vector hits, int seriesIndex, int pointIndex)
	{
		display(g, graph, hits, seriesIndex, pointIndex);
	}

	public void displayRect(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		display(g, graph, hits, seriesIndex, pointIndex);
	}

	public void displayPlus(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		display(g, graph, hits, seriesIndex, pointIndex);
	}
}
