/*
 * Reads a file's contents into a byte array. The file is named by the optional argument or, with
 * no argument, picked by the user in a Swing open dialog parented to the form's host component.
 * Cancelling the dialog returns null. I/O errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Component;
import java.io.FileInputStream;

import javax.swing.JFileChooser;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class readBytesFromFile extends PnutsFunctionEx
{

	public readBytesFromFile()
	{
		super("readBytesFromFile", new int[] {0, 1}, "readBytesFromFile([String fileName])");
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
			byte[] fileBytes = null;
			
			String fileName;
			if (argv.length == 0)
			{
				// The dialog is parented to the form host so it is positioned and made modal
				// relative to that window.
				Component parent = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
				JFileChooser fileChooser = new JFileChooser();

				int rc = fileChooser.showOpenDialog(parent);
				// Any result other than approve, such as cancel or an error, ends the call with
				// null and reads no file.
				if (rc != JFileChooser.APPROVE_OPTION) return null;			

				fileName = fileChooser.getSelectedFile().getPath();
			}
			
			else
				fileName = (String) argv[0];

			FileInputStream fin = new FileInputStream(fileName);
			// The buffer is sized from the stream's available() count, and then a single read
			// fills it.
			fileBytes = new byte[fin.available()];
			fin.read(fileBytes);
			fin.close();	
		
			return fileBytes;
		} 

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
}
