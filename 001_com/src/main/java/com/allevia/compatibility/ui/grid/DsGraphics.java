package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.ui.CControl;

import java.awt.Color;
import java.awt.Graphics;

/**
 * 	
	Class to handle the specific graphic drawing functionality.
 * Permit to draw Normal, Raised and Inset borders and to change the color brightness (lighter or darker).
 * The color of the border is adjusted properly bt this class to suit the drawing effect.	
 */
public final class DsGraphics 
{
	public static final float LIGHT = 1.2F;
	public static final float LIGHTLIGHT = 1.7F;
	public static final float DARK = 0.7F;
	public static final float DARKDARK = 0.3F;
	
	/**
	 *returns a new Color adjusting the current bright value of the given Color
	 * @param cl			Color to adjust bright
	 * @param bright		value adjust bright value
	 */
	public static final Color adjustBright(Color cl, float bright)
	{
		// Brightness is scaled in HSB space, so hue and saturation stay the same. Example:
		// brightness 0.8 times LIGHT 1.2 gives 0.96; times LIGHTLIGHT it is capped at 1.0.
		float[] hs = Color.RGBtoHSB(cl.getRed(), cl.getGreen(), cl.getBlue(), null);
		
		// Capped at 1.0 because getHSBColor expects brightness in 0 to 1; pure black stays black
		// for any factor.
		hs[2] = Math.min(hs[2] * bright, 1.0f);
		
		Color newCl = Color.getHSBColor(hs[0], hs[1], hs[2]);
		
		return newCl;
		
	}
	
	/**
	 * Draw an inset (2 pixels high) border
	 * @param g 		graphics
	 * @param w 		with of the rectangle
	 * @param h 		height of the rectangle
	 * @param cl 		color of the border
	 * @param x 		offset to x coordinate point
	 * @param y 		offset to y coordinate point
	 */
	public static void Inset(Graphics g, int w, int h, Color cl, int x, int y)
	{
		Color prevcolor = g.getColor();
		
		// Dark top and left edges with light bottom and right edges give the sunken look; Raised
		// swaps them.
		g.setColor(adjustBright(cl,DARKDARK));
	    g.drawLine(x, y, x+w-1, y);
		g.drawLine(x, y, x, y+h-1);
	    
		g.setColor(adjustBright(cl,LIGHTLIGHT));
	    g.drawLine(x, y+h-1, x+w-1, y+h-1);
		g.drawLine(x+w-1, y, x+w-1, y+h-1);
		
		g.setColor(cl);
	    // The inner line in the base color makes the border two pixels wide on the top and left
	    // sides.
	    g.drawLine(x+1, y+1, x+w-2, y+1);
		g.drawLine(x+1, y+1, x+1, y+h-2);
		
		g.setColor(prevcolor);
	}
	
	/**
	 * Draw a simple rectangle with the given color as the border of the giver control
	 * @param ctrl 	control to be drawn in rectangle	
	 * @param g 	graphics
	 * @param color color of the border
	 */
	public static void Normal(CControl ctrl, Graphics g, Color color)
	{
		Normal(g, ctrl.getBounds().width, ctrl.getBounds().height, color, 0, 0);
	}
	
	/**
	 * Draw a simple rectangle with the given color as the border of the give control
	 * @param g 		graphics
	 * @param w 		with of the rectangle
	 * @param h			height of the rectangle
	 * @param cl 		color of the border
	 * @param x			offset to x coordinate point
	 * @param y			offset to y coordinate point
	 */
	public static void Normal(Graphics g, int w, int h, Color cl, int x, int y)
	{
		// A null color draws nothing instead of failing, unlike Inset and Raised, which need a
		// non-null color.
		if(cl != null)
		{
			Color prevCl = g.getColor();
			
			g.setColor(cl);
			// Ends use w-1 and h-1 so the rectangle fits inside a w by h area starting at x, y.
			g.drawLine(x, y, x+w-1, y);
			g.drawLine(x+w-1, y, x+w-1, y+h-1);
			g.drawLine(x+w-1, y+h-1, x, y+h-1);
			g.drawLine(x, y+h-1, x, y);
			
			g.setColor(prevCl);
		}
	}
	
	/**
	 * Draw an raised (2 pixels high) border
	 * @param g 		graphics
	 * @param w 		with of the rectangle
	 * @param h 		height of the rectangle
	 * @param cl 		color of the border
	 * @param x 		offset to x coordinate point
	 * @param y 		offset to y coordinate point
	 */
	
	public static void Raised(Graphics g, int w, int h, Color cl, int x, int y)
	{
		Color prevColor = g.getColor();
		
		g.setColor(adjustBright(cl,LIGHTLIGHT));
		g.drawLine(x, y, x+w-1, y);
	    g.drawLine(x, y, x, y+h-1);
	    
	    g.setColor(adjustBright(cl,DARKDARK));
		g.drawLine(x, y+h-1, x+w-1, y+h-1);
	    g.drawLine(x+w-1, y, x+w-1, y+h-1);
		    
	    g.setColor(cl);
		// The inner line sits on the bottom and right sides here, the opposite of Inset.
		g.drawLine(x+1, y+h-2, x+w-2, y+h-2);
	    g.drawLine(x+w-2, y+1, x+w-2, y+h-2);
		
		g.setColor(prevColor);
	}
}
