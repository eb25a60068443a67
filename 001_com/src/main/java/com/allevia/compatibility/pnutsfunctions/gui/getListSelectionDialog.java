/*
 * Shows scripts a modal JOptionPane input dialog in which the user picks one of the given items.
 * The dialog has a localized title and is parented to the environment's host component, and the
 * call returns the pick.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Component;

import javax.swing.JOptionPane;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getListSelectionDialog() PNUTS function. <br/>
 */
public class getListSelectionDialog extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getListSelectionDialog() {
		// The label and the items are required; a preselected item is optional.
		super("getListSelectionDialog", new int[] { 2, 3 }, "getListSelectionDialog(String label, Object[] items [, Object selected])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			String label = (String) argv[0];
			// Only an array is accepted here; any non-array value fails this cast and becomes a
			// PnutsException.
			Object[] items = (Object[]) argv[1];
			Object selected = null;
			// Only a third argument preselects an item; with two arguments no initial selection is
			// passed to the dialog.
			if (argv.length == 3)
				selected = argv[2];
			Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			// This English title stays when the localized lookup throws AlleviaException, which is
			// swallowed; other failures fall through to the outer catch.
			String title = "Make a selection";
			try {
				title = getServer(ctx).getMessagesManager().getLocalizedUIMessage("MAKE_A_SELECTION");
				}
			catch (AlleviaException e) {}
			// The chosen item, null when the user cancels.
			return JOptionPane.showInputDialog(parent,label,title,JOptionPane.PLAIN_MESSAGE,null,items,selected);
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
