package com.talvaria.stylesheet.elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Standard implementation of the Declaration interface.
 * Note that this uses StyleProperty objects to hold each of the declarations
 * and their propert values.
 */
public class StyleDeclaration implements Declaration, Serializable {
  /**
   * Holds Property objects in insertion order; getProperty, getLastProperty and toString cast them
   * to StyleProperty.
   */
  private ArrayList declarations = null;
  
  public StyleDeclaration() {
    super();
    declarations = new ArrayList();
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Declaration#append(com.talvaria.stylesheet.elements.Property)
   */
  public void append(Property property) {
    declarations.add(property);
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Declaration#getProperty(int)
   */
  public Property getProperty(int index) {
    // Throws ClassCastException if a Property that is not a StyleProperty was appended.
    return (StyleProperty) declarations.get(index);
  }
  
  /**
   * Returns the last property in the list of declarations
   */
  public StyleProperty getLastProperty() {
    // On an empty block this asks for index -1 and throws IndexOutOfBoundsException.
    return (StyleProperty) declarations.get(declarations.size()-1);
  }

  /**
   * Removes the property from the list of declarations
   * @param property the property to be removed
   */
  public void delete(Property property) {
    // Removes only the first element equal to the argument, so a duplicate added twice stays once.
    declarations.remove(property);
  }
  
  /**
   * Clears the list of declarations
   */
  public void clear() {
    declarations.removeAll(declarations);
  }
  
  /**
   * Returns an iterator over the list of declarations.  (StyleProperty objects)
   * @returns the iterator
   */
  public Iterator list() {
    return declarations.iterator();
  }
  
  /**
   * Returns the number of properties in the list of declarations
   * @returns the number of declarations
   */
  
  public int getLength() {
    return declarations.size();
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < declarations.size(); i++) {
      StyleProperty prop = (StyleProperty) declarations.get(i);
      // Each property is tab-indented; a semicolon and CRLF go between properties but not after
      // the last one.
      sb.append("\t" + prop.toString());
      if (i < declarations.size() - 1) {
      	sb.append(";\r\n");
      }
    }
    return sb.toString();
  }
  
}
