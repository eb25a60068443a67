/*
 * Script function that returns the task pane control with a given name. It searches the form
 * passed as the second argument or, with one argument, the active form of the form environment.
 * Exceptions such as a bad cast or a null form are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.talvaria.compatibility.ui.taskpane.TaskPaneControl;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getTaskPane() PNUTS function. <br/> 
 */
public class getTaskPane extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getTaskPane() {
		super("getTaskPane", new int[] { 1, 2 }, "getTaskPane(String name [, Form form])");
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
			
			// The TaskPaneControl class is passed with the name so that only that control type is
			// selected.
			return form.findNamedControl(TaskPaneControl.class, name);
			}
		catch (Exception ex) {
			throw new PnutsException(ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
