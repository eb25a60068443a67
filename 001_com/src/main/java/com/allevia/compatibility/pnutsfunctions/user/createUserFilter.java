/*
 * Gives scripts a new, empty user filter bound to the context's server, built afresh on every call
 * so no filter object is shared between callers.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.UserFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new, empty User filter.
 */
public class createUserFilter extends PnutsFunctionEx {
   public createUserFilter() {
      super("createUserFilter", new int[] {0}, "createUserFilter()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      return new UserFilter(getServer(context));
   }
}
