/*
 * Script function that returns the Timer with a given name from a form. It uses the second
 * argument as the form or, when only the name is given, the caller's active form. The name and
 * form arguments are cast directly, so a wrong type or a missing form is reported to the script as
 * a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.Timer;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getTimer() PNUTS function. <br/> 
 */
public class getTimer extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getTimer() {
		super("getTimer", new int[] { 1, 2 }, "getTimer(String name [, Form form])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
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
			return form.findNamedControl(Timer.class, name);
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
