/*
 * Script function that returns the live data templates matching one filter argument. The argument
 * goes through retrieveFilterFromArgument for LDTemplate, and the result is whatever getObjects on
 * the server's template manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LDTemplate;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredLiveDataTemplates extends PnutsFunctionEx
{
    public getFilteredLiveDataTemplates()
    {
        super("getFilteredLiveDataTemplates", new int[]{1}, "getFilteredLiveDataTemplates(Object filter)");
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
            Filter filter = retrieveFilterFromArgument(arg[0], LDTemplate.class, context);
            // This uses the same conversion as getFilteredLiveDataTemplateCount, so for a given
            // argument the two functions apply the same filter.
            return getServer(context).getLDTemplateManager().getObjects(filter);
        }
        catch (Exception e)
        {
            // Checked and runtime failures are rethrown as PnutsException so the script sees one
            // error type.
            throw new PnutsException(e, context);
        }
    }
}
