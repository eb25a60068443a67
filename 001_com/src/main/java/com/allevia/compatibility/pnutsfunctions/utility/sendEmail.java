/*
 * Sends an email through the server's utility manager. It picks one of six argument layouts by
 * argument count and by whether the last argument is an AccessPrivilege. The sender is always the
 * environment property set by setEmailFromAddress. The manager's Response is returned to the
 * script, and any failure is rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class sendEmail extends PnutsFunctionEx
{

	public sendEmail()
	{
		super("sendEmail", new int[] { 3, 4, 6, 7, 8},
				 "sendEmail(String toAddress, String subject, String message) || " + "sendEmail(String toAddress, String subject, String message, AccessPriviledge accessPrivilege)" + 
				 "sendEmail(String toAddress, String ccAddress, String bccAddress, String subject, String message, boolean useHTML)" + 
				 "sendEmail(String toAddress, String ccAddress, String bccAddress, String subject, String message, boolean useHTML, AccessPriviledge accessPrivilege)" + 
				 "sendEmail(String toAddress, String ccAddress, String bccAddress, String subject, String message, boolean useHTML, Vector attachments)" + 
				 "sendEmail(String toAddress, String ccAddress, String bccAddress, String subject, String message, boolean useHTML, Vector attachments, AccessPriviledge accessPrivilege)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		Response rc;
		
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			AccessPrivilege ap = null;
			
			// The privilege is optional in every layout and is recognised only by type in the last
			// position. Example: with 4 arguments, argv[3] becomes ap; with 3 arguments, argv[2]
			// is the message and not a privilege, so ap stays null.
			if (argv[argv.length-1] instanceof AccessPrivilege) 
			{
				ap = (AccessPrivilege) argv[argv.length-1];
			}

			// extract the default from-address
			String emailFromAddress = (String) getEnvironment(ctx).getProperty(setEmailFromAddress.EMAIL_FROM_ADDRESS); 
	
			// the Response object is returned to the caller
			if (argv.length == 4 || argv.length == 3 )
			{
				// Short forms carry no cc, no bcc and no attachments, and always send plain text.
				rc = getServer(ctx).getUtilityManager().sendEmail(emailFromAddress, (String) argv[0], null, null, (String) argv[1], (String) argv[2], false, null, ap);
			}
			else if (argv.length == 7 && ap != null || argv.length == 6)
			{
				rc = getServer(ctx).getUtilityManager().sendEmail(emailFromAddress, (String) argv[0], (String) argv[1], (String) argv[2], (String) argv[3], (String) argv[4], 
						((Boolean) argv[5]).booleanValue(), null, ap);
			}
			else
			{
				// Covers 8 arguments, where ap was taken from argv[7], and 7 arguments without a
				// privilege, where ap is null.
				rc = getServer(ctx).getUtilityManager().sendEmail(emailFromAddress, (String) argv[0], (String) argv[1], (String) argv[2], (String) argv[3], (String) argv[4], 
						((Boolean) argv[5]).booleanValue(), (Vector) argv[6], ap);
			}
		}
		
		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

		return rc;
	}

}
