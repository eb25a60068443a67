package com.allevia.plantops.swing;

import com.jgoodies.plaf.plastic.PlasticButtonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 * The styles of FlatButtonUI (flat, standard, super flat with rollover fill, round) for the
 * Plastic look and feel. Only the STANDARD style keeps Plastic's 3D gradient; the others paint
 * flat. Style values are the FlatButtonUI constants.
 */
public class PlasticFlatButtonUI extends PlasticButtonUI {
  /**
   * Used only as the SUPERFLAT rollover fill.
   */
  protected Color rolloverColor = new Color(224, 224, 224);
  /** Read by installDefaults, so set it before the UI is installed on a button. */
  protected int style = FlatButtonUI.FLAT;
  /**
   * The arc size for the ROUND border and its focus ring. The border takes it at installDefaults,
   * while the ring reads it on every paint.
   */
  protected int roundBorderSize = 0;
  protected Color roundBorderColor = Color.black;

  /**
   * Setters do not reinstall the UI. A style change after installation affects painting and the
   * listener at once, but the border set by installDefaults stays until the next install.
   */
  public void setStyle(int style) {
    this.style = style;
  }

  public void setRolloverColor(Color color) {
    rolloverColor = color;
  }

  public void setRoundBorderSize(int roundBorderSize) {
    this.roundBorderSize = roundBorderSize;
  }

  public void setRoundBorderColor(Color roundBorderColor) {
    this.roundBorderColor = roundBorderColor;
  }

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    switch (style) {
    case FlatButtonUI.FLAT:
      b.setBorder(BorderFactory.createLineBorder(Color.black));
      break;
    case FlatButtonUI.STANDARD:
      b.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      break;
    case FlatButtonUI.SUPERFLAT:
      b.setBorder(BorderFactory.createEmptyBorder());
      break;
    case FlatButtonUI.ROUND:
      b.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
      break;
    default:
      // other values keep the Plastic border
      break;
    }
    // the rollover flag drives the SUPERFLAT fill and the FLAT raised border
    b.setRolloverEnabled(true);
  }

  /** Plastic's gradient only for STANDARD buttons. */
  protected boolean is3D(AbstractButton b) {
    // Both must hold, so a STANDARD button that Plastic itself would paint flat stays flat.
    return style == FlatButtonUI.STANDARD && super.is3D(b);
  }

  protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect,
                            Rectangle textRect, Rectangle iconRect) {
    if (style == FlatButtonUI.ROUND) {
      // round focus ring inside the border, one pixel further in for a default button
      int inc = (b instanceof JButton && ((JButton) b).isDefaultButton()) ? 3 : 2;
      // The work is done on a copy, so the antialiasing hint and focus color do not leak into the
      // caller's Graphics.
      Graphics2D g2d = (Graphics2D) g.create();
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setColor(getFocusColor());
      // For example, a 60x24 button that is not the default gives inc 2 and a ring at (2,2), 55
      // wide and 19 high.
      g2d.drawRoundRect(inc, inc, b.getWidth() - 1 - inc * 2, b.getHeight() - 1 - inc * 2,
                        roundBorderSize, roundBorderSize);
      g2d.dispose();
    }
    else {
      super.paintFocus(g, b, viewRect, textRect, iconRect);
    }
  }

  /** No pressed fill: pressed feedback comes from the listener's border changes. */
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
  }

  public void paint(Graphics g, JComponent c) {
    if (c.isEnabled() && ((AbstractButton) c).getModel().isRollover()
        && style == FlatButtonUI.SUPERFLAT) {
      // rollover fill inside the border, under text and icon
      Border border = c.getBorder();
      // A button without a border counts as having zero border insets.
      Insets bins = (border != null) ? border.getBorderInsets(c) : new Insets(0, 0, 0, 0);
      Insets ins = c.getInsets();
      // The fill starts where the insets exceed the border's own insets. With the empty SUPERFLAT
      // border and nothing added, it covers the whole button.
      int left = ins.left - bins.left;
      int top = ins.top - bins.top;
      Color temp = g.getColor();
      g.setColor(rolloverColor);
      g.fillRect(left, top, c.getWidth() - left - (ins.right - bins.right),
                 c.getHeight() - top - (ins.bottom - bins.bottom));
      g.setColor(temp);
    }
    // Called after the fill so that text and icon are drawn over it.
    super.paint(g, c);
  }

  protected BasicButtonListener createButtonListener(AbstractButton b) {
    return new Listener(b);
  }

  /** Swaps borders as the model changes; disabled buttons keep theirs. */
  class Listener extends BasicButtonListener {
    public Listener(AbstractButton b) {
      super(b);
    }

    public void stateChanged(ChangeEvent e) {
      AbstractButton b = (AbstractButton) e.getSource();
      ButtonModel model = b.getModel();
      if (b.isEnabled()) {
        if (style == FlatButtonUI.STANDARD) {
          b.setBorder(BorderFactory.createBevelBorder(
              model.isPressed() ? BevelBorder.LOWERED : BevelBorder.RAISED));
        }
        else if (style == FlatButtonUI.FLAT) {
          // raised on hover, a line otherwise (also while pressed, as in FlatButtonUI)
          b.setBorder(model.isRollover() && !model.isPressed()
              ? BorderFactory.createBevelBorder(BevelBorder.RAISED)
              : BorderFactory.createLineBorder(Color.black));
        }
      }
      // Called last so BasicButtonListener still handles the change after the border swap.
      super.stateChanged(e);
    }
  }
}
