/*
 * Script function that counts the live data templates matching one filter argument. It turns the
 * argument into a Filter for LDTemplate, then asks the server's template manager for the count. It
 * returns the count boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LDTemplate;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredLiveDataTemplateCount extends PnutsFunctionEx
{
    public getFilteredLiveDataTemplateCount()
    {
        super("getFilteredLiveDataTemplateCount", new int[]{1}, "getFilteredLiveDataTemplateCount(Object filter)");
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
            // The target class LDTemplate is passed so that retrieveFilterFromArgument can build
            // or check the filter for templates.
            Filter filter = retrieveFilterFromArgument(arg[0], LDTemplate.class, context);
            return new Long(getServer(context).getLDTemplateManager().getCount(filter));
        }
        catch (Exception e)
        {
            // Any failure, including a bad filter argument, reaches the script as a PnutsException
            // tied to this context.
            throw new PnutsException(e, context);
        }
    }
}
