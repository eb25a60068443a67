/*
 * Provides the Pnuts script function getFilteredReports, which takes one filter argument and
 * returns the server's matching Report objects. Before the list is returned, each report is given
 * the current environment's locale and station. When the script runs in a form environment, each
 * report is also given that environment's active form. Any failure inside the lookup reaches the
 * script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredReports extends PnutsFunctionEx
{

    public getFilteredReports()
    {
        super("getFilteredReports", new int[]
        {
            1,
        }, "getFilteredReports(Object filter)");
    }

    protected Object exec(Object args[], Context cntxt)
    {
        if (!defined(args.length))
        {
            undefined(args, cntxt);
            return null;
        }
        try
        {
			// The script's argument is turned into a Filter for the Report class, so the report
			// manager below receives a filter of the expected kind.
			Filter filter = retrieveFilterFromArgument(args[0], Report.class, cntxt);
			List tmpArray = getServer(cntxt).getReportManager().getObjects(
				filter);
			Environment env = getEnvironment(cntxt);
			Locale curLocale = env.getCurrentLocale();
			Station station = env.getStation();
			// set Reports' Locales from Environment
			for (Iterator a = tmpArray.iterator(); a.hasNext();)
			{
				// The list is changed in place, so the caller gets back the same Report objects
				// that now carry the runtime settings.
				Report tmpRep = (Report)a.next();
				tmpRep.setRuntimeLocale(curLocale);
				tmpRep.setRuntimeStation(station);
				// Only a FormEnvironment has an active form, so other environments get the locale
				// and station only.
				if (env instanceof FormEnvironment) 
				{
					try 
					{
						// A RuntimeException here is ignored, so the report keeps no active form
						// but the loop goes on and the list is still returned.
						tmpRep.setActiveForm(((FormEnvironment)env).getActiveForm(cntxt));
					} 
					catch (RuntimeException e) { }
				}
			}

			return tmpArray;
        }
        catch (Exception e)
        {
            // Any checked or unchecked failure in the lookup is wrapped with the script context.
            throw new PnutsException(e, cntxt);
        }
    }
}
