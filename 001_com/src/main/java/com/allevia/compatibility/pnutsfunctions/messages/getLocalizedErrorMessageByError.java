/*
 * Script function and static helper that render a client Error as localized text. The template is
 * read from the error's own message pack by its message id, and MessageFormat fills it with the
 * error's arguments. getFirstLocalizedErrorMessage reuses the static helper.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLocalizedErrorMessageByError extends PnutsFunctionEx
{

    public getLocalizedErrorMessageByError()
    {
        super("getLocalizedErrorMessageByError", new int[]{1}, "getLocalizedErrorMessageByError(Error error)");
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
                // The type is written fully qualified because the plain name Error would resolve
                // to java.lang.Error.
                return getLocalizedError((com.allevia.compatibility.client.Error)arguments[0]);
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }

    static public String getLocalizedError( com.allevia.compatibility.client.Error error ) throws Exception
    {
        return MessageFormat.format(error.getMessagePack().getValue(error.getMessageId()), error.getArguments());
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getLocalizedErrorMessageByError.java */
