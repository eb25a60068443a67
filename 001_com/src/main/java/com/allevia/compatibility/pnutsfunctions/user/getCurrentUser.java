package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Returns the current user or NULL. This function is used to return the user who is
 * currently logged on.
 */
public class getCurrentUser extends PnutsFunctionEx {
   public getCurrentUser() {
      super("getCurrentUser", new int[] {0}, "getCurrentUser()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      // Returns null when nobody is logged on.
      return getServer(context).getUserManager().getCurrentUser();
   }
}
