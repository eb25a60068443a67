package com.allevia.compatibility.ui.controls;

import java.awt.Graphics2D;

/**
 * Interface for graph item renderer
 */
interface IGraphRenderer {
  /**
   * The hint argument is passed through to the renderer unchanged.
   */
  public void paint(Graphics2D g, IGraphComponent item, Object hint);
}
