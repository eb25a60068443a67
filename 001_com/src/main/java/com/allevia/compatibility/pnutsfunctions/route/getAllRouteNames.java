/*
 * Script function getAllRouteNames() returns a String array of route names. The array holds the
 * distinct ROUTE.route_name values from the route manager's attribute query first, followed by the
 * names of cached routes whose isNew is true. Any exception along the way is rethrown as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllRouteNames extends PnutsFunctionEx {
	public getAllRouteNames ()
	{
		super ( "getAllRouteNames", new int[] {0}, "getAllRouteNames()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		try
		{
			Filter filter =
			    ManagerSupport.createFilter(IObjectTypes.ROUTE,
			                                getServer(context));
			// Distinct-only keeps a single entry per name in the query result.
			filter.setDistinctOnly(true);
			List attributeList =
			    getServer(context).getRouteManager().getObjectAttributes(
			        new String[]{"ROUTE.route_name"},
			        filter);
			
			//merge list with cached objects that are new and have not been
			//committed yet.
			List list =
			    getServer(context).getRouteManager().
			    getCachedObjects();
			List names = new ArrayList();
			Keyed o;
			for (int i = 0; i < list.size(); i++) {
				// Each cached element must implement Keyed, otherwise the cast throws and the
				// catch wraps it; cached objects whose isNew is false are left out.
				o = (Keyed) list.get(i);
				if (o.isNew())
					names.add(o.getName());
			}
			
			//create an array of type string
			String[] array = new String[attributeList.size() + names.size()];
			for (int i=0; i<attributeList.size(); i++)
	         array[i] = (String)attributeList.get(i);
			
			// j starts just past the last query name, so the new names follow without a gap.
			int j = attributeList.size();
			for (int i = 0; i < names.size(); i++) {
				array[j] = (String) names.get(i);
				j++;
			}
			return array;
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
