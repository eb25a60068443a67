/*
 * Script function taking no arguments that returns a new MessagesFilter built for the caller's
 * server. Each call creates a fresh filter, and nothing is kept between calls.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.MessagesFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createMessagesFilter extends PnutsFunctionEx
{

    /**
     * PnutsFunction for Messages
     */
    public createMessagesFilter()
    {
        super("createMessagesFilter", new int[]{0}, "createMessagesFilter()");
    }


    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }
        return new MessagesFilter( getServer(ctx));

    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/createMessagesFilter.java */
