package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getClosedLotsByNameOnRoute</code>.  This
 * queries the database for <code>Lot</code>s with the provided name and
 * route.
 * 
 */
public class getClosedLotsByNameOnRoute extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getClosedLotsByNameOnRoute() {
        super("getClosedLotsByNameOnRoute", 
              new int[] {2}, 
              "getClosedLotsByNameOnRoute(String lotName, Route route");
    }

    /**
     * At runtime, database is queried for all closed lots with the specified 
     * name on the specified route.  Flow lots are ignored.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return any lots that match the query args
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // special case -- exit if string is null or empty
            String lotName = (String)args[0];
            // A name that is empty or only whitespace returns an empty Vector without querying.
            if (lotName == null || lotName.trim().length() == 0)
                return new Vector();
            
            LotFilter filter = new LotFilter(getServer(ctx));
            // The name is matched as given, untrimmed, so surrounding spaces take part in the
            // match.
            filter.forLotNameEqualTo((String)args[0]);
            filter.forLotTypeNotFlow();
            // Only lots whose status equals exactly "Closed" are returned, and flow lots are left
            // out.
            filter.forStatusEqualTo("Closed");
            // no route matches key -1
            filter.forRouteKeyEqualTo(
                args[1] != null ? ((Route)args[1]).getKey() : -1L);
                
            // The result of the query is returned as is.
            return getServer(ctx).getLotManager().getObjects(filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
