package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * Concrete implementation of a PrintUnit which represents a print measurement
 * in centimeters.
 *
 */

public class CmUnit
extends PrintUnit
implements Serializable
{
  /**
   * One centimetre is 28.3465 points at 72 points per inch, so 2.54 cm gives about 72 points.
   */
  public static final double POINTS_PER_UNIT  = 28.3465;

  /**
   * Default constructor
   */
  public CmUnit()
  {
    super();
  }


  /**
   * Another convenience constructor.
   *
   * @param cm The value to initialize the measurement.
   */
  public CmUnit(double cm)
  {
    super(cm);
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
    // Stored in centimetres, so 56.693 points becomes 2.0 cm.
    super.setUnits(points / POINTS_PER_UNIT);
  }

}
