/*
 * Draws a rectangle at the laid-out position and size of this object, filled and outlined when
 * those colours are set, then prints its children on top of it.
 */
package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * A rectangular frame holding other print objects, optionally filled and outlined.
 *
 */

public class PrintFrame
extends PrintObject
implements Serializable
{
  /** null: not filled. */
  private Color fillColor  = null;
  /** null: no outline. */
  private Color lineColor  = null;


  public void setFillColor(Color col)
  {
    fillColor = col;
  }


  public void setLineColor(Color col)
  {
    lineColor = col;
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    // The drawing origin and size hold the previous layout until this recomputes them.
    computePositionAndSize();
    Rectangle2D.Double rect = new Rectangle2D.Double(getDrawingOrigin().getX().getPoints(),
                                                     getDrawingOrigin().getY().getPoints(),
                                                     getDrawingSize().getWidth().getPoints(),
                                                     getDrawingSize().getHeight().getPoints());
    // Restored afterwards, so the objects printed later on the same graphics keep the caller's
    // colour.
    Color oldColor = g2d.getColor();

    if (fillColor != null)
    {
      g2d.setColor(fillColor);
      g2d.fill(rect);
    }

    // The outline is drawn after the fill so the fill cannot cover it.
    if (lineColor != null)
    {
      g2d.setColor(lineColor);
      g2d.draw(rect);
    }

    g2d.setColor(oldColor);
    printChildren(g2d);
  }
}
