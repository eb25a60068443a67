package com.allevia.compatibility.ui.controls;

/**
 * Interface for a parent-managed, sizeable and movable render component
 */
interface IShapeComponent extends IGraphComponent {

  /**
   * True when the point lies on the area used for dragging.
   */
  public boolean isMove(int x, int y);

  /**
   * Moves by the given offset in parent coordinates.
   */
  public void move(int xDelta, int yDelta);

}
