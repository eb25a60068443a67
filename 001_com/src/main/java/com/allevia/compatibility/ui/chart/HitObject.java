package com.allevia.compatibility.ui.chart;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

/**
 * A screen region of one drawn element (series group, point element): a rectangle for points and
 * bars, or a pie slice given by its centre, radius and angle range in degrees.
 */
public class HitObject
{
	public Rectangle region;
	public Point2D origin;
	public double startAngle;
	public double endAngle;
	public int radius;
	public int group;
	public int element;

	/**
	 * A rectangle region leaves origin null and the angles and radius at 0.
	 */
	public HitObject(int x, int y, int width, int height, int group, int element)
	{
		this.region = new Rectangle(x, y, width, height);
		this.group = group;
		this.element = element;
	}

	/**
	 * Pie slice; corner is the top-left of the arc's bounding box, the centre is kept as origin.
	 */
	public HitObject(double startAngle, double endAngle, Point2D corner, int radius, int group, int element)
	{
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		// The centre is the corner moved by the radius. For example, corner (10,20) and radius 50
		// give origin (60,70) and region 10,20,100,100.
		this.origin = new Point2D.Double(corner.getX() + radius, corner.getY() + radius);
		this.radius = radius;
		// The corner coordinates are truncated to int for the rectangle.
		this.region = new Rectangle((int) corner.getX(), (int) corner.getY(), 2 * radius, 2 * radius);
		this.group = group;
		this.element = element;
	}
}
