/*
 * Gives scripts a new, empty java.util.Hashtable on each call. It takes no arguments, and no table
 * is shared between calls.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Hashtable;

import pnuts.lang.Context;

public class hashtable extends PnutsFunctionEx {
	public hashtable(){
		super("hashtable", new int[]{0}, "hashtable()");
	}
	
	protected Object exec(Object[] args, Context ctx){
		if( !defined(args.length)){
			undefined(args, ctx);
			return null;
		}
		return new Hashtable();
	}
}
