/*
 * Provides the Pnuts script function getReportToolManager, which takes no arguments and returns
 * the ReportToolManager for the server that fits the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.DsDebugContext;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.operationalreporting.ReportToolManager;

import pnuts.lang.Context;

public class getReportToolManager extends PnutsFunctionEx
{
	public getReportToolManager()
	{
		super("getReportToolManager", new int[]
		{
			0
		}, "getReportToolManager()");
	}

	private ServerImpl getServerImpl(Context cntxt)
	{
		ServerImpl server;
		// This is an exact class match: only a plain DsDebugContext uses the default server.
		if (DsDebugContext.class == cntxt.getClass())
		{
			server = ServerImpl.getDefaultServer();
		}
		else
		{
			server = super.getServer(cntxt);
		}
		return server;
	}

	protected Object exec(final Object args[], final Context cntxt)
	{
		if (!defined(args.length))
		{
			undefined(args, cntxt);
			return null;
		}
		// Unlike the other report functions, nothing here is wrapped, so a failure in the factory
		// reaches the script unchanged.
		return ReportToolManager.getReportToolManager(getServerImpl(cntxt));
	}
}
