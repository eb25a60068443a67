package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the number of users that satisfy the specified filter.<br>
 * argument: <b>filter</b>: A filter object. If the filter is null, all users are included.
 */
public class getFilteredUserCount extends PnutsFunctionEx {
   public getFilteredUserCount() {
      super("getFilteredUserCount", new int[] {1}, "getFilteredUserCount(Object filter)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         // The filter is resolved for User objects; null counts all users.
         Filter filter = retrieveFilterFromArgument(args[0], User.class, context);
         // The count is boxed as a Long.
         return new Long(getServer(context).getUserManager().getCount(filter));
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
