/*
 * Script function that counts the locations matching one filter argument. It converts the argument
 * with retrieveFilterFromArgument, using Location as the target class. It then asks the server's
 * location manager for the count. Failures are wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns number of locations satisfying the filter passed as parameter.
 */
public class getFilteredLocationCount extends PnutsFunctionEx
{
   public getFilteredLocationCount()
   {
      super("getFilteredLocationCount",new int[]{1},
            "getFilteredLocationCount(Object filter)");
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
            // Location.class tells the conversion which object type the filter is for.
            Filter filter = retrieveFilterFromArgument(argv[0],
                                                       Location.class,
                                                       ctx);
            // The count is boxed into a Long so the script receives an object rather than a
            // primitive.
            return new Long(getServer(ctx).getLocationManager().getCount(filter));
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
