/*
 * Script function that asks the user for one line of text and returns it, or null when the dialog
 * is cancelled. The dialog is parented to the environment's host component and titled with the
 * localized ENTER_TEXT message, falling back to a fixed English title. Mobile environments get a
 * mobile entry dialog, and the others use a Swing input dialog.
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
 * getTextEntryDialog() PNUTS function. <br/>
 */
public class getTextEntryDialog extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getTextEntryDialog() {
		super("getTextEntryDialog", new int[] { 1, 2 }, "getTextEntryDialog(String label [, String defaultText])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			String label = (String) argv[0];
			// defaultText stays null when only the label is given, and both dialog paths receive
			// it as is.
			String defaultText = null;
			if (argv.length == 2)
				defaultText = (String) argv[1];
			Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			String ret = null;
			String title = "Enter Text";
			try {
				// A AlleviaException from the message lookup is ignored so the dialog still
				// opens with the fallback title.
				title = getServer(ctx).getMessagesManager().getLocalizedUIMessage("ENTER_TEXT");
				} 
			catch (AlleviaException e) {}
			if (((FormEnvironment)getEnvironment(ctx)).isMobile()) {
				// The mobile dialog takes the label and default as a pair, and only the first
				// element of its result is returned. ret stays null if showDialog reports no
				// confirmation.
				DlgMobileTextEntryTwo dlg = new DlgMobileTextEntryTwo(parent,title,new String[] {label, defaultText});
				if (dlg.showDialog())
					ret = dlg.getResult()[0];
				dlg.dispose();
			} else
				ret = (String) JOptionPane.showInputDialog(parent,label,title,JOptionPane.PLAIN_MESSAGE,null,null,defaultText);
			return ret;
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
