/*
 * Creates a DsFileWriter set to a file name and returns it to the script. With no arguments a save
 * dialog chooses the file, with one the argument is the name, and with two the second is a Boolean
 * append flag. Cancelling the dialog returns null, and any error is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.DsFileWriter;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Create a text file writer, asking for the file name with a save dialog if none is given
 */
public class writeTextFile extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public writeTextFile() {
                super("writeTextFile", new int[] {0, 1, 2}, "writeTextFile([String name [, boolean append]])");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }
	        try {
				Object ret = null;
            
                // The writer is created before the name is known; on a cancelled dialog it is
                // simply dropped.
                DsFileWriter writer = new DsFileWriter();
                
                if (args.length == 0) { 
					// As in writeBytesToFile, the environment must be a FormEnvironment to supply
					// the dialog's parent.
					Component comp = ((FormEnvironment) getEnvironment(context)).getHostEx();
					JFileChooser jfc = new JFileChooser();
				
					if (jfc.showSaveDialog(comp) != JFileChooser.APPROVE_OPTION) return null;
				
					File f = jfc.getSelectedFile();
				
					writer.setFileName(f.getPath());
				}
				else if (args.length == 1) {
					writer.setFileName((String)args[0]);
				}
				else {
					// The second argument must be a Boolean, or the cast throws and is wrapped
					// below.
					writer.setFileName((String)args[0], ((Boolean)args[1]).booleanValue());
				}
				// The script receives the configured writer.
				return writer;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	}


}
