package com.talvaria.stylesheet.elements;

import com.talvaria.stylesheet.manager.Validator;

import java.awt.Color;

import org.w3c.css.sac.LexicalUnit;

/**
 * A standard implentation of the RGBValue interface.
 * Can be constructed using an LexicalUnit or by passing in a String of the name
 * of the color.
 */
public class ColorValue implements RGBValue {
  private int red;
  private int green;
  private int blue;
  private char separator = ',';
  private Color color = null;
  

  /**
   * Get a new color from the value of the LexicalUnit.
   * If the LexicalUnit is not the right type then it will not work.
   * So don't do that.
   */  
  public ColorValue(LexicalUnit unit) {
    //First parameter is the R in RGB
    LexicalUnit rcolor = unit.getParameters();
    //Note getNextLexicalUnit is being called twice because first one's just a separator (',')
    red = rcolor.getIntegerValue();
    // The unit after each color component is the comma operator, so two steps reach the next
    // number; a missing component makes the chained call fail with a NullPointerException.
    rcolor = rcolor.getNextLexicalUnit().getNextLexicalUnit();
    green = rcolor.getIntegerValue();
    rcolor = rcolor.getNextLexicalUnit().getNextLexicalUnit();
    blue = rcolor.getIntegerValue();
    // java.awt.Color rejects components outside 0 to 255, so a value such as rgb(300,0,0) throws
    // IllegalArgumentException here.
    color = new Color(red, green, blue);
  }

  /**
   * Returns a new color from the name passed in.  If the color name is not in
   * the map of colors then the new color will be initialized with red, green, and blue set to 0.
   * This does not mean that the color will be added to the map.
   * @param colorname the name of the color
   */
  public ColorValue(String colorname) {
    // The lookup is lower-cased, so the map's keys have to be stored in lower case for a match; a
    // null name throws before the lookup.
    if (Validator.getColorNames().containsKey(colorname.toLowerCase())) {
      color = (Color) Validator.getColorNames().get(colorname.toLowerCase());
    }
    else {
      color = new Color(0, 0, 0);
     }
     // The components always come from the resolved Color, so an unknown name reports 0,0,0.
     red = color.getRed();
     green = color.getGreen();  
     blue = color.getBlue();
  }

  public int getRed() {
    return red;  
  }
  
  public int getGreen() {
    return green;
  }
  
  public int getBlue() {
    return blue;
  }

  public short getType() {
      return LexicalUnit.SAC_RGBCOLOR;
  }

  public String toString() {
    // Gives the form rgb(r,g,b), for example rgb(255,0,0), with no spaces.
    return "rgb(" + red + separator + green + separator + blue + ")";
  }
  
  /**
   * Used to get the color that this was created with.  Can be useful when painting lines and such.
   * @return the color that was used to construct this object.
   */
  public Color getColor() {
    return color;  
  }
}
