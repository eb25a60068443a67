/*
 * Provides the Pnuts script function getReportDesign, which fetches a report design by name and
 * revision. The get method uses the default server when the context is exactly a DsDebugContext
 * and the context's server otherwise. It then asks that server's design manager for the design.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.DsDebugContext;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getReportDesign extends PnutsFunctionEx
{

    public getReportDesign()
    {
        super("getReportDesign", new int[]
        {
        	2
        }, "getReportDesign(String name, String revision)");
    }
    
	protected ReportDesign get(Context cntxt, String name, String revision)
	{
		ServerImpl server;
		// The check is an exact class match, so subclasses of the debug context are treated like
		// normal contexts.
		if (DsDebugContext.class == cntxt.getClass()) 
		{
			server = ServerImpl.getDefaultServer();
		} 
		else 
		{
			server = getServer(cntxt);
		}
		try
        {
            return server.getReportDesignManager().getReportDesign(
				name, revision);
        }
        catch (final Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
	}

    protected Object exec(final Object args[], final Context cntxt)
    {
        if (!defined(args.length))
        {
        	undefined(args, cntxt);
            return null;
        }
        
        // The casts are not covered by the try in get, so a non-String argument surfaces as a
        // plain ClassCastException.
        String name = (String)args[0];
        String revision = (String)args[1];
        return get(cntxt, name, revision);
    }
}
