package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotHistory;
import com.allevia.compatibility.client.LotHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getFilteredHistoricalLotHistory</code>.
 * 
 */
public class getFilteredHistoricalLotHistory extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getFilteredHistoricalLotHistory() {
        super("getFilteredHistoricalLotHistory", 
              new int[] {1}, 
              "getFilteredHistoricalLotHistory(LotHistoryFilter lotHistoryFilter)");
    }

    /**
     * At runtime, retrieves the filtered lot step history.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the matching lot step history
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // The argument is turned into a filter for LotHistory. A result that is not a
            // LotHistoryFilter fails the cast and is wrapped below.
            LotHistoryFilter filter = (LotHistoryFilter)retrieveFilterFromArgument(
                    args[0], LotHistory.class, ctx);
            // object sources 1 and 2 are switched to a historical copy
            if (filter.getObjectSource() == 1
                    || filter.getObjectSource() == 2) {
                // Only the result of duplicate() is set historical, so the filter passed in is not
                // given that flag.
                filter = (LotHistoryFilter)filter.duplicate();
                filter.setHistorical(true);
            }
            // Other object sources reach the step history query unchanged.
            return getServer(ctx).getLotManager().retrieveFilteredStepHistory(filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
