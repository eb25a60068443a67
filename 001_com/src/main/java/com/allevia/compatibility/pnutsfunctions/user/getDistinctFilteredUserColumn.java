package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns a vector of distinct values from the specified column for the specified
 * filter. The arguments object may be a valid column name, and a filter object
 */
public class getDistinctFilteredUserColumn extends PnutsFunctionEx {
   public getDistinctFilteredUserColumn() {
      super("getDistinctFilteredUserColumn", new int[] {2}, "getDistinctFilteredUserColumn(String column, Object filter)");
   }

   /**
    * The filter argument may be a named filter name, a NamedFilter or a Filter.
    */
   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      try {
         Object filter = args[1];
         if (filter instanceof String) {
            // A string is treated as a named filter name and looked up on the server.
            filter = getServer(context).getNamedFilterManager().getObject((String)filter);
         }
         // The NamedFilter is unwrapped to its Filter before use.
         if (filter instanceof NamedFilter) {
            filter = ((NamedFilter)filter).getFilter();
         }
         // The distinct flag is set on the filter object passed in, so it stays set for later uses
         // of that same filter.
         if (filter instanceof Filter) {
            ((Filter)filter).setDistinctOnly(true);
         }
         return getServer(context).getUserManager().getObjectAttributes(new String[] {(String)args[0]},  (Filter)filter);
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
   }
}
