/*
 * Provides the Pnuts script function getReportDataDefinition, which fetches a report data
 * definition by name and revision. The get method chooses the server: the default server for a
 * debug context, otherwise the context's own server. It then asks that server's definition manager
 * for the definition.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.ReportDataDefinition;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.DsDebugContext;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getReportDataDefinition extends PnutsFunctionEx
{

    public getReportDataDefinition()
    {
        super("getReportDataDefinition", new int[]
        {
        	2
        }, "getReportDataDefinition(String name, String revision)");
    }
    
	/**
	 * Manager failures are wrapped in a PnutsException, so scripts see one kind of error.
	 */
	protected ReportDataDefinition get(Context cntxt, String name, String revision)
	{
		ServerImpl server;
		// The class is compared exactly, so a subclass of DsDebugContext takes the getServer path.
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
            return server.getReportDataDefinitionManager().getReportDataDefinition(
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
        
        // These casts are outside the try block in get, so a non-String argument causes an
        // unwrapped ClassCastException instead of a PnutsException.
        String name = (String)args[0];
        String revision = (String)args[1];
        return get(cntxt, name, revision);
    }
}
