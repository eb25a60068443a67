/*
 * Script function that counts, rather than fetches, the message packs matching a filter, using the
 * messages manager of the caller's server.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredMessagesCount extends PnutsFunctionEx
{

    public getFilteredMessagesCount()
    {
        super("getFilteredMessagesCount", new int[]{1}, "getFilteredMessagesCount(Object filter)");
    }


    protected Object exec(Object[] arguments, Context ctx)
    {
        if (!defined(arguments.length))
        {
            undefined(arguments, ctx);
            return null;
        } else
        {
            try
            {
                // The filter is built the same way as in getFilteredMessages, with DsMessages as
                // the target type.
                Filter filter = retrieveFilterFromArgument(arguments[0], DsMessages.class, ctx);
                // The count is boxed in a Long for the script, and failures are rethrown as
                // PnutsException.
                return new Long(getServer(ctx).getMessagesManager().getCount( filter  ));
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getFilteredMessagesCount.java */
