/*
 * Script function that looks up one location by the name given as its single argument. The result
 * comes from the server's location manager. Cast or lookup errors are wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLocation extends PnutsFunctionEx
{
   public getLocation()
   {
      super("getLocation",new int[]{1},
            "getLocation(String name)");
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
            // The argument must be a String; anything else fails the cast.
            return getServer(ctx).getLocationManager().getObject((String)argv[0]);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
