/*
 * Returns to the script every user the user manager yields for a null filter, wrapping any failure
 * in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns all users in the database.
 */
public class getAllUsers extends PnutsFunctionEx {
   public getAllUsers() {
      super("getAllUsers", new int[]{0}, "getAllUsers()");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // The cast on null selects the Filter-typed getObjects overload at compile time.
         return getServer(context).getUserManager().getObjects((Filter)null);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
