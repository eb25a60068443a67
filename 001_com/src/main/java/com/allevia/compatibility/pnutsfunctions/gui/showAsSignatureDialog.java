/*
 * Script function that shows a form, named by a String or passed as a Form, as a dialog with
 * e-signature support, and returns the dialog's response. Before showing anything it checks, in
 * order: the environment is a FormEnvironment, the current form is not a web form, the first
 * argument is non-null, and the AccessPrivilege has a performed-by signature. Each failure message
 * is formatted from the PlantOperationsErrorMessage messages, with the function name as the
 * argument.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Show form with e-signature capabilities as a dialog
 */
public class showAsSignatureDialog extends PnutsFunctionEx
{
	public showAsSignatureDialog()
	{
		super("showAsSignatureDialog", new int[]{2}, "showAsSignatureDialog(String name || Form form , AccessPrivilege accessPrivilege)");	
	}

	protected Object exec(Object[] args, Context context)
	{
		if (!defined(args.length)) { undefined(args, context); return null; }
		
		try
		{
			String		s1			= "";
			String[]	errorArgs	= {"showAsSignatureDialog"};
			DsMessages	messages	= (DsMessages)getServer(context).getMessagesManager().getObject("PlantOperationsErrorMessage");
			
			// This method only works if the current environment is a form environment.
			Environment environment = getEnvironment(context);
			if(! (environment instanceof FormEnvironment))
			{
				s1 = MessageFormat.format(messages.getValue("8030"), errorArgs);
				throw new PnutsException(s1, context);
			}
			
			// This method is unsupported in the zero-footprint client, if called throw an exception.
			FormEnvironment	formEnv	= (FormEnvironment)environment;
			Form			form	= formEnv.getCurrentForm();
			// The form checked here is the one the environment currently holds, not the one named
			// or passed in args[0].
			if(form.isWeb())
			{
				s1 = MessageFormat.format(messages.getValue("8030"), errorArgs);
				throw new PnutsException(s1, context);
			}
			
			// Check for a null reference
			if(args[0] == null)
			{
				s1 = MessageFormat.format(messages.getValue("8031"), errorArgs);
				throw new NullPointerException(s1);
			}

			// Validate the signature object
			AccessPrivilege	privilege = (AccessPrivilege)args[1];
			if(privilege.getPerformedBySignature() == null)
			{
				s1 = MessageFormat.format(messages.getValue("8032"), errorArgs);
				throw new NullPointerException(s1);
			}
			
			// Show the dialog...
			Object response = null;
			if (args[0] instanceof String)
			{
				response = ((FormEnvironment)getEnvironment(context)).showAsSignatureDialog((String)args[0], (AccessPrivilege)args[1], context);
			}
			else if (args[0] instanceof Form)
			{
				response = ((FormEnvironment)getEnvironment(context)).showAsSignatureDialog((Form)args[0], (AccessPrivilege)args[1], context);
			}
			else
			{
				String[] typeArgs = {"showAsSignatureDialog", "a String or "};
				s1 = MessageFormat.format(messages.getValue("8033"), typeArgs);
				throw new IllegalArgumentException(s1);
			}
			
			return response;
		}
		catch(Exception e) 
		{ 
			// The PnutsExceptions thrown above are caught here too and wrapped again. Callers
			// therefore see a PnutsException whose cause may itself be a PnutsException.
			throw new PnutsException(e, context); 
		}
	}
}
