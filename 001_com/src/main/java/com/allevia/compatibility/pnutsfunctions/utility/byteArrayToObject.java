/*
 * Deserializes a byte array back into a Java object for scripts, using standard Java object
 * serialization. Unlike byteArrayToFilter, it does not rethrow failures: it prints the stack trace
 * and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

import pnuts.lang.Context;

/**
 * 
 * Return an object given a byte[] of the object
 * 
 */
public class byteArrayToObject extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public byteArrayToObject() {
		super("byteArrayToObject", new int[] { 1 },
				"byteArrayToObject(byte[] bytes)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		// Stays null on every failure path, so a bad byte array and a null argument both give
		// null.
		Object result = null;
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		try {
			byte[] bytes = (byte[]) args[0];
			if (bytes == null) {
				return null;
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(bais);
			result = ois.readObject();
			ois.close();
			bais.close();
		} catch (Exception e) {
			// Falls through to return null after printing, so callers cannot tell a failure from a
			// serialized null.
			e.printStackTrace();
		}
		return result;
	}
}
