/*
 * Fetches a user by name from the server's user manager for a script; a non-String argument or a
 * manager failure surfaces as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Gets the User with the specified name.
 */
public class getUser extends PnutsFunctionEx {
   public getUser() {
      super("getUser", new int[] {1}, "getUser(String name)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // The result is whatever getObject returns for that name, passed through unchanged.
         return getServer(context).getUserManager().getObject((String)args[0]);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
