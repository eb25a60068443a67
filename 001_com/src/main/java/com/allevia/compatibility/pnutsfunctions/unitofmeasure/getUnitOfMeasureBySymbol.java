/*
 * Looks up a unit of measure by its symbol through the server's unit-of-measure manager and
 * returns to the script whatever the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Gets the UnitOfMeasure with the specified symbol.
 * @return The unit of measure or NULL
 */
public class getUnitOfMeasureBySymbol extends PnutsFunctionEx {
   public getUnitOfMeasureBySymbol() {
      super("getUnitOfMeasureBySymbol", new int[] {1}, "getUnitOfMeasureBySymbol(String symbol)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      try {
         // The cast to String sits inside the try, so a wrong argument type, like any manager
         // failure, reaches the script as a PnutsException.
         return getServer(context).getUnitOfMeasureManager().getUnitOfMeasureBySymbol((String)args[0]);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }

}
