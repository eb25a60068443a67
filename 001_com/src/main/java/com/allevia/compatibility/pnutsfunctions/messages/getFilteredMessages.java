/*
 * Script function that returns the message packs matching a filter, using the messages manager of
 * the caller's server.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredMessages extends PnutsFunctionEx
{

    public getFilteredMessages()
    {
        super("getFilteredMessages", new int[]{1}, "getFilteredMessages(Object filter)");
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
                // The raw argument is turned into a Filter by retrieveFilterFromArgument, with
                // DsMessages as the target type. Any exception there or in the query reaches the
                // script as a PnutsException.
                Filter filter = retrieveFilterFromArgument(arguments[0], DsMessages.class, ctx);
                return getServer(ctx).getMessagesManager().getObjects( filter  );
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getFilteredMessages.java */
