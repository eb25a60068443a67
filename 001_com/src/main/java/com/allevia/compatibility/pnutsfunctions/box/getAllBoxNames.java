/*
 * Script function that returns one String array of box names. It first asks the server, through a
 * distinct-only Box filter, for the box_name values, then scans the box manager's cached objects
 * for boxes that are still new. Both lists are copied in that order into one array sized to hold
 * them together, and any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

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
Get all the distinct Box names from the server, followed by the names of new, not yet saved Boxes in the cache
@return A String array of box names
*/
public class getAllBoxNames extends PnutsFunctionEx {
  public getAllBoxNames() {
    super("getAllBoxNames", new int[] {0}, "getAllBoxNames()");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      // 4 is the Box object type
      Filter filter = ManagerSupport.createFilter(IObjectTypes.BOX, getServer(context));
      filter.setDistinctOnly(true);
      List attributes = getServer(context).getBoxManager().getObjectAttributes(new String[]{"BOX.box_name"}, filter);
      List objects = getServer(context).getBoxManager().getCachedObjects();
      List namesOfNewObjects = new ArrayList();
      for (int i = 0; i < objects.size(); i++) {
        Keyed keyed = (Keyed) objects.get(i);
        // Cached boxes that are not new are skipped, so only the names of new boxes are appended
        // after the server names.
        if (keyed.isNew())
          namesOfNewObjects.add(keyed.getName());
      }
      // Example: 3 server names and 2 new cached boxes give a 5-slot array, with server names at
      // indexes 0 to 2 and new names at 3 and 4.
      String[] names = new String[attributes.size() + namesOfNewObjects.size()];
      for (int i = 0; i < attributes.size(); i++)
        names[i] = (String) attributes.get(i);
      // New names start right after the last server name, so the two parts never overlap.
      int index = attributes.size();
      for(int i=0; i<namesOfNewObjects.size(); i++) {
        names[index] = (String) namesOfNewObjects.get(i);
        index++;
      }
      return names;
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
