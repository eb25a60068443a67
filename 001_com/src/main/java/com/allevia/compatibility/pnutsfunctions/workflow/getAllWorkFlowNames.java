/*
 * Script function that lists work flow names from two sources: distinct names stored on the
 * server, read through a filtered attribute query, and then the names of cached work flows still
 * flagged as new. Both lists are copied into one String array with the server names first, so a
 * script also sees work flows that exist only locally.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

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
 * Usage: getAllWorkFlowNames( ) Returns all of the work flow names in the server.
 * 
 * @see getAllWorkFlows
 * 
 *
 */
public class getAllWorkFlowNames extends PnutsFunctionEx {

	public getAllWorkFlowNames() {
		super("getAllWorkFlowNames", new int[] { 0 },
				"getAllWorkFlowNames()");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
                    Filter filter = ManagerSupport.createFilter(IObjectTypes.WORK_FLOW, getServer(ctx));
                    // Distinct-only keeps each stored name once in the query result.
                    filter.setDistinctOnly(true);
                    List safebaseObjects = getServer(ctx).getWorkFlowManager().getObjectAttributes(new String[]{"WORK_FLOW.work_flow_name"}, filter);

                    // names of cached work flows not yet saved to the server
                    List localObjects = getServer(ctx).getWorkFlowManager().getCachedObjects();
                    List newLocalObjects = new ArrayList();
                    for (int i=0; i<localObjects.size(); i++) {
                        Keyed obj = (Keyed)localObjects.get(i);
                        // Only cached objects flagged as new contribute a name, and all other
                        // cached objects are skipped.
                        if (obj.isNew())
                            newLocalObjects.add(obj.getName());
                    }
                
                    // Example: 3 server names and 2 new cached names give an array of length 5,
                    // with indices 0 to 2 filled from the server and 3 to 4 from the cache.
                    String[] returnValues = new String[safebaseObjects.size() + newLocalObjects.size()];
                    for (int i = 0; i < safebaseObjects.size(); i++) {
                        returnValues[i] = (String)safebaseObjects.get(i);
                    }
                
                    int start = safebaseObjects.size();
                    for (int i = 0; i < newLocalObjects.size(); i++) {
                        returnValues[start] = (String)newLocalObjects.get(i);
                        start++;
                    }
               return returnValues;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
