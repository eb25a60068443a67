package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * Concrete implementation of a PrintUnit which represents a print measurement
 * in inches.
 *
 */

public class InchUnit
extends PrintUnit
implements Serializable
{
  /**
   * An int, so getPoints multiplies in double and setPoints divides in double with no integer
   * truncation.
   */
  public static final int POINTS_PER_UNIT  = 72;

  /**
   * Default constructor
   */
  public InchUnit()
  {
    super();
  }


  /**
   * Another convenience constructor.
   *
   * @param inch The value to initialize the measurement.
   */
  public InchUnit(double inch)
  {
    super(inch);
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
    // Converts back to inches, so 36 points is stored as 0.5.
    setUnits(points / POINTS_PER_UNIT);
  }

}
