/*
 * Descending numeric comparator for SortContainer keys that mirrors NumericComparer: larger
 * numbers come first, null keys come last, and non-SortContainer arguments or equal numbers
 * compare as 0.
 */
package com.allevia.compatibility.ui.grid;

import java.util.Comparator;

public class NumericComparerDescending implements Comparator {
   public NumericComparerDescending() {
   }

   public int compare(Object o1, Object o2) {
      int ret = 0;
      try {
         if (o1 instanceof SortContainer && o2 instanceof SortContainer) {
            final SortContainer sci1 = (SortContainer) o1;
            final SortContainer sci2 = (SortContainer) o2;
            String s1 = sci1.getKey();
            String s2 = sci2.getKey();
            if (s1 == null && s2 == null) {
               ret = 0;
            } else if (s1 == null) {
               ret = 1;
            } else if (s2 == null) {
               ret = -1;
            } else {
               double d1 = stringToDouble(s1);
               double d2 = stringToDouble(s2);
               if (d1 < d2) {
                  ret = 1;
               } else if (d1 > d2) {
                  ret = -1;
               }
            }
         }
      } catch (Exception ex) {
      }
      return ret;
   }

   /**
    * Unparsable text maps to -Double.MAX_VALUE, which is smaller than "3", so compare returns 1
    * and the text sorts after ordinary numbers.
    */
   private double stringToDouble(String s) {
      double neg_Infinity = -Double.MAX_VALUE;
      double ret = 0.0d;
      try {
         ret = Double.valueOf(s).doubleValue();
      } catch (Exception ex2) {
         ret = neg_Infinity;
      }
      return ret;
   }
}
