/*
 * Sorts SortContainer keys as numbers or, when either key contains a space, as measured values
 * parsed with the server's MeasuredValueFormat, in the direction chosen at construction. The
 * constructor loads the server's unit conversions into a source-to-target symbol map, which
 * compareMeasuredValue uses to order values whose own compareTo fails. Every internal result is
 * worked out in ascending sense and negated at the end for descending order. Null keys, unparsable
 * values and exceptions are absorbed into an ordering rather than thrown.
 */
package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUoMConversion;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class NumericComparator implements Comparator {
   private boolean ascending = false;
   private ServerImpl server;
   /**
    * Maps a unit symbol to the symbol of the unit it converts to; a later conversion with the same
    * source symbol replaces an earlier one.
    */
   private Map uomMap = new HashMap();

   public NumericComparator(ServerImpl server, boolean ascending) {
      this.server = server;
      this.ascending = ascending;
      initUOMMap(server);
   }

   private void initUOMMap(ServerImpl server) {
      // Any failure while reading conversions is swallowed, leaving the map empty or only partly
      // filled; values with unmapped units then sort as compareMeasuredValue describes.
      try {
         IUoMConversion[] allcvs = server.getUoMConversionManager().getUoMConversions();
         int size = allcvs.length;
         for (int i = 0; i < size; i++) {
            this.uomMap.put(allcvs[i].getSourceUnitOfMeasure().getSymbol(), allcvs[i].getTargetUnitOfMeasure().getSymbol());
         }
      } catch (Exception ex) {
      }

   }

   /**
    * Objects that are not both SortContainers compare equal. A null key gives -1 before the final
    * flip, so null keys come first in ascending order and last in descending order.
    */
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
               ret = -1;
            } else if (s2 == null) {
               ret = 1;
            } else {
               //check whether key is IMeasuredValue type
               if (this.isMeasuredValue(s1, s2)) {
                  //at least one key contains a space
                  MeasuredValueFormat format = new MeasuredValueFormat(server);
                  IMeasuredValue v1 = null;
                  IMeasuredValue v2 = null;
                  try {
                     v1 = format.parse(s1);
                  } catch (Exception e1) {
                  }
                  try {
                     v2 = format.parse(s2);
                  } catch (Exception e2) {
                  }

                  // An unparsable value always ends up after a parsed one: a null v1 gives 1 when
                  // ascending, and -1 when descending, which the final negation turns into 1.
                  if (v1 == null && v2 == null) {
                     ret = 0;
                  } else if (v1 == null) {
                     ret = ascending ? 1 : -1;
                  } else if (v2 == null) {
                     ret = ascending ? -1 : 1;
                  } else {
                     ret = this.compareMeasuredValue(v1, v2);
                  }
               } else {
                  ret = compareNumber(s1, s2);
               }
            }
         }
      } catch (Exception ex) {
      }
      // This is the only place direction is applied to the results of compareNumber and
      // compareMeasuredValue; an exception leaves ret at whatever was last assigned.
      return ascending ? ret : ret * -1;
   }

   private boolean isMeasuredValue(String s1, String s2) {
      boolean ret = false;
      if (s1 != null) {
         int index = s1.indexOf(32);
         ret = index != -1;
      }

      if (s2 != null) {
         int index = s2.indexOf(32);
         ret = ret || index != -1;
      }

      return ret;
   }

   private int compareNumber(String s1, String s2) throws Exception {
      int ret = 0;
      double d1 = this.stringToDouble(s1);
      double d2 = this.stringToDouble(s2);
      if (d1 < d2) {
         ret = -1;
      } else if (d1 > d2) {
         ret = 1;
      }
      return ret;
   }

   /**
    * Unparsable text becomes Double.MAX_VALUE when ascending and -Double.MAX_VALUE when
    * descending, which puts it last either way after the final negation. Ascending, "abc" against
    * "5" is MAX_VALUE > 5, giving 1; descending, -MAX_VALUE < 5 gives -1, which is negated to 1.
    */
   private double stringToDouble(String s) {
      double Infinity = ascending ? Double.MAX_VALUE : -Double.MAX_VALUE;
      double ret = 0.0D;
      try {
         ret = Double.valueOf(s).doubleValue();
      } catch (Exception ex2) {
         ret = ascending ? Double.MAX_VALUE : -Double.MAX_VALUE;
      }

      return ret;
   }

   /**
    * Uses the values' own ordering first. If that throws an AlleviaException, it falls back to
    * ordering by unit: no unit first, then units whose symbol has no mapped target, then the
    * target symbols compared as strings. Any other exception leaves the result at 0.
    */
   private int compareMeasuredValue(IMeasuredValue v1, IMeasuredValue v2) {
      int ret = 0;
      try {
         ret = v1.compareTo(v2);
      } catch (Exception ex) {
         if (ex instanceof AlleviaException) {
            IUnitOfMeasure uom1 = v1.getUnitOfMeasure();
            IUnitOfMeasure uom2 = v2.getUnitOfMeasure();
            if (uom1 == null && uom2 == null) {
               ret = 0;
            } else if (uom1 == null && uom2 != null) {
               ret = -1;
            } else if (uom1 != null && uom2 == null) {
               ret = 1;
            } else {
               String symbol_source1 = uom1.getSymbol();
               String symbol_source2 = uom2.getSymbol();
               String symbol_dest1 = (String) this.uomMap.get(symbol_source1);
               String symbol_dest2 = (String) this.uomMap.get(symbol_source2);
               if (symbol_dest1 == null || symbol_dest2 == null) {
                  ret = symbol_dest1 == symbol_dest2 ? 0 : (symbol_dest1 == null ? -1 : 1);
               } else {
                  ret = symbol_dest1.compareTo(symbol_dest2);
               }
            }
         }
      }

      return ret;
   }
}
