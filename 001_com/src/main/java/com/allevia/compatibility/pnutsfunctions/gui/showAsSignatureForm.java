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
 * This function "shows" a form with e-signature capabilities.
 * It is only valid in a form environment.
 */
public class showAsSignatureForm extends PnutsFunctionEx
{
	public showAsSignatureForm()
	{
		// Unlike showAsSignatureDialog, only a Form object is accepted here, not a form name.
		super("showAsSignatureForm", new int[]{2}, "showAsSignatureForm(Form form , AccessPrivilege accessPrivilege)");	
	}

	protected Object exec(Object[] args, Context context)
	{
		// Arity is checked before any server or environment access.
		if (!defined(args.length)) { undefined(args, context); return null; }
		
		try
		{
			String		s1			= "";
			String[]	errorArgs	= {"showAsSignatureForm"};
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
			// A web form is refused with the same message as a wrong environment.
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
			// The privilege must already carry a performed-by signature before the form is shown.
			if(privilege.getPerformedBySignature() == null)
			{
				s1 = MessageFormat.format(messages.getValue("8032"), errorArgs);
				throw new NullPointerException(s1);
			}
			
			// A String name passes the null check above but is still rejected here.
			if (args[0] instanceof Form)
			{
				((FormEnvironment)getEnvironment(context)).showAsSignatureForm((Form)args[0], (AccessPrivilege)args[1], context);
			}
			else
			{
				// The empty second value leaves the type placeholder of message 8033 blank.
				String[] typeArgs = {"showAsSignatureForm", ""};
				s1 = MessageFormat.format(messages.getValue("8033"), typeArgs);
				throw new IllegalArgumentException(s1);
			}

			// No value is returned to the script.
			return null;
		}
		catch(Exception e)
		{ 
			throw new PnutsException(e, context); 
		}
	}
}
