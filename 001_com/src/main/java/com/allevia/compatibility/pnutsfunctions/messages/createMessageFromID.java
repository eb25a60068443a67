/*
 * Script function that fills a message template with arguments. The first argument selects the
 * message pack, either by name through the server's messages manager or as a DsMessages object.
 * The public static format method then fetches the template for the message id and applies
 * MessageFormat.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createMessageFromID extends PnutsFunctionEx
{
    /**
     * PnutsFunction for Messages
     */
    public createMessageFromID()
    {
        super("createMessageFromID", new int[]{3}, "createMessageFromID(DsMessages dsm, String messageId, String[] args) || createMessageFromID(String name, String messageId, String[] args)");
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
            DsMessages dsm = null;
            if (arguments[0] instanceof String)
            {
                try {
                   dsm = (DsMessages)getServer(ctx).getMessagesManager().getObject((String)arguments[0]);
                }
                catch (Exception e)
                {
                    throw new PnutsException(e, ctx);
                }
            }
            else if (arguments[0] instanceof DsMessages)
            {
                dsm = (DsMessages) arguments[0];
            }
            // A first argument of any other type, or a name the manager does not resolve, leaves
            // dsm null, and the call falls through to the undefined handling below.
            if ( dsm != null )
            {
                return format(dsm, (String) arguments[1], (Object[]) arguments[2]);
            }

        }
        undefined(arguments, ctx);
        return null;
    }

    public static String format(DsMessages messages, String messageId, Object[] args)
    {
        // A missing id yields null. Otherwise MessageFormat substitutes the array: for example,
        // "Tank {0} at {1}%" with {"T1", "80"} gives "Tank T1 at 80%".
        String messageTemplate = messages.getValue(messageId);

        return (messageTemplate != null ? MessageFormat.format(messageTemplate, args)
                : null);
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/createMessageFromID.java */
