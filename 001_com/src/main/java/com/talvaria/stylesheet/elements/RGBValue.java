/*
 * Exposes a color value's red, green and blue components as integers.
 */
package com.talvaria.stylesheet.elements;

public interface RGBValue extends Value {

	public int getRed();
	
	public int getGreen();
	
	public int getBlue();
}
