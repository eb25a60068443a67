package com.allevia.compatibility.ui.controls;

import java.awt.Rectangle;

/**
 * Interface for renderable component within a parent container
 */
interface IGraphComponent {
  /**
   * Returns bounding rectangle in parent's coordiate space
   * @return the bounding rect
   */
  public Rectangle getBounds();

  /**
   * Hit test in the same coordinate space as getBounds.
   */
  public boolean contains(int x, int y);

  /**
   * The model object that this component draws.
   */
  public Object getObject();
}
