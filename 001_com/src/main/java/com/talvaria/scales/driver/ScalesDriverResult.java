/*
 * An immutable value holding a return code, result text, unit and scale, where code 0 means
 * success. Besides the full constructor, one constructor builds a success result that has only
 * text, and another formats a measured value.
 */
package com.talvaria.scales.driver;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

public class ScalesDriverResult 
{
   private static final int RC_OK = 0;
   /**
    * The scale value used when a result carries no scale.
    */
   private static final int NO_SCALE = -1;

   private int returnCode;
   private String result;
   private String unit;
   private int scale;

   public ScalesDriverResult(int returnCode, String result, String unit, int scale) 
   {
      this.returnCode = returnCode;
      this.result = result;
      this.unit = unit;
      this.scale = scale;
   }
   /**
    * Gives code 0, an empty unit and scale -1. ScalesOfflineDriver also uses this for the messages
    * of exceptions it throws.
    */
   public ScalesDriverResult(String result) 
   {
      this(RC_OK, result, "", NO_SCALE);
   }

   public ScalesDriverResult(IMeasuredValue mv, MeasuredValueFormat fmt) 
   {
      // The text comes from the formatter, while the unit symbol and scale come from the measured
      // value itself.
      this(RC_OK, fmt.format(mv), mv.getSymbol(), mv.getScale());
   }

   public boolean isOk() 
   {
      return returnCode == RC_OK;
   }

   public String getResult() 
   {
      return result;
   }

   public String getUnit() 
   {
      return unit;
   }

   public int getScale() 
   {
      return scale;
   }

   public int getReturnCode() 
   {
      return returnCode;
   }
}
