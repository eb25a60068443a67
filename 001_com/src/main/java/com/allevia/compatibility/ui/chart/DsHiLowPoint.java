package com.allevia.compatibility.ui.chart;

import java.awt.Graphics2D;
import java.util.Vector;

/**
 * A point with a high and a low value besides y; drawn as a vertical bar from low to high with a
 * tick at y.
 */
public class DsHiLowPoint
	extends DsXYPoint
{
	double hi_y;
	double low_y;

	public DsHiLowPoint(double x, double hi, double low, double y)
	{
		super(x, y);
		hi_y = hi;
		low_y = low;
	}

	public void display(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		// Integer half. For example, size 7 gives 3, so the tick at y runs 3 px to the right of
		// the bar.
		int half = size / 2;
		int xc = graph.mapX(x);
		int yHi = graph.mapY(maxY());
		int yLow = graph.mapY(minY());
		int yc = graph.mapY(y);
		g.drawLine(xc, yHi, xc, yLow);
		g.drawLine(xc, yc, xc + half, yc);
		// The hit box spans the whole bar from high to low and is size + 1 wide around it.
		addHit(hits, xc - half, yHi, size + 1, yLow - yHi + 1, seriesIndex, pointIndex);
	}

	public double maxY()
	{
		// y is included so the axis bounds also cover the tick when y lies outside hi..low.
		return Math.max(Math.max(hi_y, low_y), y);
	}

	public double minY()
	{
		return Math.min(Math.min(hi_y, low_y), y);
	}
}
