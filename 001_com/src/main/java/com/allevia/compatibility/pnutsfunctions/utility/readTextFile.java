/*
 * Returns a DsFileReader pointed at a file chosen by name or through a Swing open dialog when no
 * argument is given. Here it only records the file name, and the script reads through the returned
 * object. Cancelling the dialog returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.DsFileReader;

import java.awt.Component;

import javax.swing.JFileChooser;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class readTextFile extends PnutsFunctionEx 
{
	public readTextFile()
	{
		super("readTextFile", new int[] {0, 1}, "readTextFile([String fileName])");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			DsFileReader aTextFile = null;

			String fileName;
			if (argv.length == 0)
			{
				Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
				JFileChooser fileChooser = new JFileChooser();

				int rc = fileChooser.showOpenDialog(parent);
				// Cancelling or closing the dialog returns null and creates no reader.
				if (rc != JFileChooser.APPROVE_OPTION) return null;			

				fileName = fileChooser.getSelectedFile().getPath();
			}
			
			else
				fileName = (String) argv[0];

			// Only the name is stored at this point, so a missing file is not detected by this
			// call.
			aTextFile = new DsFileReader(); 
			aTextFile.setFileName(fileName);

			return aTextFile;
		}

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}

}
