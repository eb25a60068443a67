package com.talvaria.stylesheet.elements;

/**
 * Use this interface to return a value or a list of values.
 */
public interface Value {
    /**
     * Returned by getType to tell a single value from a list.
     */
    static final short CSS_SINGLE_VALUE = 1;
    static final short CSS_VALUE_LIST = 2;

    /**
	 * Returns a string representation of this value.
	 */
	public String toString();
	
	/**
	 * Gets the Type of the Value object
	 * @returns the type
	 */
	public short getType();
}
