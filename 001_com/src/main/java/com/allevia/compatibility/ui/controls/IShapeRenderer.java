/*
 * Adds offset border painting for shape components to the graph renderer contract.
 */
package com.allevia.compatibility.ui.controls;

import java.awt.Graphics2D;

/**
 * Interface for Shape renderer
 */
interface IShapeRenderer extends IGraphRenderer {
  public void paintBorder(Graphics2D g, IShapeComponent item, int xdelta, int ydelta);
}
