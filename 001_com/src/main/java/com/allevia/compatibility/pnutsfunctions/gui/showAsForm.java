/*
 * Script function that shows a form through the current FormEnvironment, given either its name as
 * a String or a Form object. It returns null on success.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* This function "shows" a form.
* It is only valid in a form environment.
*/
public class showAsForm extends PnutsFunctionEx
{
	public showAsForm()
	{
		super("showAsForm", new int[]{1}, "showAsForm(String name || Form form)");	
	}

	protected Object exec(Object []args, Context context)
	{
		if (!defined(args.length)) { undefined(args, context); return null; }
			try		
			{
				// Outside a FormEnvironment the call fails before any form is touched. The catch
				// rewraps that failure, like every other, as a PnutsException.
				if (!(getEnvironment(context) instanceof FormEnvironment))
					throw new Exception("showAsForm is not valid in this environment");
				
				// Null or any other type falls through to the IllegalArgumentException.
				if (args[0] instanceof String)
					((FormEnvironment)getEnvironment(context)).showAsForm((String)args[0]);
				else if (args[0] instanceof Form)
					((FormEnvironment)getEnvironment(context)).showAsForm((Form)args[0]);
				else
					throw new IllegalArgumentException("showAsForm argument must be a String or a Form");
				
				return null;
			}
			catch(Exception e) { throw new PnutsException(e, context); }
	}
}
