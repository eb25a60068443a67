/*
 * Script function with no arguments that returns the names of the locations currently cached by
 * the location manager. Each cached object is cast to Location and its getLocation value is copied
 * into a String array of the same size.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedLocationNames extends PnutsFunctionEx
{
   public getLoadedLocationNames()
   {
      super("getLoadedLocationNames",new int[]{0},
            "getLoadedLocationNames()");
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
            // With an empty cache this is a zero-length array rather than null.
            String[] result = new String[list.size()];
            for(int i = 0; i < list.size(); i++)
                {
                   // A cached entry that is not a Location throws ClassCastException, which
                   // reaches the script as a PnutsException.
                   Location loc = (Location)list.get(i);
                   result[i] = loc.getLocation();
                }
            return result;
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
