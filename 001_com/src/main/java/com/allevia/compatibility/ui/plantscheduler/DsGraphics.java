/*
 * Static helpers for painting UI pieces with depth: bevelled edges, text fitted into a box, and a
 * striped fill. Edge colours come from adjustBright, which scales a base colour's HSB brightness.
 * Raised uses brighter lines on the top and left and darker ones on the bottom and right, then
 * restores the caller's colour. drawString measures text with TextLayout, shortens it with an
 * ellipsis when it is too wide, then offsets it by the requested justification. No state is
 * shared, and each method draws only on the Graphics it is given.
 */
package com.allevia.compatibility.ui.plantscheduler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

// ****************************************************************************
// Class: DsGraphics
// ****************************************************************************
/**
 * Convenience methods for adding depth to UI elements. Support for diagonal fill patterns.
 */
class DsGraphics
{
   public static final float LIGHT = 1.2f;
   public static final float LIGHTLIGHT = 1.7f;
   public static final float DARK = 0.7f;
   public static final float DARKDARK = 0.3f;

   /**
    * Hue and saturation are kept and brightness is capped at 1.0, so brightening never overflows.
    * For example, brightness 0.8 times LIGHT gives 0.96, but times LIGHTLIGHT gives 1.36, which is
    * capped to 1.0.
    */
   public static Color adjustBright(Color color, float factor)
   {
      float hsb[] = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
      hsb[2] = Math.min(hsb[2] * factor, 1.0f);
      return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
   }

   /**
    * Draws the bevel in a width by height box whose top-left corner is at (borderAndShadow,
    * borderAndShadowHeight), not at the origin.
    */
   public static void Raised(
      Graphics g,
      int width,
      int height,
      Color bkColor,
      int borderAndShadow,
      int borderAndShadowHeight)
   {
      Color oldColor = g.getColor();
      int x = borderAndShadow;
      int y = borderAndShadowHeight;

      g.setColor(adjustBright(bkColor, DsGraphics.LIGHTLIGHT));
      // draw top & left
      g.drawLine(x, y, x + width - 1, y);
      g.drawLine(x, y, x, y + height - 1);

      g.setColor(adjustBright(bkColor, DsGraphics.DARKDARK));
      // draw bottom & right
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);

      // A second bottom and right line, one pixel inside the dark one, thickens the shadow side.
      g.setColor(bkColor);
      // draw inner bottom & right
      g.drawLine(x + 1, y + height - 2, x + width - 2, y + height - 2);
      g.drawLine(x + width - 2, y + 1, x + width - 2, y + height - 2);

      g.setColor(oldColor);
   }

   /**
    * Draw string, clipping if necessary.
    * horizJust: 1 = center, 2 = right, otherwise left.
    * vertJust: 1 = center, 0 = bottom offset, otherwise none.
    */
   public static void drawString(Graphics2D g, String text, 
      int boxX, int boxY, int boxWidth, int boxHeight, 
      int horizJust, int vertJust, boolean vertical)
   {
      if (text == null || text.length() == 0) { return; }

      TextLayout layoutText = new TextLayout(text, g.getFont(), g.getFontRenderContext());
      Rectangle2D bounds = layoutText.getBounds();

      // clip with ellipsis if string does not fit in given width
      double moveH = 0;
      double moveV = 0;
      double textWidth = bounds.getWidth();
      // When the text is clipped, moveH stays 0, so clipped text is always left-aligned at boxX
      // whatever horizJust asks for.
      if (boxWidth < textWidth)
      {
         // need to clip with ellipsis
         Rectangle viewRect = new Rectangle(boxX, boxY, boxWidth, boxHeight);
         Rectangle iconRect = new Rectangle(0, 0, 0, 0);
         Rectangle textRect = new Rectangle(0, 0, 0, 0);
         text = SwingUtilities.layoutCompoundLabel(g.getFontMetrics(), 
            text, null, 0, SwingConstants.CENTER, 
            SwingConstants.CENTER, SwingConstants.CENTER, 
            viewRect, iconRect, textRect, 0);
         layoutText = new TextLayout(text, g.getFont(), g.getFontRenderContext());
      }
      else if (horizJust == 1)
         moveH = (boxWidth - bounds.getWidth()) / 2.0;
      else if (horizJust == 2)
         moveH = boxWidth - bounds.getWidth();

      int ascent = g.getFontMetrics().getAscent();
      // When the box is shorter than the ascent, moveV stays 0 and the baseline sits on the box's
      // bottom edge. With centring, integer division applies: box 20, ascent 12 and descent 3 give
      // (8/2)+3 = 7, so the baseline lands at boxY+13.
      if (boxHeight >= ascent)
      {
         if (vertJust == 1)
            moveV = ((boxHeight - ascent) / 2) + g.getFontMetrics().getDescent();
         else if (vertJust == 0)
            moveV = boxHeight - ascent;
      }

      // Subtracting bounds.getX() cancels the glyph's left bearing, so the ink starts at
      // boxX+moveH. The y value is the baseline.
      layoutText.draw(g, 
         (float) (boxX + moveH - bounds.getX()), 
         (float) (boxY + boxHeight - moveV));
   }

   public static TexturePaint getDiagonalPaint(Color foreground)
   {
      // TexturePaint repeats this 8 by 8 white tile with one diagonal line, so the fill shows
      // stripes 8 pixels apart.
      BufferedImage bi = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
      Graphics2D big = bi.createGraphics();
      big.setColor(Color.white);
      big.fillRect(0, 0, 8, 8);
      big.setColor(foreground);
      big.drawLine(0, 0, 8, 8);
      return new TexturePaint(bi, new Rectangle(0, 0, 8, 8));
   }

}
