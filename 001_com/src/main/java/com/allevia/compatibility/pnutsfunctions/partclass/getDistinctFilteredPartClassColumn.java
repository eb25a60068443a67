/*
 * Script function that returns the distinct values of one part class column among the rows a
 * filter selects. The filter argument is normalized in order: a String is looked up as a named
 * filter, a NamedFilter is unwrapped to its Filter, and a Filter is set to distinct-only. The part
 * class manager then reads just that single column.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredPartClassColumn extends PnutsFunctionEx {
    public getDistinctFilteredPartClassColumn() {
        super("getDistinctFilteredPartClassColumn",new int[] {2},"getDistinctFilteredPartClassColumn(String column, Object filter)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
          Object filter = args[1];

          if(filter instanceof String)
            filter = getServer(context).getNamedFilterManager().getObject((String) filter);

          if(filter instanceof NamedFilter)
            filter = ((NamedFilter) filter).getFilter();

          // When the script passed a Filter object directly, that same object keeps distinct-only
          // set after this call.
          if (filter instanceof Filter) {
            ((Filter)filter).setDistinctOnly(true);
          }

          return getServer(context).getPartClassManager().getObjectAttributes(
            new String[] { (String) args[0] }, (Filter)filter);
        }
        catch(Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
