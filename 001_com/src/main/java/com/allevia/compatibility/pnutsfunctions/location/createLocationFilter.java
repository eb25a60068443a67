/*
 * Script function taking no arguments that returns a newly constructed LocationFilter. The filter
 * is tied to the server from the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.LocationFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 *Creates a new Location Filter object.
 */
public class createLocationFilter extends PnutsFunctionEx
{
   public createLocationFilter()
   {
      super("createLocationFilter",new int[]{0},
            "createLocationFilter()");
   }

   protected Object exec(Object[] argv,Context ctx)
   {
      if(!defined(argv.length))
         {
            undefined(argv,ctx);
            return null;
         }

      // A new filter object is created on every call.
      return new LocationFilter(getServer(ctx));
   }
}
