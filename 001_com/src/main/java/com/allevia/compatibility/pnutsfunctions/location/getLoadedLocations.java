/*
 * Script function with no arguments that returns the location manager's cached objects. Failures
 * are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns all loaded <code>Location</code> objects as a vector.
 */
public class getLoadedLocations extends PnutsFunctionEx
{
   public getLoadedLocations()
   {
      super("getLoadedLocations",new int[]{0},
            "getLoadedLocations()");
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
            List list = getServer(ctx).getLocationManager().getCachedObjects();
            // Copying into a new Vector gives the script its own list. Later changes to that
            // Vector do not change the manager's cached list, and the script receives the Vector
            // type.
            return new Vector(list);
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
