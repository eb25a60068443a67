package com.talvaria.stylesheet.elements;

import com.allevia.compatibility.pnuts.NotImplementedException;

import java.io.Serializable;

import org.w3c.css.sac.LexicalUnit;

/**
 * A standard implementation of the SingleValue interface
 * Uses a LexicalUnit
 */
public class StyleValue implements SingleValue, Serializable {
  private LexicalUnit unit                    = null;
  private StringBuffer toString               = null;
  private String stringValue                  = null;
  private boolean boolValue                   = false;
  /**
   * These sentinels stay in place when the unit type does not set the field, so reading the wrong
   * getter returns -1000 or -1000.1 instead of failing.
   */
  private float floatValue                    = -1000.1f;
  private int intValue                        = -1000;
  
  public StyleValue(LexicalUnit unit) {
    this.unit = unit;
    
    toString = new StringBuffer();
    
    /**
     * Initialized the variable to either boolean, integer, floating point,
     * or String value based on the LexicalUnitType property
     */
    switch (unit.getLexicalUnitType()) {
    	case LexicalUnit.SAC_INTEGER:
        // Only integer units set intValue; reals and dimensions go to floatValue alone.
        this.intValue = unit.getIntegerValue();
        toString.append("" + this.intValue);
        break;
        
    	case LexicalUnit.SAC_REAL:
    		floatValue = unit.getFloatValue();
    		toString.append("" + floatValue);
    		break;
    	case LexicalUnit.SAC_EM:
    	case LexicalUnit.SAC_EX:
    	case LexicalUnit.SAC_PIXEL:
    	case LexicalUnit.SAC_INCH:
    	case LexicalUnit.SAC_CENTIMETER:
    	case LexicalUnit.SAC_MILLIMETER:
    	case LexicalUnit.SAC_POINT:
    	case LexicalUnit.SAC_PICA:
    	case LexicalUnit.SAC_PERCENTAGE:
    		floatValue = unit.getFloatValue();
    		// Example: 12 pixels gives the text 12.0px, because the float is printed with its
    		// decimal part.
    		toString.append("" + floatValue + unit.getDimensionUnitText());
    		break;
    	case LexicalUnit.SAC_URI:
    		// stringValue holds the bare URI; only the text form adds the url( ) wrapper.
    		stringValue = unit.getStringValue();
    		toString.append("url(" + unit.getStringValue() + ")");
    		break;
    	case LexicalUnit.SAC_STRING_VALUE:
    		stringValue = unit.getStringValue();
        	toString.append("\"" + unit.getStringValue() + "\"");
        	break; 
        
    	case LexicalUnit.SAC_IDENT:
    		//identifiers "true" and "false" are taken as boolean values
        if (unit.getStringValue().matches("(true|false)")) {
          boolValue = Boolean.valueOf(unit.getStringValue()).booleanValue();
        } else {
        	stringValue = unit.getStringValue();
        }
        toString.append(unit.getStringValue());
        break;
    } 
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Value#getType()
   */
  public short getType() {
      return Value.CSS_SINGLE_VALUE;
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getIntegerValue()
   */
  public int getIntegerValue() {
    return intValue;
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getFloatValue()
   */
  public float getFloatValue() {
    return floatValue;
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getStringValue()
   */
  public String getStringValue() {
    return stringValue;
  }
  
  /**
   * Returns the boolean value
   */
  public boolean getBooleanValue() {
    return boolValue;
  }
  
  /**
   * Returns the text built from the lexical unit
   * @returns the String representation of the object
   */
  public String toString() {
    return toString.toString();
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getSingleValueType()
   */
  public short getSingleValueType() {
    // Uses the stored unit, so the result stays right even for types the constructor ignored.
    return unit.getLexicalUnitType();
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getDimension()
   */
  public String getDimension() {
    return unit.getDimensionUnitText();
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.SingleValue#getPixelDimension()
   */
  public float getPixelDimension() throws NotImplementedException {
    throw new NotImplementedException();
  }
  
}
