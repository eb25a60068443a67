package com.talvaria.stylesheet.elements;

/**
 * An indexed list of values; append adds at the end.
 */
public interface ValueList extends Value {
	/**
	 * Returns the number of values stored in the list
	 * @returns number of values
	 */
	public int getLength();
	
	/**
	 * Returns the value at the given index
	 * @param the index to return the value for
	 * @returns the value
	 */
	public Value item(int index);
	
	/**
	 * Returns a string representation of the values in the list.
	 */
	public String toString();
	
	/**
	 * Adds the given value to the list 
	 * @param draw the value to add to the list
	 */
	public void append(Value draw);
}
