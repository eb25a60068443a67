/*
 * Formats a double as text rounded to a given number of decimal places.
 */
package com.allevia.compatibility.utility;

public class NumberFormatter
{
   public static String formatNumber(
      double    inValue,
      int       inNumPlaces)
   {
      String lReturnValue = null;
      
      if (0 == inNumPlaces)
      {
         // With zero places Math.round yields a long, so 2.5 gives "3" with no decimal point.
         lReturnValue = String.valueOf(java.lang.Math.round(inValue));
      }
      else
      {
         int lLop = 1;
         
         for (int i = 0; i < inNumPlaces; i++)
         {
            lLop = lLop * 10;
         }
         
         // Scales by 10 per place before rounding: 3.14159 with 2 places becomes 314.159, rounds
         // to 314, then 3.14.
         double lValue         = (((double)java.lang.Math.round(inValue * lLop)) / lLop);
         // Written out with exactly the requested number of places, trailing zeros included.
         lReturnValue = java.math.BigDecimal.valueOf(lValue).setScale(inNumPlaces, java.math.RoundingMode.HALF_UP).toPlainString();
      }
      
      return lReturnValue;
   }
}
