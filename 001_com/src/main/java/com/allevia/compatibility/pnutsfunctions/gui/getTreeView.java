/*
 * Script function that returns the tree view control registered under a name on a form. With two
 * arguments the second must be the Form to search; with one, the active form of the form
 * environment is searched. Any exception during lookup is wrapped in a PnutsException for the
 * calling script.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.TreeView;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getTreeView() PNUTS function. <br/> 
 */
public class getTreeView extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getTreeView() {
		super("getTreeView", new int[] { 1, 2 }, "getTreeView(String name [, Form form])");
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
			// Passing TreeView.class limits the match to tree views.
			return form.findNamedControl(TreeView.class, name);
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
