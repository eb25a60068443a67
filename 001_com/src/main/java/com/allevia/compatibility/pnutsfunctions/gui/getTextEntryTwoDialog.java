/*
 * Script function that asks for two text values in one dialog and returns them as a two-element
 * String array, or null when the user cancels. Both labels are required, and the two default texts
 * are optional but must be given together. On mobile environments a mobile dialog collects the
 * values; elsewhere a Swing panel of two labelled fields is shown inside an OK/Cancel option
 * dialog. The title is the localized TEXT_ENTRY_TWO_DIALOG message or a fixed fallback.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.swing.SpringUtilities;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getTextEntryTwoDialog() PNUTS function. <br/>
 */
public class getTextEntryTwoDialog extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public getTextEntryTwoDialog() {
		super("getTextEntryTwoDialog", new int[] { 2, 4 }, "getTextEntryTwoDialog(String label1, String label2 [, String defaultText1, String defaultText2])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			String label1 = (String) argv[0];
			String label2 = (String) argv[1];
			// Defaults are empty strings rather than null, so the fields open blank when only the
			// labels are given.
			String defaultText1 = "";
			String defaultText2 = "";
			if (argv.length == 4) {
				defaultText1 = (String) argv[2];
				defaultText2 = (String) argv[3];
				}
			String[] ret = null;
			Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			String title = "Enter Text";
			try {
				title = getServer(ctx).getMessagesManager().getLocalizedUIMessage("TEXT_ENTRY_TWO_DIALOG");
				}
			catch (AlleviaException e) {}
			if (((FormEnvironment)getEnvironment(ctx)).isMobile()) {
				// Labels and defaults are interleaved as label, default pairs, and the whole
				// result array is returned when the dialog is confirmed.
				DlgMobileTextEntryTwo dlg = new DlgMobileTextEntryTwo(parent,title,new String[] {label1, defaultText1, label2, defaultText2});
				if (dlg.showDialog())
					ret = dlg.getResult();
				dlg.dispose();
			} else {
				JTextField field1 = new JTextField(defaultText1);
				field1.setPreferredSize(new Dimension(120,24));
				JTextField field2 = new JTextField(defaultText2);
				field2.setPreferredSize(new Dimension(120,24));
			
				JPanel panel = new JPanel(new SpringLayout());
				// Components go in label, field, label, field order so that each trailing-aligned
				// label sits beside its own field in the compact grid.
				panel.add(new JLabel(label1, JLabel.TRAILING));
				panel.add(field1);
				panel.add(new JLabel(label2, JLabel.TRAILING));
				panel.add(field2);
	
				SpringUtilities.makeCompactGrid(panel, 2, 2,11,11,8,11);
			
				int result = JOptionPane.showOptionDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
				// Only OK yields a result; Cancel or closing the window leaves ret null.
				if (result == JOptionPane.OK_OPTION)
					ret = new String[] {field1.getText(), field2.getText()};
				}
			
			return ret;
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
