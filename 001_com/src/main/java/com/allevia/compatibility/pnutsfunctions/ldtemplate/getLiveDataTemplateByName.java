/*
 * Script function that looks up one live data template by name through the server's template
 * manager and returns whatever object that lookup yields.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLiveDataTemplateByName extends PnutsFunctionEx
{
    public getLiveDataTemplateByName()
    {
        super("getLiveDataTemplateByName", new int[]{1}, "getLiveDataTemplateByName(String name)");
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
            // A non-String argument throws ClassCastException here, which the catch turns into a
            // PnutsException.
            return getServer(context).getLDTemplateManager().getObject((String)arg[0]);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
