/*
 * Script function that looks up one live data template by its numeric key on the server's template
 * manager and returns the object the manager gives back.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLiveDataTemplateByKey extends PnutsFunctionEx
{
    public getLiveDataTemplateByKey()
    {
        super("getLiveDataTemplateByKey", new int[]{1}, "getLiveDataTemplateByKey(long key)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }

        try
        {
            // Casting to Number and calling longValue accepts any numeric script value: an Integer
            // 5 becomes the long 5. A non-number fails the cast, and the catch below wraps that
            // failure.
            return getServer(context).getLDTemplateManager().getObject(((Number)arg[0]).longValue());
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
