package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * A width and a height as print measurements.
 *
 */

public class PrintSize
implements Serializable
{
  /**
   * Never null after construction, and there are no setters.
   */
  private PrintUnit width;
  private PrintUnit height;

  /**
   * Constructor
   *
   * @param width The width.
   * @param height The height.
   */
  public PrintSize(PrintUnit width, PrintUnit height)
  {
    super();
    // null measurements count as 0.
    this.width = width == null ? new PointUnit(0.0) : width;
    this.height = height == null ? new PointUnit(0.0) : height;
  }


  public PrintUnit getWidth()
  {
    return width;
  }


  public PrintUnit getHeight()
  {
    return height;
  }


  public String toString()
  {
    // Prints in points, e.g. 612.0pt x 792.0pt.
    return width + " x " + height;
  }
}
