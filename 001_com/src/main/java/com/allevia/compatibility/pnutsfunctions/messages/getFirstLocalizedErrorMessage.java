/*
 * Script function that turns a Response into text. It returns an empty string when the response is
 * not an error; otherwise it returns the first error, formatted by
 * getLocalizedErrorMessageByError.getLocalizedError.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFirstLocalizedErrorMessage extends PnutsFunctionEx
{

    /**
     * PnutsFunction for Messages
     */
    public getFirstLocalizedErrorMessage()
    {
        super("getFirstLocalizedErrorMessage", new int[]{1}, "getFirstLocalizedErrorMessage(Response response)");
    }



    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }
        else
        {
            try {
                Response response = (Response) (args[0]);
                if ( !response.isError() )
                    return "";
                else {
                    // Only the first error is used. An error response with an empty error array
                    // raises an index exception, which the catch rethrows as a PnutsException, as
                    // it does for any other failure, including a non-Response argument.
                    return getLocalizedErrorMessageByError.getLocalizedError(response.getErrors()[0]);
                }
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/getFirstLocalizedErrorMessage.java */
