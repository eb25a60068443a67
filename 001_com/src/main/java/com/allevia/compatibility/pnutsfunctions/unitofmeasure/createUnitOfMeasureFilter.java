/*
 * Gives scripts a new, empty unit-of-measure filter bound to the context's server, for the caller
 * to fill in and pass to the filtered lookup functions.
 */
package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.client.UnitOfMeasureFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new, empty UnitOfMeasure filter.
 */
public class createUnitOfMeasureFilter extends PnutsFunctionEx {
   public createUnitOfMeasureFilter() {
      super("createUnitOfMeasureFilter", new int[] {0}, "createUnitOfMeasureFilter()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      // A fresh filter is built on each call, so this function never hands the same filter object
      // to two callers.
      return new UnitOfMeasureFilter(getServer(context));
   }
}
