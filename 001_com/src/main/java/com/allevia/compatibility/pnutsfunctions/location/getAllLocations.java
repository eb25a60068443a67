/*
 * Script function with no arguments that returns every location. It passes a null filter to the
 * server's location manager, and failures become a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns all locations.
 */
public class getAllLocations extends PnutsFunctionEx
{
   public getAllLocations()
   {
      super("getAllLocations",new int[]{0},
            "getAllLocations()");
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
            // The cast types the null as a Filter so the call resolves to the intended overload.
            return getServer(ctx).getLocationManager().getObjects((Filter)null);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
