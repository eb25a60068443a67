package com.allevia.compatibility.ui.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.Vector;

/**
 * Drawing style of one data series: point style/size/color, line style/size/color, series name
 * (shown in the legend) and an optional point image.
 * Point styles: 0 none, 1 circle, 2 star, 3 square, 4 plus, 5 image. Line style 0 draws no line.
 */
public class DsStyle
{
	/**
	 * The defaults are a black 6 px circle joined by a black 1 px line.
	 */
	public int pstyle = 1;
	public int psize = 6;
	public Color pcolor = Color.black;
	public int lstyle = 1;
	public int lsize = 1;
	public Color lcolor = Color.black;
	public String name = null;
	public Image image = null;

	/**
	 * Draws the style image centred on the point; without an image the default marker is used.
	 */
	public void displayImage(Graphics2D g, DsChart graph, DsXYPoint point, Vector hits, int seriesIndex, int pointIndex)
	{
		// Image.getWidth returns -1 while the width is not yet known, so an image that is not
		// ready falls back to the point's own marker.
		if (image == null || image.getWidth(null) <= 0)
		{
			point.display(g, graph, hits, seriesIndex, pointIndex);
			return;
		}
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		int x0 = graph.mapX(point.x) - w / 2;
		int y0 = graph.mapY(point.y) - h / 2;
		g.drawImage(image, x0, y0, null);
		// Legend drawing passes null hits, so the image then adds no hit region.
		if (hits != null)
			hits.addElement(new HitObject(x0, y0, w, h, seriesIndex, pointIndex));
	}
}
