package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the unit of measure that satisfy the specified filter.<br>
 * argument: <b>filter</b>: A filter object. If the filter is null, all unit of measure are included.
 */
public class getFilteredUnitOfMeasures extends PnutsFunctionEx {
   public getFilteredUnitOfMeasures() {
      super("getFilteredUnitOfMeasures", new int[] {1}, "getFilteredUnitOfMeasures(Object filter)");
   }

   /**
    * Takes one filter argument; null selects all units of measure, per the class comment.
    */
   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // The argument is resolved against UnitOfMeasure, so a filter for another object type is
         // handled by that helper.
         Filter filter = retrieveFilterFromArgument(args[0], UnitOfMeasure.class, context);
         return getServer(context).getUnitOfMeasureManager().getObjects(filter);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
