package com.allevia.compatibility.ui.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * A plain x/y data point; draws itself in the chart's physical coordinates and registers its
 * screen area as a hit region when a hit list is passed.
 */
public class DsXYPoint
{
	public double x;
	public double y;
	/**
	 * Marker size in pixels; DsDataset overwrites it with the style's point size before drawing.
	 */
	public int size = 6;
	protected String toolTip = null;

	public DsXYPoint(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public String getToolTip()
	{
		return toolTip;
	}

	public void setToolTip(String toolTip)
	{
		this.toolTip = toolTip;
	}

	public double maxX() { return x; }
	public double minX() { return x; }
	public double maxY() { return y; }
	public double minY() { return y; }

	/**
	 * Adds a hit region for the marker box when hits is not null (legend points pass null).
	 */
	protected void addHit(Vector hits, int x0, int y0, int w, int h, int seriesIndex, int pointIndex)
	{
		if (hits != null)
			hits.addElement(new HitObject(x0, y0, w, h, seriesIndex, pointIndex));
	}

	/**
	 * Default marker: a filled circle of the point size.
	 */
	public void display(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		// With integer halves an odd size is off centre by one pixel. For example, size 7 gives
		// half 3, covering xc-3..xc+3.
		int half = size / 2;
		int xc = graph.mapX(x);
		int yc = graph.mapY(y);
		g.fillOval(xc - half, yc - half, size, size);
		// The hit box is size + 1 so it also covers the last pixel row and column.
		addHit(hits, xc - half, yc - half, size + 1, size + 1, seriesIndex, pointIndex);
	}

	public void displayPoly(Graphics2D g, DsChart graph, Point2D.Double[] poly, Vector hits, int seriesIndex, int pointIndex)
	{
		// The polygon is already in pixel coordinates. Each vertex is truncated to int.
		Polygon p = new Polygon();
		for (int i = 0; i < poly.length; i++)
			p.addPoint((int) poly[i].getX(), (int) poly[i].getY());
		// Filling and then outlining keeps the edge pixels that fillPolygon alone leaves out.
		g.fillPolygon(p);
		g.drawPolygon(p);
		Rectangle r = p.getBounds();
		// The bounds are widened by one pixel for the outline, matching the other markers.
		addHit(hits, r.x, r.y, r.width + 1, r.height + 1, seriesIndex, pointIndex);
	}

	/**
	 * Hollow square: filled with the background color, outlined in the current color.
	 */
	public void displayRect(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		int half = size / 2;
		int xc = graph.mapX(x);
		int yc = graph.mapY(y);
		Color c = g.getColor();
		// The previous color is put back so the outline and later drawing keep the series color.
		g.setColor(g.getBackground());
		g.fillRect(xc - half, yc - half, size, size);
		g.setColor(c);
		// drawRect covers size + 1 pixels, which the hit box matches.
		g.drawRect(xc - half, yc - half, size, size);
		addHit(hits, xc - half, yc - half, size + 1, size + 1, seriesIndex, pointIndex);
	}

	public void displayPlus(Graphics2D g, DsChart graph, Vector hits, int seriesIndex, int pointIndex)
	{
		int half = size / 2;
		int xc = graph.mapX(x);
		int yc = graph.mapY(y);
		// Each arm reaches half the size from the centre.
		g.drawLine(xc - half, yc, xc + half, yc);
		g.drawLine(xc, yc - half, xc, yc + half);
		addHit(hits, xc - half, yc - half, size + 1, size + 1, seriesIndex, pointIndex);
	}
}
