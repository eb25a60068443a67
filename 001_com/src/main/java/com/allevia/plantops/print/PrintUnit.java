package com.allevia.plantops.print;

import java.io.Serializable;

/**
 * Base class of a print measurement. A unit stores its value in its own measure
 * (inches, centimetres, points); all layout is done in points (72 per inch).
 *
 */

public abstract class PrintUnit
implements Serializable, Cloneable
{
  private double units = 0.0;

  /**
   * Default constructor
   */
  public PrintUnit()
  {
    super();
  }


  /**
   * Convenience constructor.
   *
   * @param units The value in this unit's own measure.
   */
  public PrintUnit(double units)
  {
    super();
    this.units = units;
  }


  /**
   * Get the value in this unit's own measure.
   */
  public double getUnits()
  {
    return units;
  }


  /**
   * Set the value in this unit's own measure.
   */
  public void setUnits(double units)
  {
    this.units = units;
  }


  /**
   * Get the measurement in points.
   */
  public abstract double getPoints();


  /**
   * Set the measurement from points.
   */
  public abstract void setPoints(double points);


  /**
   * Returns a new unit of the same kind holding this value plus the other one;
   * this unit is not changed.
   */
  public PrintUnit add(PrintUnit other)
  {
    // A null other counts as 0.
    return add(other == null ? 0.0 : other.getPoints());
  }


  /**
   * Returns a new unit of the same kind holding this value plus the given points.
   */
  public PrintUnit add(double points)
  {
    // The copy keeps the subclass and setPoints converts back. So an inch unit of 1.0 plus 36
    // points still holds inches, now 1.5.
    PrintUnit ret = copy();
    ret.setPoints(getPoints() + points);
    return ret;
  }


  /**
   * Returns a new unit of the same kind holding this value minus the other one.
   */
  public PrintUnit subtract(PrintUnit other)
  {
    // Subtracting is adding the negated points; a null other subtracts nothing.
    return add(other == null ? 0.0 : -other.getPoints());
  }


  /**
   * A copy of the same class, so inches stay inches after arithmetic.
   */
  private PrintUnit copy()
  {
    try
    {
      // A shallow clone is enough, since the only state in this class is a double.
      return (PrintUnit) clone();
    }
    catch (CloneNotSupportedException ex)
    {
      // Cannot happen: this class is Cloneable.
      return new PointUnit(getPoints());
    }
  }


  public String toString()
  {
    // Always in points, whatever the unit's own measure.
    return getPoints() + "pt";
  }
}
