/*
 * Script function that opens a form as a dialog through the current FormEnvironment, given either
 * its name as a String or a Form object. It returns the dialog's int result boxed as an Integer.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* This function "shows" a form as dialog.
* It is only valid in a form environment.
*/
public class showAsDialog extends PnutsFunctionEx
{
	public showAsDialog()
	{
		super("showAsDialog", new int[]{1}, "showAsDialog(String name || Form form)");	
	}

	protected Object exec(Object []args, Context context)
	{
		if (!defined(args.length)) { undefined(args, context); return null; }			
			try		
			{
				// The environment check runs first. This failure, like every other one in the try,
				// leaves through the catch as a PnutsException bound to the context.
				if (!(getEnvironment(context) instanceof FormEnvironment))
					throw new Exception("showAsDialog is not valid in this environment");
				
				int result=0;
				// A null argument matches neither branch and ends in the IllegalArgumentException.
				if (args[0] instanceof String)
					result=((FormEnvironment)getEnvironment(context)).showAsDialog((String)args[0]);
				else if (args[0] instanceof Form)
					result= ((FormEnvironment)getEnvironment(context)).showAsDialog((Form)args[0]);
				else
					throw new IllegalArgumentException("showAsDialog argument must be a String or a Form");
				
				return new Integer(result);
			}
			catch(Exception e) { throw new PnutsException(e, context); }
	}
}
