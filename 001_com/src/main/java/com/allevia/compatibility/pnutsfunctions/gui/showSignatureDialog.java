/*
 * Script function that shows the e-signature dialog for an AccessPrivilege through the current
 * FormEnvironment and returns what DlgESignature gives back. It checks the environment first, then
 * that the argument is non-null, then that the privilege has a performed-by signature. Each
 * failure is formatted from the PlantOperationsErrorMessage messages.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This function displays the ESignature dialog
 */
public class showSignatureDialog extends PnutsFunctionEx
{
	public showSignatureDialog()
	{
		super("showSignatureDialog", new int[]{1}, "showSignatureDialog(AccessPrivilege accessPrivilege)");	
	}
	
	protected Object exec(Object[] args, Context context)
	{
		// Stays null on the undefined-argument path, so that path returns null.
		Object result = null;
		
		if (!defined(args.length))
		{
			undefined(args, context);
			return result;
		}
		
		// Get context dependent data.
		try
		{
			String		s1			= "";
			String[]	errorArgs	= {"showSignatureDialog"};
			DsMessages	messages	= (DsMessages)getServer(context).getMessagesManager().getObject("PlantOperationsErrorMessage");
			
			// This method only works if the current environment is a form environment.
			Environment environment = getEnvironment(context);
			if(! (environment instanceof FormEnvironment))
			{
				s1 = MessageFormat.format(messages.getValue("8030"), errorArgs);
				throw new PnutsException(s1, context);
			}
			
			// Validate the reference
			if(args[0] == null)
			{
				s1 = MessageFormat.format(messages.getValue("8031"), errorArgs);
				throw new NullPointerException(s1);
			}
			
			// Validate the signature object
			AccessPrivilege	privilege = (AccessPrivilege)args[0];
			if(privilege.getPerformedBySignature() == null)
			{
				s1 = MessageFormat.format(messages.getValue("8032"), errorArgs);
				throw new NullPointerException(s1);
			}
			
			// Show the dlg
			FormEnvironment	formEnv	= (FormEnvironment)environment;
			// This cast cannot fail because the instanceof check above has already passed.
			result = formEnv.DlgESignature(privilege, context);
		}
		catch(Exception e)
		{
			throw new PnutsException(e, context);
		}
		
		return result;
	}
}
