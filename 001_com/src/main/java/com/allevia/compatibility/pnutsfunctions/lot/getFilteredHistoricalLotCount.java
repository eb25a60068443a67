package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getFilteredHistoricalLotCount</code>.
 * 
 */
public class getFilteredHistoricalLotCount extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getFilteredHistoricalLotCount() {
        super("getFilteredHistoricalLotCount", 
              new int[] {1}, 
              "getFilteredHistoricalLotCount(LotFilter lotFilter)");
    }

    /**
     * At runtime, the lot manager is queried for a count of all lots that match 
     * the filter.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the count as a <code>Long</code>
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // The argument is turned into a Filter for Lot before its object source is checked.
            Filter filter = retrieveFilterFromArgument(
                    args[0], Lot.class, ctx);
            LotFilter lotFilter;
            // object sources 1 and 2 are switched to a historical copy
            if (filter.getObjectSource() == 1
                    || filter.getObjectSource() == 2) {
                // setHistorical is applied to the result of duplicate(), not to the filter that
                // was passed in.
                lotFilter = (LotFilter)filter.duplicate();
                lotFilter.setHistorical(true);
            } else {
                // Other object sources are used without change. A filter that is not a LotFilter
                // throws ClassCastException, which is wrapped below.
                lotFilter = (LotFilter)filter;
            }
            // The count is boxed as a Long for the script.
            return new Long(getServer(ctx).getLotManager().getCount(lotFilter));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
