package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the users that satisfy the specified filter.<br>
 * argument: <b>filter</b>: A filter object. If the filter is null, all users are included.
 */
public class getFilteredUsers extends PnutsFunctionEx {
   public getFilteredUsers() {
      super("getFilteredUsers", new int[] {1}, "getFilteredUsers(Object filter)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // Resolved for User objects; a null filter returns all users.
         Filter filter = retrieveFilterFromArgument(args[0], User.class, context);
         return getServer(context).getUserManager().getObjects(filter);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
