package com.allevia.compatibility.ui;

import java.awt.font.TextAttribute;
import java.util.Map;

/**
 * A font built from a base font with weight, italic, underline
 * and strikethrough settings.
 *
 * @see java.awt.Font (in J2SDK)
 */
public class Font extends java.awt.Font {
	
	/** Constructor creates a font with the IX Developer style
	 * enumerations.
	 */
	public Font(java.awt.Font font, int weight, boolean italic, boolean underline, boolean strikethrough) {
		super(getMap(font, weight, italic, underline, strikethrough));
	}

    /** Method converts the style for creating the new Font.
     * @param font The base font
     * @param weight The weight attribute
     * @param italic The italic attribute
     * @param underline The underline attribute
     * @param strikethrough The strike through attribute
     * @return A map for the new Font creation
     */
	private static Map getMap(java.awt.Font font, int weight, boolean italic, boolean underline, boolean strikethrough) {
		// Each set flag replaces any existing value. A false flag keeps the base font's value.
		Map m = font.getAttributes();
		m.remove(TextAttribute.WEIGHT);
		// The weight is always replaced, even when the base font had one.
		m.put(TextAttribute.WEIGHT, FontWeight.convert(weight));
		if (italic) {
			m.remove(TextAttribute.POSTURE);
			m.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
		}
		if (underline) {
			m.remove(TextAttribute.UNDERLINE);
			m.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if (strikethrough) {
			m.remove(TextAttribute.STRIKETHROUGH);
			m.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		return m;
	}



}
