package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the number of unit of measure that satisfy the specified filter.<br>
 * argument: <b>filter</b>: A filter object. If the filter is null, all unity of measure are included.
 */
public class getFilteredUnitOfMeasureCount extends PnutsFunctionEx {
   public getFilteredUnitOfMeasureCount() {
      super("getFilteredUnitOfMeasureCount", new int[] {1}, "getFilteredUnitOfMeasureCount(Object filter)");
   }

   /**
    * Takes one argument, which may be a filter object or null.
    */
   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // The filter is resolved for UnitOfMeasure objects; per the class comment, a null
         // argument counts every unit of measure.
         Filter filter = retrieveFilterFromArgument(args[0], UnitOfMeasure.class, context);
         // The count is boxed as a Long for the script; any failure is wrapped as a
         // PnutsException.
         return new Long(getServer(context).getUnitOfMeasureManager().getCount(filter));
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
