/*
 * Script function that returns, without casting it, the object the caller's server's messages
 * manager holds under a name. Lookup errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getMessages extends PnutsFunctionEx
{
    public getMessages()
    {
        super("getMessages", new int[]{1}, "getMessages(String name)");
    }
    protected Object exec(Object[] arguments, Context ctx)
    {
        if (!defined(arguments.length))
        {
            undefined(arguments, ctx);
            return null;
        }
        else
        {
            try
            {
                // Unlike getMessage, this returns the pack itself, so a script can read several
                // ids from one lookup.
                return getServer(ctx).getMessagesManager().getObject((String)(arguments[0]));
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getMessages.java */
