package com.talvaria.stylesheet.elements;

/**
 * Use this interface to return a name and corresponding
 * value.
 */
public interface Property {
	/**
	 * Gets the name of the property
	 * @returns the name
	 */
	public String getName();
	
	/**
	 * Gets a reference to the Value object
	 * @returns the reference
	 */
	public Value getValue();
}
