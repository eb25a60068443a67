/*
 * Exposes to scripts a call that empties the user cache held by the context's site cache; it takes
 * no arguments and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clear cache of users
 */
public class clearUserCache extends PnutsFunctionEx {
   public clearUserCache() {
      super("clearUserCache", new int[] {0}, "clearUserCache()");
   }

   protected Object exec(final Object[] args, final Context context) {
      // When defined rejects the call, nothing is cleared.
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      getSiteCache(context).getUserCache().clear();
      return null;
   }
}
