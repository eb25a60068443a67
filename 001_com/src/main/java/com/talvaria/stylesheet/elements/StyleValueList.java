package com.talvaria.stylesheet.elements;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.css.sac.LexicalUnit;

/**
 * A ValueList implementation that uses a LexicalUnit
 */
public class StyleValueList implements ValueList, Serializable {
  private ArrayList values                    = null;
  private LexicalUnit unit                    = null;
  private StringBuffer toString               = null;
  /**
   * Package-visible cursor for getNext; it is shared by all callers of this list.
   */
  int nextCounter                             = 0;
  
  public StyleValueList(LexicalUnit unit) {
    this.unit = unit;
    values = new ArrayList();  
    
    toString = new StringBuffer();
    
    /**
     * Loop through the lexical units adding in the appropriate object
     * until we've finished.
     */
    for (LexicalUnit cur = unit; cur != null; cur = cur.getNextLexicalUnit()) {
    	switch(cur.getLexicalUnitType()) {
    		case LexicalUnit.SAC_OPERATOR_COMMA:
    			toString.append(",");
    			break;
    		case LexicalUnit.SAC_OPERATOR_SLASH:
    			toString.append("/");
    			break;
    		case LexicalUnit.SAC_RGBCOLOR:
    			// A ColorValue walks the unit's parameters, and this loop steps only through next
    			// units, so the color's inner commas never reach this switch.
    			ColorValue color = new ColorValue(cur);
    			values.add(color);
    			toString.append(color);
    			break;
    		default:
          StyleValue val = new StyleValue(cur);
          values.add(val);
          toString.append(val);
          break;
      }
    }  
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.ValueList#getLength()
   */
  public int getLength() {
    return values.size();
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.ValueList#item(int)
   */
  public Value item(int index) {
    return (Value) values.get(index);
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.ValueList#append(com.talvaria.stylesheet.elements.Value)
   */
  public void append(Value value) {
    values.add(value);
  }
  
  /**
   * Item is an alternate but just loops through the values
   * returning the next position until it has run through the
   * whole list and starts back at the beginning.
   * @returns the Value at the next index in the list
   */
  public Value getNext() {
    // Resets at the end so getNext cycles forever; on an empty list it throws
    // IndexOutOfBoundsException.
    if(nextCounter == values.size()) {
      nextCounter = 0;
    }
    return (Value) values.get(nextCounter++);
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Value#getType()
   */
  public short getType() {
    return Value.CSS_VALUE_LIST;
  }
  
  
  /**
   * Returns the text built from the lexical units
   * @returns the String representation of the object
   */
  public String toString() {
    return toString.toString();
  }
  
}
