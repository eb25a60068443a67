/*
 * Renames or moves a file using java.io.File.renameTo. It returns the outcome as a Boolean, so a
 * failed rename gives false rather than an exception.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.File;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class renameFile extends PnutsFunctionEx 
{
	public renameFile()
	{
		super("renameFile", new int[] {2}, "renameFile(String oldName, String newName)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		File origFile, targetFile;
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			origFile = new File((String)argv[0]);
			targetFile = new File((String)argv[1]);

			// renameTo signals most failures, such as a missing source or an existing target on
			// some platforms, by returning false.
			return (new Boolean(origFile.renameTo(targetFile)));
			
		} 

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
	
}
