/*
 * Stores and returns the location of a keyed item, such as a movable port's point.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Keyed;

import java.awt.Point;

/**
 * Interface for view-based operations
 */
interface IGraphDelegate {
  public Point getLocation(Keyed key);

  public void setLocation(Keyed key, Point location);
}
