package com.allevia.compatibility.utility;

import com.allevia.compatibility.client.MeasuredValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class MeasuredValueUtility
{
   /**
    * Determines the scale of the input string: for scientific notation it is
    * derived from the parsed value, otherwise it is the number of digits
    * after the format's decimal separator.
    */
   public static int determineScale(
      DecimalFormat  inFormat,
      String         inInputString)
   {
      DecimalFormat lNumberFormat = inFormat;
      int   lPrecision   = 0;

      // The input is assumed to parse. If it does not, parse returns null and the toString call on
      // the next line throws NullPointerException.
      Number lNumber = lNumberFormat.parse(inInputString, new ParsePosition(0));
      BigDecimal lValue =
         new BigDecimal(lNumber.toString());

      if ((null != lValue) && lValue.toString().contains("E"))
      {
         // Need to strip the exponent off.  This is scientific notation.
         return java.lang.Math.max(0, lValue.scale() - 1);
      }

      DecimalFormatSymbols lSym        = lNumberFormat.getDecimalFormatSymbols();
      char                 lDecSep     = lSym.getDecimalSeparator();
      char                 lZeroDigit  = lSym.getZeroDigit();
      
      // Only the first decimal separator is looked for; with no separator the scale is 0.
      int lCurrentPos = inInputString.indexOf(lDecSep);

      if (-1 < lCurrentPos)
      {
         lCurrentPos = lCurrentPos + 1;

         while (lCurrentPos < inInputString.length())
         {
            char lChar = inInputString.charAt(lCurrentPos);
            // Digits are first measured against the format's own zero digit, which handles locales
            // with non-ASCII digits.
            int  lDigit = lChar-(lZeroDigit);

            if ((lDigit < 0) || (lDigit > 9))  // Java locale dependent
               lDigit = Character.digit(lChar, 10);

            // Every digit after the separator is counted, trailing zeros included, while
            // non-digits are skipped. For example, "12.3400" gives 4.
            if ((lDigit >= 0) && (lDigit <=9))
            {
               lPrecision++;
            }
            lCurrentPos++;
         }
      }

      return lPrecision;
   }
   
   /**
    * Replaces the decimal separator of the input locale with the decimal
    * separator of the replace locale.
    */
   public static String replaceDecimalSeparator(
      String inInputString,
      Locale inInputLocale, 
      Locale inReplaceLocale)
   {
      if (null == inInputString)
      {
         return inInputString;
      }
      
      DecimalFormat lFormat    = (DecimalFormat)NumberFormat.getNumberInstance(inInputLocale);
      DecimalFormat lOutFormat = (DecimalFormat)NumberFormat.getNumberInstance(inReplaceLocale);
      
      
      char lInChar  = lFormat.getDecimalFormatSymbols().getDecimalSeparator();
      char lOutChar = lOutFormat.getDecimalFormatSymbols().getDecimalSeparator();
      
      // Every occurrence of the input separator is replaced. Grouping separators are left alone,
      // so if they equal the output separator the result becomes ambiguous.
      return inInputString.replace(lInChar, lOutChar);
   }
   
   public static boolean isEquals(MeasuredValue inA, MeasuredValue inB)
   {
      // Two nulls are treated as equal; when inA is set, its own equals decides the result.
      return (null == inA) ? (null == inB) : inA.equals(inB);
   }
}
