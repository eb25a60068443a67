/*
 * Script function that returns the value stored under an id in a message pack, which it fetches by
 * name from the caller's server's messages manager.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getMessage extends PnutsFunctionEx
{   public getMessage()
    {
        super("getMessage", new int[]{2}, "getMessage(String name, String id)");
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
                DsMessages mp = (DsMessages)(getServer(ctx)).getMessagesManager().getObject((String)arguments[0]);
                // An unknown pack name leaves mp null, so this call throws, and the script
                // receives a PnutsException rather than null.
                return (mp).getValue((String)arguments[1]);
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getMessage.java */
