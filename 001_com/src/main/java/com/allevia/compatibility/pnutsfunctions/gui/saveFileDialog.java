/*
 * Opens a Swing save dialog over the environment's host component and returns the chosen file
 * path, or null when the user does not approve.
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
 * Pnuts function used to show a save file browse dialog.
 */
public class saveFileDialog extends PnutsFunctionEx
{
	/**
	 * Last directory shown by a dialog from this class, shared by all instances; it starts null,
	 * which makes JFileChooser open in its default directory.
	 */
	static File dir = null;

    public saveFileDialog()
    {
        super("saveFileDialog", new int[] {0}, "saveFileDialog()");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {	
        	String res = null;

		    Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
            JFileChooser chooser = new JFileChooser(dir);
			int returnVal = chooser.showSaveDialog(parent);
			// The directory is stored whether or not the user approved, so a cancelled dialog
			// still sets where the next one starts.
			dir = chooser.getCurrentDirectory();

			if(returnVal == JFileChooser.APPROVE_OPTION) {
				res = chooser.getSelectedFile().getPath();
			}
			return res;
		}
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
	}
}
