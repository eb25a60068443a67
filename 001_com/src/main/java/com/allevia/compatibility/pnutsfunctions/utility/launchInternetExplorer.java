/*
 * Exposes a four-argument script function that opens an Internet Explorer window through COM
 * automation and navigates it to a URL. exec unpacks the script arguments, reads the mobile flag
 * from the FormEnvironment and passes everything to the static launch method. Java callers can
 * also use launch directly.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Variant;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class launchInternetExplorer extends PnutsFunctionEx
{
	/**
	 * Shared Variant constants reused for every boolean COM property, so each call does not build
	 * new ones.
	 */
	private static final Variant VARIANT_TRUE = new Variant(true);
	private static final Variant VARIANT_FALSE = new Variant(false);
	
	public launchInternetExplorer()
	{
		super("launchInternetExplorer", new int[] {4}, "launchInternetExplorer(String url, boolean addressBar, boolean statusBar, boolean toolBar)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}
		
		try
		{
			// The casts assume the order url, addressBar, statusBar, toolBar; a wrong type raises
			// ClassCastException, which the catch wraps as a PnutsException.
			launch((String) argv[0], ((Boolean) argv[1]).booleanValue(), ((Boolean) argv[2]).booleanValue(), 
					((Boolean) argv[3]).booleanValue(), ((FormEnvironment) getEnvironment(ctx)).isMobile());
			
			return null;
		} 

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
	

	public static void launch(String url, boolean addressBar, boolean statusBar, boolean toolBar, boolean isMobile)
	{
		ActiveXComponent acx = new ActiveXComponent("InternetExplorer.Application");
		if (isMobile)
		{
			// Size is set only for mobile, and before Visible, so the window first appears at the
			// mobile dimensions.
			acx.setProperty("Width", new Variant(FormEnvironment.MOBILE_WIDTH));
			acx.setProperty("Height", new Variant(FormEnvironment.MOBILE_HEIGHT));			
		}
		
		acx.setProperty("Visible", VARIANT_TRUE);
		acx.setProperty("AddressBar", addressBar ? VARIANT_TRUE : VARIANT_FALSE);
		acx.setProperty("StatusBar", statusBar ? VARIANT_TRUE : VARIANT_FALSE);
		acx.setProperty("ToolBar", toolBar ? VARIANT_TRUE : VARIANT_FALSE);
	
		acx.invoke("Navigate", new Variant[]
				{ new Variant(url) });
	
		// Releases this Java wrapper's COM reference once the navigation request has been sent.
		acx.safeRelease();
	}
}
