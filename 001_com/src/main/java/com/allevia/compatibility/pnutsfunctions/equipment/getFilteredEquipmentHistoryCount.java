/*
 * Script function that counts equipment history rows matching a filter argument, the count
 * counterpart of getFilteredEquipmentHistory. The argument is resolved against
 * EquipmentHistory.class, so both functions read a given filter argument the same way.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.EquipmentHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEquipmentHistoryCount extends PnutsFunctionEx
{
    public getFilteredEquipmentHistoryCount()
    {
        super("getFilteredEquipmentHistoryCount", new int[]{1}, "getFilteredEquipmentHistoryCount(Object filter)"); //$NON-NLS-1$
    }


    protected Object exec(Object[] params, Context ctx)
    {
        // Check number of arguments
        if (!defined(params.length))
        {
            undefined(params, ctx);
            return null;
        }
        try
        {
            Filter filter = retrieveFilterFromArgument(params[0], EquipmentHistory.class, ctx);

            // The primitive count is boxed into a Long for the script; exceptions from either step
            // become PnutsExceptions.
            return new Long(getServer(ctx).getEquipmentManager().retrieveFilteredResourceHistoryCount(filter));
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }

}
