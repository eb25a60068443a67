/*
 * Script function that returns the socket control registered under a given name on a form. The
 * form comes from the optional second argument or, when it is omitted, from the caller's active
 * form. Any failure, including a wrong argument type, reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.SocketControl;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getSocketControl() PNUTS function. <br/>
 */
public class getSocketControl extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getSocketControl() {
		super("getSocketControl", new int[] { 1, 2 }, "getSocketControl(String name [, Form form])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		// An unsupported argument count is handed to undefined, and the call yields null.
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			Form form = null;
			if (argv.length == 2)
				form = (Form) argv[1];
			else
				form = ((FormEnvironment) getEnvironment(ctx)).getActiveForm(ctx);
			String name = (String) argv[0];
			return form.findNamedControl(SocketControl.class, name);
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
