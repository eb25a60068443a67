package com.allevia.plantops.print;

import java.awt.Component;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Prints an AWT/Swing component, scaled to the size of this object.
 * Without a size the component prints at its own size (one pixel per point).
 *
 */

public class PrintComponent
extends PrintObject
implements Serializable
{
  /**
   * Transient: the component is not serialized, so after deserialization nothing prints until it
   * is set again.
   */
  private transient Component component = null;


  public void setComponent(Component component)
  {
    this.component = component;
  }


  protected PrintUnit getDefaultWidth()
  {
    return new PointUnit(component == null ? 0 : component.getWidth());
  }


  protected PrintUnit getDefaultHeight()
  {
    return new PointUnit(component == null ? 0 : component.getHeight());
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    computePositionAndSize();

    // A zero-size component is skipped, which also keeps the scale below from dividing by zero.
    if (component != null && component.getWidth() > 0 && component.getHeight() > 0)
    {
      double w = getDrawingSize().getWidth().getPoints();
      double h = getDrawingSize().getHeight().getPoints();

      // A copy of the graphics, so the translation, scale and clip do not leak to later objects.
      Graphics2D g = (Graphics2D) g2d.create();
      try
      {
        g.translate(getDrawingOrigin().getX().getPoints(), getDrawingOrigin().getY().getPoints());
        // Maps component pixels onto the drawing size: a 200-pixel-wide component in a 100-point
        // box is drawn at 0.5.
        g.scale(w / component.getWidth(), h / component.getHeight());
        // The clip is in component coordinates after scaling, so painting outside its bounds is
        // cut off.
        g.clipRect(0, 0, component.getWidth(), component.getHeight());
        component.printAll(g);
      }
      finally
      {
        g.dispose();
      }
    }

    // Children print on the original graphics, unaffected by the scale.
    printChildren(g2d);
  }
}
