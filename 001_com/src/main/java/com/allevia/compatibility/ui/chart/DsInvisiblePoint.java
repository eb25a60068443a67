package com.allevia.compatibility.ui.chart;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * A point that counts for the axis bounds but draws nothing and cannot be hit.
 */
public class DsInvisiblePoint
	extends DsXYPoint
{
	public DsInvisiblePoint(double x, double y)
	{
		super(x, y);
	}

	/**
	 * The empty overrides draw nothing and add no hit. The inherited bounds methods still count
	 * the point when the axes are fitted.
	 */
	public void display(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex) { }

	public void displayPoly(Graphics2D g, DsChart graph, Point2D.Double[] poly, Vector hits, int seriesIndex, int pointIndex) { }

	public void displayRect(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex) { }

	public void displayPlus(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex) { }
}
