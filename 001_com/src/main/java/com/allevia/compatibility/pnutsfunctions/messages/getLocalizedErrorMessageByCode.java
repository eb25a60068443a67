/*
 * Script function that looks up the text for an error code in the PlantOperationsErrorMessage
 * pack, which it fetches by name from the caller's server's messages manager.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLocalizedErrorMessageByCode extends PnutsFunctionEx
{

    public getLocalizedErrorMessageByCode()
    {
        super("getLocalizedErrorMessageByCode", new int[]{1}, "getLocalizedErrorMessageByCode(int errorCode)");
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
                // The code is converted to its String form, so numeric and string arguments are
                // both accepted.
                String errCode   = (arguments[0] == null) ? null : arguments[0].toString();
                // The pack name is fixed, so codes always resolve against this single pack.
                DsMessages dsm = (DsMessages)(getServer(ctx)).getMessagesManager().getObject("PlantOperationsErrorMessage");
                // Without that pack the function returns null rather than failing. Otherwise the
                // code's text is the key, for example "1042" for 1042.
                if (dsm == null)
                    return null;

                return dsm.getValue(errCode);
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }

}

/* com/allevia/compatibility/pnutsfunctions/messages/getLocalizedErrorMessageByCode.java */
