/*
 * Serializes one Serializable script value with standard Java object serialization and returns the
 * resulting byte array. A null argument returns null. Any failure, including a non-Serializable
 * argument, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class objectToByteArray extends PnutsFunctionEx
{

	public objectToByteArray()
	{
		super("objectToByteArray", new int[] {1}, "objectToByteArray(Serializable object)");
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
			// A value that is not Serializable fails this cast and ends in the catch below.
			Serializable sobj = (Serializable) argv[0];
			if (sobj == null) return null;
			
		    byte[] obj = null;
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		    ObjectOutputStream oos = new ObjectOutputStream(baos); 

		    oos.writeObject(sobj); 
		    // ObjectOutputStream buffers its output, so it is flushed before the byte array is
		    // copied out; otherwise the bytes could be incomplete.
		    oos.flush();
		    obj = baos.toByteArray();

		    oos.close(); 
		    baos.close();

			return obj;
		}
		
		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
}
