/*
 * Script function that returns the locations matching one filter argument. The argument is
 * converted to a Filter with retrieveFilterFromArgument, targeting Location. The location
 * manager's getObjects returns the result. Errors are wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns locations satisfying the filter passed as parameter.
 */
public class getFilteredLocations extends PnutsFunctionEx
{
   public getFilteredLocations()
   {
      super("getFilteredLocations",new int[]{1},
            "getFilteredLocations(Object filter)");
   }

   protected Object exec(Object[] argv,Context ctx)
   {
      if(!defined(argv.length))
         {
            undefined(argv,ctx);
            return null;
         }
      try
         {
            // Location.class is passed along with the argument and context to pick the filter's
            // object type.
            Filter filter = retrieveFilterFromArgument(argv[0],
                                                       Location.class,
                                                       ctx);
            return getServer(ctx).getLocationManager().getObjects(filter);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
