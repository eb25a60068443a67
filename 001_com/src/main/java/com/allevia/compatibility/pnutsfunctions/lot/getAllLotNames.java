package com.allevia.compatibility.pnutsfunctions.lot;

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
 * <code>Pnuts</code> function <code>getAllLotNames</code>.  This queries both
 * cached and current lots for their names.
 * 
 */
public class getAllLotNames extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getAllLotNames() {
        super("getAllLotNames", new int[] {0}, "getAllLotNames()");
    }

    /**
     * At runtime, the names of all current lots (those queried from the 
     * database directly) and of all new lots (those in the client cache) are 
     * enumerated in a <code>String</code> array.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the array of names; see above
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // Distinct-only, so each stored lot name comes back once from the query.
            Filter filter = ManagerSupport.createFilter(IObjectTypes.LOT, 
                    getServer(ctx));
            filter.setDistinctOnly(true);
            // Only the LOT.lot_name column is fetched, not whole lots.
            List lots = getServer(ctx).getLotManager().getObjectAttributes(
                    new String[] {"LOT.lot_name"},
                    filter);
            List cachedLots = getServer(ctx).getLotManager().getCachedObjects();
            List newLots = new ArrayList();
            Keyed k;
            // Only cached entries flagged new are added. Other cached entries are left to the
            // query result.
            for(int i = 0; i < cachedLots.size(); i++) {
                // Every cached object must be Keyed. Any other type throws ClassCastException,
                // which is wrapped below.
                k = (Keyed)cachedLots.get(i);
                if (k.isNew()) {
                    newLots.add(k.getName());
                }
            }
            // Queried names come first, then new names. For example, 3 queried and 2 new give a
            // length of 5, with the new names at indexes 3 and 4. Duplicates between the two lists
            // are not removed.
            String[] lotNames = new String[lots.size() + newLots.size()];
            for (int i = 0; i < lots.size(); i++)
                lotNames[i] = (String)lots.get(i);
            for (int i = lots.size(), j = 0; j < newLots.size(); i++, j++)
                lotNames[i] = (String)newLots.get(j);
            return lotNames;
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
    
}
