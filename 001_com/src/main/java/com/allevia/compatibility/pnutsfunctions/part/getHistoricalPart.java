/*
 * Looks up historical parts for a Pnuts script, either by part number and revision or by key and
 * site id. It builds a PartFilter with a fixed object source and equality-style search terms, runs
 * it through the part manager, and returns either the whole result list or only its first element.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.PartFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalPart extends PnutsFunctionEx
{
    public getHistoricalPart ()
    {
        super ("getHistoricalPart",
               new int [] { 2,3 },
               "getHistoricalPart(getHistoricalPart(long key, String siteId) ||"+
               " getHistoricalPart(String partNumber, String partRevision [, String siteId]");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        try
        {
            // A null first argument returns null before any filter is built or the server is
            // queried.
            if (args[0]==null)
                return null;
            PartFilter filter = new PartFilter (getServer (context));
            boolean getList = false;
            filter.setObjectSource ((short)3);
            if (args[0] instanceof String)
            {
                // search by part number and revision; without a site id all matches are returned
                filter.addSearchBy(IPartFilterAttributes.PART_NUMBER,(short)1,(String)args[0]);
                filter.addSearchBy(IPartFilterAttributes.PART_REVISION,(short)1,(String)args[1]);
                // If a site id is given as the third argument, the search is narrowed to that site
                // and only the first match is returned. Without it, getList is set and every match
                // is returned as a list.
                if(args.length==3)
                    ManagerSupport.addSearchSiteIdBy (filter, (short)1,(String)args[2]);
                else
                    getList=true;
            }
            else
            {
                // search by key and site id
                filter.addSearchBy(IPartFilterAttributes.KEY,(short)1,((Number)args[0]).longValue());
                // The key may be any Number and is widened to long. The second argument is read as
                // the site id, so in this branch a third argument is ignored.
                ManagerSupport.addSearchSiteIdBy (filter, (short)1,(String)args[1]);
            }

            List result = getServer (context)
                    .getPartManager ()
                    .getObjects (filter);
                
            if (getList)
                return result;
            // In the single-result cases an empty list gives null, not an exception.
            if (result.size() <= 0)
            {                
                return null;
            }
            return result.get(0);
        }
        catch (Exception e)
        {
            throw new PnutsException (e, context);
        }
    }
}
