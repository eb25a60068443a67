/*
 * Saves an OptionsSetting passed from a script and reports the result as a Response. A wrong
 * argument type becomes an error entry in that Response rather than an exception, while exceptions
 * thrown during save are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setOptionsSetting extends PnutsFunctionEx
{

	public setOptionsSetting()
	{
		super("setOptionsSetting", new int[] {1}, "setOptionsSetting(OptionsSetting optionsSetting)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		// Built before the arity check, although it is only returned on the paths inside the try.
		Response rc = new Response(); 

		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			// For any other type, including null, nothing is saved and the ClassCastException is
			// recorded as an error on the returned Response.
			if (argv[0] instanceof OptionsSetting) 
			{
				((OptionsSetting) argv[0]).save(); 
			}
			else
				rc.addError(new com.allevia.compatibility.client.Error(new ClassCastException(), getServer(ctx)));
			
			return rc;
		} 

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
}
