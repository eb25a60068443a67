/*
 * Script function that creates a location from a single name argument. It asks the server's
 * location manager to create it and returns the result. Errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Creates a new <code>Location</code> object with the given name.
 */
public class createLocation extends PnutsFunctionEx
{
   public createLocation()
   {
      super("createLocation",new int[]{1},
            "createLocation(String name)");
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
            // A non-String argument fails the cast. The resulting ClassCastException is wrapped by
            // the catch below, like errors from the manager.
            return getServer(ctx).getLocationManager().createLocation((String)argv[0]);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
