/*
 * Writes a byte array to a file and returns null. With one argument a save dialog picks the file,
 * parented to the host component of the form environment; with two, the second argument is the
 * path. Cancelling the dialog writes nothing. Any error, including a non-FormEnvironment
 * environment or a wrong argument type, reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Write bytes to a file, asking for the file name with a save dialog if none is given
 */
public class writeBytesToFile extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public writeBytesToFile() {
                super("writeBytesToFile", new int[] {1, 2}, "writeBytesToFile(byte[] bytes [, String fileName])");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }
	        try {
				Object ret = null;
            
                byte[] bytes = (byte[])args[0];
                String fileName = null;
                
                
                if (args.length == 1) {
					// The environment must be a FormEnvironment for the dialog path; otherwise the
					// cast throws and is wrapped below.
					Component comp = ((FormEnvironment) getEnvironment(context)).getHostEx();
					JFileChooser jfc = new JFileChooser();
				
					// Any result other than approval, such as cancel or a dialog error, returns
					// null before a file is opened.
					if (jfc.showSaveDialog(comp) != JFileChooser.APPROVE_OPTION) return null;
				
					File f = jfc.getSelectedFile();
					
					fileName = f.getPath();
                }
                else
                	fileName = (String)args[1];
                	
 			   // FileOutputStream replaces an existing file's contents rather than appending.
 			   FileOutputStream fos = new FileOutputStream(fileName);
 			   fos.write(bytes);
 			   fos.close();
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	        // Null is returned both after a write and, above, after a cancelled dialog.
	        return null;
	}


}
