package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * A position on the page, as an X and a Y print measurement.
 *
 */

public class PrintPoint
implements Serializable
{
  /**
   * Coordinates are never null after construction, and there are no setters.
   */
  private PrintUnit x;
  private PrintUnit y;

  /**
   * Default constructor, the point (0, 0).
   */
  public PrintPoint()
  {
    this(new PointUnit(0.0), new PointUnit(0.0));
  }


  /**
   * Constructor
   *
   * @param x The horizontal position.
   * @param y The vertical position.
   */
  public PrintPoint(PrintUnit x, PrintUnit y)
  {
    super();
    // null coordinates count as 0 so layout never has to check them.
    this.x = x == null ? new PointUnit(0.0) : x;
    this.y = y == null ? new PointUnit(0.0) : y;
  }


  public PrintUnit getX()
  {
    return x;
  }


  public PrintUnit getY()
  {
    return y;
  }


  public String toString()
  {
    // Prints in points whatever the unit, e.g. (72.0pt, 36.0pt).
    return "(" + x + ", " + y + ")";
  }
}
