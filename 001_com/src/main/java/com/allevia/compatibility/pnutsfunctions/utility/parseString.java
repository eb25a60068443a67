/*
 * Splits a multi-line string into rows of tokens. Each line becomes a String array of the pieces
 * between any of the delimiter characters. The rows are returned in line order inside a Vector.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.StringTokenizer;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class parseString extends PnutsFunctionEx
{

	public parseString()
	{
		super("parseString", new int[] {2}, "parseString(String theString, String tokens)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		// Created before the try, so the NullPointerException handler can still return it.
		Vector returnVector = new Vector();;
		
		try
		{
			String theString = (String) argv[0]; //parse this
			String theTokens = (String) argv[1]; //using these delimeters
			
			BufferedReader br = new BufferedReader(new StringReader(theString));

			String oneLine = br.readLine();
			while (oneLine != null)
			{
				// Each character in theTokens acts as a separate delimiter. Example: the line
				// "a,,b" with "," yields ["a","b"], because runs of delimiters produce no empty
				// tokens.
				StringTokenizer st = new StringTokenizer(oneLine, theTokens);
				// The array is sized from countTokens, so a blank line adds a zero-length array
				// rather than being skipped.
				String singleLine[] = new String[st.countTokens()]; //number of tokens in the line
				int counter = 0;
				while(st.hasMoreTokens())
				{
					singleLine[counter++] = st.nextToken();
				}
				// Example: "x;y\nz" with ";" gives a Vector holding ["x","y"] then ["z"].
				returnVector.addElement(singleLine);
				oneLine = br.readLine();
			}
		}

		catch (NullPointerException npe)
		{
			//Catching null argv element, return empty Vector
		}
		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
		
		return returnVector;
	}
}
