/*
 * Script function that takes no arguments and returns a new SublotStorageHistoryFilter bound to
 * the calling context's server, for use with getFilteredSublotStorageHistories.
 */
package com.allevia.compatibility.pnutsfunctions.sublotstoragehistory;

import com.allevia.compatibility.client.SublotStorageHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createSublotStorageHistoryFilter extends PnutsFunctionEx {
    public createSublotStorageHistoryFilter() {
        super("createSublotStorageHistoryFilter", new int[]{0}, "createSublotStorageHistoryFilter()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        // Each call builds a separate filter object, so conditions set on one script's filter do
        // not carry over to another.
        return new SublotStorageHistoryFilter(getServer(env));
    }
}
