package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

/**
 * One-pixel line border with rounded corners. The radius is used as the arc size of the corners,
 * as in Graphics.drawRoundRect; 0 gives square corners. Components that clip their painting to
 * the border use getClip.
 */
public class RoundBorder extends AbstractBorder {
  private int radius;
  private Paint paint;

  public RoundBorder(int radius, Paint paint) {
    // Negative radii are clamped here as in setRadius, so the arc size is never below 0.
    this.radius = Math.max(0, radius);
    this.paint = paint;
  }

  public int getRadius() {
    return radius;
  }

  /** Negative values are taken as 0. */
  public void setRadius(int radius) {
    this.radius = Math.max(0, radius);
  }

  public Paint getPaint() {
    return paint;
  }

  /** A null paint draws with the component's foreground. */
  public void setPaint(Paint paint) {
    this.paint = paint;
  }

  /**
   * The shape inside the border for a component whose border fills its whole area, in the
   * component's coordinates.
   */
  public Shape getClip(Component c) {
    return new RoundRectangle2D.Float(0, 0, c.getWidth(), c.getHeight(), radius, radius);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    // Drawn on a copy so the hint and paint do not reach the caller's Graphics. The finally block
    // disposes it even if drawing throws.
    Graphics2D g2 = (Graphics2D) g.create();
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setPaint(paint != null ? paint : c.getForeground());
      // The one-pixel stroke is drawn width - 1 by height - 1 so its right and bottom edges stay
      // inside the area.
      g2.drawRoundRect(x, y, width - 1, height - 1, radius, radius);
    } finally {
      g2.dispose();
    }
  }

  public Insets getBorderInsets(Component c) {
    return getBorderInsets(c, new Insets(0, 0, 0, 0));
  }

  /** The line plus the part of each corner that reaches in along the diagonal. */
  public Insets getBorderInsets(Component c, Insets insets) {
    // For example, radius 20 gives 10 * 0.293 = 2.93, rounded up to 3, so each inset is 4. Radius
    // 0 gives 1.
    int inset = 1 + (int) Math.ceil(radius / 2.0 * (1 - Math.sqrt(0.5)));
    insets.top = insets.left = insets.bottom = insets.right = inset;
    return insets;
  }

  public boolean isBorderOpaque() {
    // The corners outside the curve are left unpainted, so whatever is behind shows through.
    return false;
  }
}
