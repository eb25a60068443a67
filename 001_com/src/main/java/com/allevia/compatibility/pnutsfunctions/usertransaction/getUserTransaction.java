/*
 * Script function that creates a UserTransaction on the calling context's server, optionally with
 * an allowNesting flag, and wraps it in a Response. Failures are not thrown to the script; they
 * are logged and returned as a Response holding an Error.
 */
package com.allevia.compatibility.pnutsfunctions.usertransaction;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.exceptions.AlleviaException;
import com.talvaria.transactiongrouping.UserTransaction;

import pnuts.lang.Context;

/**
 * Utility usertransaction getUserTransaction() command.
 * The method returns a Response whose result is a UserTransaction object. 
 */
public class getUserTransaction extends PnutsFunctionEx
{
    public getUserTransaction()
    {
        super("getUserTransaction", new int[] {0, 1}, "getUserTransaction()" +
                                                " || " +
                                                "getUserTransaction(allowNesting)");
    }

    protected Object exec(Object[] args, Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }
        try
        {
            Response result = new Response();

            if (args.length == 0)
            {
                result.setResult(new UserTransaction(this.getServer(context)));
            }
            else
            {
                // The flag must be a Boolean; any other value throws ClassCastException, which the
                // handler below turns into an error Response.
                boolean allowNesting = ((Boolean)args[0]).booleanValue();
                result.setResult(new UserTransaction(getServer(context), allowNesting));
            }

            return result;
        }
        catch (Throwable ex)
        {
            // An AlleviaException carries a DError whose message id is turned into a client Error,
            // so both the log entry and the returned Response use the localized message.
            if (ex instanceof AlleviaException)
            {
                DError error = ((AlleviaException)ex).getDError();
                
                com.allevia.compatibility.client.Error err = new com.allevia.compatibility.client.Error(error.getMessageId(), null, getServer(context));

                EventLog.writeError(err.getLocalizedErrorMessage());
                return new Response(err);
            }
            else
            {
                // Any other Throwable is logged through logException and wrapped directly in an
                // Error.
                EventLog.logException(ex, this, "getUserTransaction()");
                return new Response(new com.allevia.compatibility.client.Error(ex, getServer(context)));    
            }
        }
    }
}
