package com.allevia.plantops.swing;

import com.jgoodies.plaf.plastic.PlasticLookAndFeel;
import com.jgoodies.plaf.plastic.PlasticTheme;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

/**
 * Plastic theme that fills the primary and secondary color slots from a gray and blue palette and
 * uses one font family for all text.
 */
public class AlleviaPlasticTheme extends PlasticTheme
{
	static final ColorUIResource GRAY_MEDIUM = new ColorUIResource(128, 128, 134);
	static final ColorUIResource GRAY_MEDIUMLIGHT = new ColorUIResource(150, 150, 156);
	static final ColorUIResource GRAY_LIGHT = new ColorUIResource(221, 221, 227);

	static final ColorUIResource BLUE_REALLY_DARK = new ColorUIResource(0, 0, 64);
	static final ColorUIResource BLUE_MEDIUM_MEDIUM = new ColorUIResource(85, 115, 170);
	static final ColorUIResource BLUE_MEDIUM_LIGHT = new ColorUIResource(0x9E, 0xBF, 0xE3);
	static final ColorUIResource BLUE_MEDIUM_LIGHTEST = new ColorUIResource(0xAC, 0xD2, 0xF8);
	static final ColorUIResource YELLOW_FOCUS = new ColorUIResource(255, 223, 63);
	/**
	 * Same RGB as BLUE_MEDIUM_LIGHT, so focus cues match the third primary color. Changing one
	 * constant does not change the other.
	 */
	static final ColorUIResource BLUE_FOCUS = new ColorUIResource(0x9E, 0xBF, 0xE3);

    /**
		The name of the theme.

		@return Return a human-friendly name for this theme, e.g "Shady Summer".
	*/
    public String getName()
    {
        return "Allevia Plastic";
    }

	/**
		Returns the ColorUIResource used as black.
	
		@return the black color (or a dark color if black is not applicable)
		*/
	protected ColorUIResource getBlack() {
		// Everything that asks the theme for black gets this very dark blue instead.
		return BLUE_REALLY_DARK;
	}

	/** 
		Returns the first level of primary colors.
   
		@return the first-level primary color
		*/
	protected ColorUIResource getPrimary1() {
		// Primary1 and Secondary2 share the same gray.
		return GRAY_MEDIUMLIGHT;
	}

 	/** 
		Returns the second level of primary colors.
   
		@return the second-level primary color
		*/
	protected ColorUIResource getPrimary2() {
		return BLUE_MEDIUM_MEDIUM;
	}

 	/** 
		Returns the third level of primary colors.
   
		@return the third-level primary color
		*/
	protected ColorUIResource getPrimary3() {
		return BLUE_MEDIUM_LIGHT;
	}

	/** 
		Returns the first level of secondary colors.
   
		@return the darkest secondary color
		*/
	protected ColorUIResource getSecondary1() {
		return GRAY_MEDIUM;
	}
  
 	/** 
		Returns the second level of secondary colors.
   
		@return the middle secondary color
		*/
	protected ColorUIResource getSecondary2() {
		return GRAY_MEDIUMLIGHT;
	}

 	/** 
		Returns the third level of secondary colors.
   
		@return the brightest secondary color
		*/
	protected ColorUIResource getSecondary3() {
		return GRAY_LIGHT;
	}

	/**
		Returns the background color of selected menu items.
	
		@return the background color of selected menu items
	*/
	public ColorUIResource getMenuItemSelectedBackground() {
		return BLUE_MEDIUM_MEDIUM;
	}

	/**
	   Returns the foreground color of selected menu items.
	
	   @return the foreground color of selected menu items
	   */
	public ColorUIResource getMenuItemSelectedForeground() {
		return getWhite();
	}

	/**
		Returns the background color of selected menus.
	
		@return the background color of selected menus
	*/
	public ColorUIResource getMenuSelectedBackground() {
		return BLUE_MEDIUM_MEDIUM;
	}
   
	/**
		Returns the foreground color of selected menus.
	
		@return the foreground color of selected menus
	*/
	public ColorUIResource getMenuSelectedForeground() {
		return getWhite();
	}

	/**
	   Returns the color used for control focus cues.
	
	   @return the color used for control focus cues
	   */
	public ColorUIResource getFocusColor() {
		return BLUE_FOCUS;
	}

	/**
		Returns the font used for control text.
	
		@return the font used for control text
		*/
	protected Font getFont0()
	{
		// The size comes from Plastic's font size hints, so control text follows the current
		// control font size.
		return getFont0( PlasticLookAndFeel.getFontSizeHints().controlFontSize());
	}

	/**
	 * Builds a plain font in a fixed family at the given point size. AWT maps a family name that
	 * is not installed to a default font.
	 */
	protected Font getFont0(int fontSize) {
		String defaultName = "Arial Unicode MS";
		Font font = new Font(defaultName, Font.PLAIN, fontSize);
		return (font != null) ? font : super.getFont0();
	}

	/**
		Returns the font used for sub-text.
	
		@return the font used for sub-text
		*/
	public FontUIResource getSubTextFont() {
		// Created on first use and cached in smallFont. The size is fixed at 10 points and does
		// not follow the size hints.
		if (null == smallFont) {
			smallFont = new FontUIResource(getFont0(10));
		}
		return smallFont;
	}
   
	/**
		Returns the font used for system-controls.
	
		@return the font used for system-controls
		*/
	public FontUIResource getSystemTextFont() {
		// System text uses the same font as controls.
		return getFont();
	}
   
	/**
	   Returns the font used for user-controls.
	
	   @return the font used for user-controls
	   */
	public FontUIResource getUserTextFont() {
		return getFont();
	}

	/** 
		Adds custom entries to the defaults table.

		@param table  the <code>UIDefaults</code> to add hints to, cannot be <code>null</code>
		*/
	public void addCustomEntriesToTable(UIDefaults table) {
		// The superclass entries are added first. putDefaults then replaces any value already
		// stored under the same key.
		super.addCustomEntriesToTable(table);
		// Plastic reads this key when painting scroll bars. The value 30 replaces the one it would
		// otherwise use.
		table.putDefaults(new Object[] {
		   "ScrollBar.maxBumpsWidth", new Integer(30)
		});
	}
}
