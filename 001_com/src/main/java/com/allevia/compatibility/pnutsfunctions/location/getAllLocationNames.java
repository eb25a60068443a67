/*
 * Script function that returns the names of all locations as a String array. The names come from
 * two sources: the distinct database values of the LOCATION.location attribute, and the names of
 * cached locations that are still new. Saved names come first, followed by the unsaved ones. Any
 * failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns an array of location names for all the locations.
 */
public class getAllLocationNames extends PnutsFunctionEx
{
   public getAllLocationNames()
   {
      super("getAllLocationNames",new int[]{0},
            "getAllLocationNames()");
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
            //Get location names from the database.
            Filter filter = ManagerSupport.createFilter(IObjectTypes.LOCATION,
                                                        getServer(ctx));
            // Asks for distinct values only, so each stored name appears once in list1.
            filter.setDistinctOnly(true);
            // Fetches only the single location attribute rather than whole objects.
            List list1 = getServer(ctx).getLocationManager().getObjectAttributes(new String[]{"LOCATION.location"},filter);
            //Get names of new, not yet saved locations from the cache.
            List cachedLocations = getServer(ctx).getLocationManager().getCachedObjects();
            List list2 = new ArrayList();
            for(int i = 0; i < cachedLocations.size(); i++)
                {
                   Keyed loc = (Keyed)cachedLocations.get(i);
                   // Only cached entries flagged as new are added. Names already in the database
                   // are not deduplicated against this list.
                   if(loc.isNew())
                      {
                         list2.add(loc.getName());
                      }
                }
                
            // The array is sized for both lists. For example, 3 stored names plus 2 new ones give
            // length 5.
            String[] result = new String[list1.size()+list2.size()];
            for(int i = 0; i < list1.size(); i++)
                {
                   result[i] = (String)list1.get(i);
                }
            // k continues after the stored names. In the 3 plus 2 example, the new names land at
            // indexes 3 and 4.
            int k = list1.size();
            for(int i = 0; i < list2.size(); i++,k++)
                {
                   result[k] = (String)list2.get(i);
                }
            return result;
         }
      catch(Exception e)
         {
            throw new PnutsException(e,ctx);
         }
   }
}
