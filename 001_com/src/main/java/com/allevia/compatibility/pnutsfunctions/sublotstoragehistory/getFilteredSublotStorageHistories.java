/*
 * Script function that queries sublot storage histories. Its one argument is turned into a Filter
 * for SublotStorageHistory, and the server's storage history manager returns the matching objects,
 * which go back to the script as they are.
 */
package com.allevia.compatibility.pnutsfunctions.sublotstoragehistory;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.SublotStorageHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredSublotStorageHistories extends PnutsFunctionEx {
    public getFilteredSublotStorageHistories() {
        super("getFilteredSublotStorageHistories", new int[]{1}, "getFilteredSublotStorageHistories(SublotStorageHistoryFilter inventoryContainerHistoryFilter)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        final Filter filter;

        try {
            // Any exception from resolving the filter or from the manager query is caught below
            // and rethrown as a PnutsException tied to the calling context.
            filter = retrieveFilterFromArgument(args[0], SublotStorageHistory.class, env);

            return getServer(env).getSublotStorageHistoryManager().getObjects(filter);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
