/*
 * Script function that, like openFileDialog, shows an open-file chooser but returns a two-element
 * array holding the path string and the File object. It returns null when no file is approved. It
 * keeps its own static starting directory, separate from openFileDialog's, and updates it after
 * every dialog whether or not a file was chosen.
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
 * openFileDialogEx() PNUTS function. <br/>
 */
public class openFileDialogEx extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	static File dir  = null;
	public openFileDialogEx() {
		super("openFileDialogEx", new int[] { 0 }, "openFileDialogEx()");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			// A null dir on first use lets JFileChooser open at its default directory.
			JFileChooser fileChooser = new JFileChooser(dir);					
            int returnVal = fileChooser.showOpenDialog(parent);
            dir = fileChooser.getCurrentDirectory();
            Object[] ret = null;
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                // Index 0 holds the path and index 1 the File, so scripts can use whichever form
                // they need.
                ret = new Object[2];
            	File file = fileChooser.getSelectedFile();
            	ret[0] = file.getPath();
				ret[1] = file;
                }
			return ret;
			}

		catch (Exception ex) {
			throw new PnutsException((Throwable)ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
