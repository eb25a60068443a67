package com.allevia.compatibility.ui;

/**
 * Indicates how a control is aligned horizontally.
 */
public class HorizontalAlignment {
  /**
   * Plain int codes; any int is accepted and none is checked against these.
   */
  public static final int LEFT = 0;
  public static final int RIGHT = 1;
  public static final int CENTER = 2;
}
