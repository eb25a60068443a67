package com.allevia.plantops.property.editor;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.UIManager;

/**
 * The panel which holds the recent swatches.  The only publicly
 * available method is <code>setMostRecentColor</code> which will push
 * the colors from left to right and insert the most recent one in
 * the leftmost position.
 */
class RecentSwatchPanel extends SwatchPanel 
{
    /**
     * Set up the swatch size, swatch count and gap.
     */
    protected void initValues() 
	{
        // Six 13 by 13 swatches in one row with a gap of 1.
        swatchSize = new Dimension(13, 13);
        numSwatches = new Dimension(6, 1);
        gap = new Dimension(1, 1);
    }

    /**
     * Fill all the swatches with the default recent color.
     */
    protected void initColors() 
	{
        // Every slot starts with the look and feel's default recent color.
        Color color = UIManager.getColor("ColorChooser.swatchesDefaultRecentColor");
        int nSwatches = numSwatches.width * numSwatches.height;
        colors = new Color[nSwatches];

        for(int i = 0; i < nSwatches; i++) 
		{
            colors[i] = color;
        }
    }

    /**
     * Shift everything down one element and insert <code>color</code>
     * in the top bucket.
     *
     * @param color The color to be added to the recent list.
     */
    public void setMostRecentColor(Color color) 
	{
        // Shifts right by one, so the oldest color in the last slot is dropped; the array size
        // stays the same.
        System.arraycopy(colors, 0, colors, 1, colors.length-1);
        colors[0] = color;
        repaint();
    }
}
