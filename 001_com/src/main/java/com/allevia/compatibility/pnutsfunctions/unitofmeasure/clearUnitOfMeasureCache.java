/*
 * Exposes to Pnuts scripts a call that empties the unit-of-measure cache reached through the
 * context's site cache; it takes no arguments and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clear cache of unitOfMeasures
 */
public class clearUnitOfMeasureCache extends PnutsFunctionEx {
   public clearUnitOfMeasureCache() {
      super("clearUnitOfMeasureCache", new int[] {0}, "clearUnitOfMeasureCache()");
   }

   protected Object exec(final Object[] args, final Context context) {
      // If defined rejects the argument count, undefined handles the call and the cache is left
      // untouched.
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      getSiteCache(context).getUnitOfMeasureCache().clear();
      return null;
   }
}
