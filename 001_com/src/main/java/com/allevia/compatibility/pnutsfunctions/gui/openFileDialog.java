/*
 * Script function that shows a Swing open-file chooser over the host component and returns the
 * chosen file's path, or null when the user does not approve. The static dir field remembers the
 * chooser's last directory across calls, so each dialog reopens where the previous one left off.
 * Every caller of this class shares that one field.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * openFileDialog() PNUTS function. <br/>
 */
public class openFileDialog extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	static File dir  = null;
	public openFileDialog() {
		super("openFileDialog", new int[] { 0 }, "openFileDialog()");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			JFileChooser fileChooser = new JFileChooser(dir);					
            int returnVal = fileChooser.showOpenDialog(parent);
            // The directory is stored even on cancel, so browsing without choosing a file still
            // moves the starting folder.
            dir = fileChooser.getCurrentDirectory();
            String ret = null;
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                ret = fileChooser.getSelectedFile().getPath();
                } 
			return ret;
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
