/*
 * Script function that asks the server's live data template manager to create a template from the
 * one name argument and hands the created object back to the script.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createLiveDataTemplate extends PnutsFunctionEx
{
    public createLiveDataTemplate()
    {
        super("createLiveDataTemplate", new int[]{1}, "createLiveDataTemplate(String name)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }

        // A non-String argument fails on this cast, and the error is not wrapped in a
        // PnutsException.
        return getServer(context).getLDTemplateManager().createLDTemplate((String)arg[0]);
    }
}
