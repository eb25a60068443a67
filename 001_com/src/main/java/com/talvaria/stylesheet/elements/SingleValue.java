package com.talvaria.stylesheet.elements;

import com.allevia.compatibility.pnuts.NotImplementedException;

/**
 * Use this interface to return a single (non-list) value.
 */
public interface SingleValue extends Value {
	/**
	 * Returns the integer value
	 */
	public int getIntegerValue();

	/**
	 * Returns the floating point value
	 */
	public float getFloatValue();

	/**
	 * Returns the string value
	 */
	public String getStringValue();

	/**
	 * Returns the lexical unit type of the value (org.w3c.css.sac.LexicalUnit SAC_* constants)
	 */
	public short getSingleValueType();

	/**
	 * Returns the dimension unit text, for example px or em
	 */
	public String getDimension();

	/**
	 * Returns the value converted to pixels
	 */
	public float getPixelDimension() throws NotImplementedException;
}
