package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * Concrete implementation of a PrintUnit which represents a print measurement
 * in point size units.
 *
 */

public class PointUnit
extends PrintUnit
implements Serializable
{
  /**
   * Units and points are identical, so setPoints and getPoints pass values through unchanged.
   */
  public static final double POINTS_PER_UNIT  = 1.0;

  /**
   * Default constructor
   */
  public PointUnit()
  {
    super();
  }


  /**
   * Another convenience constructor.
   *
   * @param points The value to initialize the measurement.
   */
  public PointUnit(double points)
  {
    super(points);
  }


  /**
   * {@inheritDoc }
   */
  public double getPoints()
  {
    return getUnits() * POINTS_PER_UNIT;
  }

  /**
   * {@inheritDoc }
   */
  public void setPoints(double points)
  {
    // Dividing by 1.0 keeps the same shape as the other units, so the value is stored as given.
    setUnits(points / POINTS_PER_UNIT);
  }

}
