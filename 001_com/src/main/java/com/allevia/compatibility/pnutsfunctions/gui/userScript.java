package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* Executes the named user script through the current form environment.
* Allows for one parameter of any type to be passed to the userScript.
* Returns the result from the userScript.
*/
public class userScript extends PnutsFunctionEx
{
	public userScript()
	{
			// Accepts one or two arguments; the optional second value is passed on to the script.
			super("userScript", new int[]{1, 2}, "userScript(String name [, Object parm])");
	}

	protected Object exec(Object []args, Context context)
	{
		if (!defined(args.length)) { undefined(args, context); return null; }
			try 
			{
				Object scriptResult = null;
				// The argument count chooses the overload, so a null second argument is still
				// passed along.
				if (args.length == 1)
					scriptResult = ((FormEnvironment)getEnvironment(context)).userScript(context, (String)args[0]);
				else
					scriptResult = ((FormEnvironment)getEnvironment(context)).userScript(context, (String)args[0], args[1]);
				return scriptResult;
			}
			catch(Exception e) { throw new PnutsException(e, context); }
	}
}
