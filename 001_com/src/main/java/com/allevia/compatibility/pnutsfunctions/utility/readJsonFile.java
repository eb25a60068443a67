/*
 * Reads a JSON file through DsFileReader and returns what DsFileReader.readJsonFile produces.
 * Reader errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.DsFileReader;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class readJsonFile extends PnutsFunctionEx
{

	public readJsonFile()
	{
		super("readJsonFile", new int[] {1}, "readJsonFile([String filePath])");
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
		
			// Stays null unless exactly one argument was given; that null is then passed to
			// readJsonFile unchanged.
			String path = null;			
			if (argv.length == 1)
			{
				path = (String) argv[0];
			}
			
			return new DsFileReader().readJsonFile(path);
		}

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
}
