/*
 * Customizes Metal button painting by one of four style constants. installDefaults picks the
 * initial border, paint adds a hover fill for SUPERFLAT, paintFocus draws a rounded ring for
 * ROUND, and the inner Listener swaps bevel and line borders on press and rollover for STANDARD
 * and FLAT. All of these read the shared style field, so set it before the delegate is installed
 * on a button.
 */
package com.allevia.plantops.swing;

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
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Applies different styles to JButton: flat button,
 * standard (beveled) button, round button and "super flat" button with rollover effect. 
 * Touching a button with a mouse pointer causes 
 * button color changing.
 * By default MetalButtonUI is used.
 */
public class FlatButtonUI extends MetalButtonUI {
  public static final int FLAT = 0;
  public static final int STANDARD = 1;
  public static final int SUPERFLAT = 2;
  public static final int ROUND = 3;
  //Background color
  protected Color rolloverColor = new Color(224, 224, 224);
  protected int style = FLAT;
  // for roundBorder
  protected int roundBorderSize = 0;
  protected Color roundBorderColor = Color.black;

  public int getStyle() {
    return style;
  }

  public void setStyle(int style) {
    this.style = style;
  }

  public void setRolloverColor(Color color) {
    rolloverColor = color;
  }

  public Color getRolloverColor() {
    return rolloverColor;
  }

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    switch (style) {
    case FLAT:
      b.setBorder(BorderFactory.createLineBorder(Color.black));
      break;
    case STANDARD:
      b.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      break;
    case SUPERFLAT:
      b.setBorder(BorderFactory.createEmptyBorder());
      break;
    case ROUND:
      b.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
      break;
	default:
		break ;
    }
    // Without rollover enabled the model never reports isRollover, so neither the SUPERFLAT fill
    // nor the FLAT hover bevel would appear.
    b.setRolloverEnabled(true);
  }

  public void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect,
                         Rectangle textRect, Rectangle iconRect) {
    // for roundBorder
    if (style == ROUND) {
      Graphics2D g2d = null;
      // extra space
      int incy = 2;
      int incx = 2;

      if ( (b instanceof JButton) && ( ( (JButton) b).isDefaultButton())) {
        incy = 3;
        incx = 3;
      }
      int dx = b.getWidth() - 1 - (incx * 2);
      int dy = b.getHeight() - 1 - (incy * 2);

      // Drawing on a copy keeps the antialiasing hint and focus color out of the caller's
      // Graphics.
      g2d = (Graphics2D) g.create();
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setColor(getFocusColor());
      g2d.drawRoundRect(incx, incy, dx, dy, roundBorderSize, roundBorderSize);
      g2d.dispose();
    }
    else {
      super.paintFocus(g, b, viewRect, textRect, iconRect);
    }
  }

  /**
   * Left empty so no pressed fill is painted; press feedback comes from Listener's border changes.
   */
  protected void paintButtonPressed(Graphics g, AbstractButton b) {}

  public void paint(Graphics g, JComponent c) {
    if ( c.isEnabled()
        && ( (AbstractButton) c).getModel().isRollover()
        && style == SUPERFLAT) {
      Border b = c.getBorder();
      if (b == null) {
        b = BorderFactory.createEmptyBorder();
      }
      // Removing the border's insets leaves only inset space the border does not supply, so when
      // the border supplies all of it the fill covers the whole button; super.paint then draws
      // text and icon over the fill.
      Insets bins = b.getBorderInsets(c);
      Color temp = g.getColor();
      Insets ins = c.getInsets();
      ins.left -= bins.left;
      ins.right -= bins.right;
      ins.top -= bins.top;
      ins.bottom -= bins.bottom;
      g.setColor(rolloverColor);
      g.fillRect(ins.left, ins.top,
                 c.getSize().width - ins.left - ins.right,
                 c.getSize().height - ins.top - ins.bottom);
      g.setColor(temp);
    }
    super.paint(g, c);
  }

  protected BasicButtonListener createButtonListener(AbstractButton b) {
    Listener l = new Listener(b);
    b.addMouseListener(l);
    b.addMouseMotionListener(l);
    return l;
  }

  class Listener
      extends BasicButtonListener {
    public Listener(AbstractButton b) {
      super(b);
    }

    /**
     * Disabled buttons keep their current border. The rollover block runs after the press block,
     * so for FLAT it sets the final border: raised bevel while hovered and not pressed, black line
     * otherwise.
     */
    public void stateChanged(ChangeEvent e) {
      AbstractButton b = (AbstractButton) e.getSource();
      ButtonModel model = b.getModel();

      if ( !b.isEnabled()) {
        return;
      }

      if (model.isPressed()) {
        if (style == STANDARD || style == FLAT) {
          b.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        }
      }
      else {
        if (style == STANDARD) {
          b.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        }
        else if (style == FLAT) {
          b.setBorder(BorderFactory.createLineBorder(Color.black));
        }
      }
      if (model.isRollover() && !model.isPressed()) {
        if (style == FLAT) {
          b.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        }
      }
      else {
        if (style == FLAT) {
          b.setBorder(BorderFactory.createLineBorder(Color.black));
        }
      }
      super.stateChanged(e);
    }
  }

  public int getRoundBorderSize() {
    return roundBorderSize;
  }

  /**
   * Changes focus painting at once, but a RoundBorder already installed keeps the size it was
   * built with until installDefaults runs again.
   */
  public void setRoundBorderSize(int roundBorderSize) {
    this.roundBorderSize = roundBorderSize;
  }

  public Color getRoundBorderColor() {
    return roundBorderColor;
  }

  public void setRoundBorderColor(Color roundBorderColor) {
    this.roundBorderColor = roundBorderColor;
  }
}
