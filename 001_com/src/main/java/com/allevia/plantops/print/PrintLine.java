/*
 * Draws one straight line segment with a configurable stroke and color. setEndPoint stores the end
 * coordinates as width and height, and print picks the segment from the horizontal flag. It then
 * draws with a BasicStroke built from the thickness, cap, join and miter limit fields, restores
 * the caller's color and prints the children.
 */
package com.allevia.plantops.print;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

/**
 * PrintLine class.
 *
 */

public class PrintLine extends PrintObject implements Serializable
{
  /**
   * A thickness of 0.0 gives a BasicStroke of width zero, the thinnest line the device can draw.
   */
  private double thickness  = 0.0;
  private PrintPoint endPoint;
  private Color lineColor   = Color.black;
  private int cap           = BasicStroke.CAP_SQUARE;
  private int join          = BasicStroke.JOIN_MITER;
  private float miterLimit  = 10f;
  boolean horizontal        = false;



  public void setCap(int cap)
  {
    this.cap = cap;
  }


  public int getCap()
  {
    return cap;
  }


  public void setJoin(int join)
  {
    this.join = join;
  }


  public int getJoin()
  {
    return join;
  }


  public void setMiterLimit(float limit)
  {
    miterLimit = limit;
  }


  public float getMiterLimit()
  {
    return miterLimit;
  }


  public void setThickness(double thick)
  {
    thickness = thick;
  }


  public double getThickness()
  {
    return thickness;
  }


  public void setLineColor(Color col)
  {
    lineColor = col;
  }


  public Color getLineColor()
  {
    return lineColor;
  }


  public void setHorizontal(boolean horizontal)
  {
    this.horizontal = horizontal;
  }


  /**
   * The end point must not be null, since its X and Y are read right away.
   */
  public void setEndPoint(PrintPoint endPoint)
  {
    this.endPoint = endPoint;
    this.setWidth(endPoint.getX());
    this.setHeight(endPoint.getY());
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    computePositionAndSize();
    Color oldColor = g2d.getColor();
    g2d.setColor(getLineColor());

    Line2D.Double line = new Line2D.Double();

    // A horizontal line runs from the origin to origin X plus width at the same Y; otherwise the
    // end is the raw drawing width and height. For example, origin (10, 20) and size (50, 30) give
    // (10, 20) to (60, 20), or (10, 20) to (50, 30).
    if (horizontal)
      line.setLine(getDrawingOrigin().getX().getPoints(),
                   getDrawingOrigin().getY().getPoints(),
                   getDrawingSize().getWidth().getPoints() + getDrawingOrigin().getX().getPoints(),
                   getDrawingOrigin().getY().getPoints());
    else
      line.setLine(getDrawingOrigin().getX().getPoints(),
                   getDrawingOrigin().getY().getPoints(),
                   getDrawingSize().getWidth().getPoints(),
                   getDrawingSize().getHeight().getPoints());

    g2d.setStroke(new BasicStroke((float) thickness, cap, join, miterLimit));
    g2d.draw(line);

    g2d.setColor(oldColor);
    printChildren(g2d);
  }
}
