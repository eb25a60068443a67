package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotQueueHistory;
import com.allevia.compatibility.client.LotQueueHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getFilteredHistoricalLotQueueHistory</code>.
 * 
 */
public class getFilteredHistoricalLotQueueHistory extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getFilteredHistoricalLotQueueHistory() {
        super("getFilteredHistoricalLotQueueHistory", 
              new int[] {1}, 
              "getFilteredHistoricalLotQueueHistory(LotQueueHistoryFilter lotQueueHistoryFilter)");
    }

    /**
     * At runtime, retrieves the filtered lot queue history.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the matching lot queue history
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // The argument is turned into a filter for LotQueueHistory. A result that is not a
            // LotQueueHistoryFilter fails the cast and is wrapped below.
            LotQueueHistoryFilter filter = (LotQueueHistoryFilter)retrieveFilterFromArgument(
                    args[0], LotQueueHistory.class, ctx);
            // object sources 1 and 2 are switched to a historical copy
            if (filter.getObjectSource() == 1
                    || filter.getObjectSource() == 2) {
                // Only the result of duplicate() is set historical, so the filter passed in is not
                // given that flag.
                filter = (LotQueueHistoryFilter)filter.duplicate();
                filter.setHistorical(true);
            }
            // Other object sources reach the queue history query unchanged.
            return getServer(ctx).getLotManager().retrieveFilteredQueueHistory(filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
