package com.allevia.compatibility.ui;

/**
 * Indicates how a window is displayed.
 */
public class FormWindowState {
  /**
   * The values are plain int codes, so any int is accepted and none is checked against these
   * three.
   */
  public static final int NORMAL = 0;
  public static final int MINIMIZED = 1;
  public static final int MAXIMIZED = 2;
}
