/*
 * Renders a bar code as a printable object: every bar code setting is kept as a bean-style
 * property and handed to a BarCode at print time. print first computes position and size, then
 * builds a BarCode from the current fields, sets its left and top margins from the drawing origin,
 * paints it into the Graphics2D and then prints the children. The setters only store values, and
 * nothing is drawn or checked until print runs.
 */
package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Bar code object.
 */

public class PrintBarCode extends PrintObject implements Serializable
{

  private int     barType           = 0;
  private String  code              = "";
  private boolean checkCharacter    = true;
  /**
   * The four guard bar positions have no initializer, so they stay 0 until set.
   */
  private int     leftGuardBar;
  private int     centerGuardBarStart;
  private int     centerGuardBarEnd;
  private int     rightGuardBar;
  private boolean guardBars         = true;  // false is for no guard Bars
  private Color   backColor         = Color.white;
  /**
   * These three sizes default to 0.0 when never set and are passed to BarCode as centimeters,
   * unconverted.
   */
  private double  narrowBarCM;       // sets the size of the bars
  private double  widthBarCM;        // sets the width of the spaces
  private double  barHeightCM;       // sets the bar height
  private Font    font              = new Font("Arial", Font.PLAIN, 11);   // font used
  private Color   textColor         = Color.black;
  private Color   barColor          = Color.black;



  /**
   * Call the BarCode routine.
   */
  private BarCode setBarCode()
  {
    // A new BarCode is built on every call, so each print copies all fifteen current field values,
    // including any changed since the previous print.
    BarCode bc = new BarCode();
    bc.setBarType(barType);
    bc.setCode(code);
    bc.setCheckCharacter(checkCharacter);
    bc.setLeftGuardBar(leftGuardBar);
    bc.setCenterGuardBarStart(centerGuardBarStart);
    bc.setCenterGuardBarEnd(centerGuardBarEnd);
    bc.setRightGuardBar(rightGuardBar);
    bc.setGuardBars(guardBars);
    bc.setBackColor(backColor);
    bc.setNarrowBarCM(narrowBarCM);
    bc.setWidthBarCM(widthBarCM);
    bc.setBarHeightCM(barHeightCM);
    bc.setTextFont(font);
    bc.setFontColor(textColor);
    bc.setBarColor(barColor);
    return bc;
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    computePositionAndSize();
    BarCode bc = setBarCode();
    // The margins take the drawing origin's point values truncated to int; for example, an x of
    // 72.9 points gives a left margin of 72.
    bc.setLeftMarginPixels((int) getDrawingOrigin().getX().getPoints());
    bc.setTopMarginPixels((int) getDrawingOrigin().getY().getPoints());
    bc.paint(g2d);

    // Children print after the bar code is painted, so whatever they draw lands on top of it.
    printChildren(g2d);
  }

  /** 
   * Methods to expose BarCode property to property descriptors.
   */  
   public void setBarType(int param) 
   {barType = param;} 
   public int getBarType() 
   {return barType;}
    
   public void setCode(String param) 
   {code = param;}
   public String getCode()
   {return code;}
  
   public void setCheckCharacter(boolean param) 
   {checkCharacter = param;}
   public boolean getCheckCharacter()
   {return checkCharacter;}
    
   public void setLeftGuardBar(int param) 
   {leftGuardBar = param;} 
   public int getLeftGuardBar()
   {return leftGuardBar;}
    
   public void setCenterGuardBarStart(int param)
   {centerGuardBarStart = param;}
   public int getCenterGuardBarStart()
   {return centerGuardBarStart;}
    
   public void setCenterGuardBarEnd(int param)
   {centerGuardBarEnd = param;}
   public int getCenterGuardBarEnd()
   {return centerGuardBarEnd;}

   public void setRightGuardBar(int param)
   {rightGuardBar = param;}
   public int getRightGuardBar()
   {return rightGuardBar;}

   public void setGuardBars(boolean param)
   {guardBars = param;}
   public boolean getGuardBars()
   {return guardBars;}

   public void setBackColor(Color param) 
   {backColor = param;}
   public Color getBackColor()
   {return backColor;}
    
   public void setNarrowBarCM(double param)
   {narrowBarCM = param;}
   public double getNarrowBarCM()
   {return narrowBarCM;}
      
   public void setWidthBarCM(double param)
   {widthBarCM = param;}
   public double getWidthBarCM()
   {return widthBarCM;}

   public void setBarHeightCM(double param)
   {barHeightCM = param;}
   public double getBarHeightCM()
   {return barHeightCM;}

   /**
    * Arial plain 11 is used unless replaced; the font reaches BarCode through setTextFont, and
    * textColor goes through setFontColor.
    */
   public void setFont(Font param) 
   {font = param;}
   public Font getFont()
   {return font;}
    
   public void setTextColor(Color param)
   {textColor = param;}
   public Color getTextColor()
   {return textColor;}
 
   public void setBarColor(Color param)
   {barColor = param;}
   public Color getBarColor()
   {return barColor;}
}
