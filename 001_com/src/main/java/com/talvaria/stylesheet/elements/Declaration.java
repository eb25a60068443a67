package com.talvaria.stylesheet.elements;

import java.util.Iterator;

/**
 * An ordered block of properties for one rule, addressed by index in insertion order.
 */
public interface Declaration {
	
	/**
	 * Adds a property to the block declaration
	 * @param the property to add
	 */
	public void append(Property property);
	
	/**
	 * Returns the property at the given index
	 * @param the index
	 * @returns the property at the index
	 */
	public Property getProperty(int index);
	
	/**
	 * Deletes the property passed into the method
	 * @param the property to delete
	 */
	public void delete(Property property);
	
	/**
	 * Clears the block of declarations
	 */
	public void clear();
	
	/**
	 * Returns an iterator over the list of declarations
	 */
	public Iterator list();

	/**
	 * Returns the number of declarations
	 */
	public int getLength();
	
}
